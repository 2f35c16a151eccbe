/*
 * Packs a body text and an optional banner URL into a Bundle, and later reads that Bundle back to
 * choose and show a notification. A non-empty banner URL selects BannerNotification, and anything
 * else selects SimpleNotification. The chosen template is then given the context, id, tag, intent
 * and body, and it builds and posts the notification.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers.notifications;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public class NotificationFactory {

    public static Bundle createBundle(String body, String bannerLink) {
        return createNotificationBundle(body, bannerLink);
    }

    public static Bundle createBundle(String body) {
        // An empty link makes createAndShowNotification pick the plain text template.
        return createBundle(body, "");
    }

    private static Bundle createNotificationBundle(String body, String link) {
        Bundle notificationBundle = new Bundle();
        notificationBundle.putString("bodyNotification", body);
        notificationBundle.putString("bannerNotification", link);
        return notificationBundle;
    }

    public void createAndShowNotification(Context context, String tag, int id, Bundle notificationInfo, PendingIntent intent) {
        // These keys must match the ones written in createNotificationBundle. A missing key yields
        // null, which TextUtils.isEmpty treats the same as an empty string.
        String bannerImageURL = notificationInfo.getString("bannerNotification");
        String bodyText = notificationInfo.getString("bodyNotification");

        NotificationTemplate templatePush;
        if (!TextUtils.isEmpty(bannerImageURL)) {
            templatePush = new BannerNotification(bannerImageURL, context);
        } else {
            templatePush = new SimpleNotification(bodyText);
        }

        displayNotification(templatePush, context, tag, id, intent, bodyText);
    }

    private void displayNotification(NotificationTemplate notification, Context context, String tag, int id, PendingIntent intent, String bodyTextNotification) {
        try {
            notification.displayNotification(id, context, tag, intent, bodyTextNotification);
        } catch (Exception e) {
        }
    }
}
