/*
 * Text-only notification that uses BigTextStyle, so a long body can be expanded in full instead of
 * cut off at one line.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers.notifications;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;

public class SimpleNotification extends NotificationTemplate {

    private String bodyText;

    public SimpleNotification(String bodyText) {
        this.bodyText = bodyText;
    }

    @Override
    public Notification createPush(NotificationCompat.Builder builder) {
        return builder
                .setStyle(new NotificationCompat.BigTextStyle().bigText(bodyText))
                .build();
    }
}
