/*
 * Builds and posts a notification in a fixed order. displayNotification first stores the context,
 * id, intent and body and loads the app icon and name. It then creates a common builder, lets the
 * subclass's createPush add a style and build, and posts the result through
 * NotificationManagerCompat. A null result from createPush becomes an Exception carrying a
 * localized message. The instance fields are per-call state and are overwritten on every
 * displayNotification call.
 */
package br.com.dalvevo.posthaus.site.utils.Helpers.notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import br.com.dalvevo.posthaus.site.R;

public abstract class NotificationTemplate {

    private Drawable largeIcon;
    private String notificationTitle;
    private Notification notification;
    private Context context;
    private NotificationManagerCompat notificationManager;
    private String tag;
    private int id;
    private PendingIntent pendingIntent;
    private String bodyNotification;
    static final String GROUP_KEY_NOTIFICATIONS = "group_key_notifications";

    public abstract Notification createPush(NotificationCompat.Builder builder);

    public void displayNotification(int id, Context context, String tag, PendingIntent pendingIntent, String bodyNotificationSimple) throws Exception {
        // This must run first, because createBuilder reads context, largeIcon, notificationTitle,
        // bodyNotification and pendingIntent from the fields it sets.
        initProperties(id, context, tag, pendingIntent, bodyNotificationSimple);
        NotificationCompat.Builder builder = createBuilder();
        notification = createPush(builder);

        if (notification != null) {
            displayNotification();
        } else {
            String msg = context.getString(R.string.notification_error_message);
            throw (new Exception(msg));
        }
    }

    private NotificationCompat.Builder createBuilder() {
        // Every notification shares one group key, is removed when tapped, and opens
        // pendingIntent. The large icon is the bitmap of the launcher drawable.
        return new NotificationCompat.Builder(context)
                .setLargeIcon(largeIcon == null ? null : ((BitmapDrawable) largeIcon).getBitmap())
                .setSmallIcon(R.drawable.ic_action_bar_notification_logo)
                .setContentTitle(notificationTitle)
                .setContentText(bodyNotification)
                .setContentIntent(pendingIntent)
                .setGroup(GROUP_KEY_NOTIFICATIONS)
                .setAutoCancel(true);
    }

    private void initProperties(int id, Context context, String tag, PendingIntent pendingIntent, String bodyNotification) {
        this.context = context;
        notificationManager = NotificationManagerCompat.from(context);
        largeIcon = context.getResources().getDrawable(R.mipmap.ic_launcher);
        notificationTitle = context.getString(R.string.app_name);
        this.id = id;
        this.tag = tag;
        this.pendingIntent = pendingIntent;
        this.bodyNotification = bodyNotification;
    }

    private void displayNotification() {
        // Posting with an id that is already on screen replaces that notification.
        notificationManager.notify(id, notification);
    }
}
