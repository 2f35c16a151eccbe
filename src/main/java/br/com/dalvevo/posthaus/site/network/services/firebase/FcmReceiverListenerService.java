/*
 * Turns incoming Firebase Cloud Messaging pushes into local notifications, but only while the user
 * has notifications enabled. onMessageReceived builds a PendingIntent to MainActivity from the
 * "link" data field and takes the text from the notification payload or the data "body" field.
 * Only when text exists does it pass that text, the optional banner URL and a numeric id to
 * NotificationFactory.
 */
package br.com.dalvevo.posthaus.site.network.services.firebase;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.network.services.tq1.NotificationIDs;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;
import br.com.dalvevo.posthaus.site.utils.Helpers.notifications.NotificationFactory;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

@SuppressWarnings("unused")
public class FcmReceiverListenerService extends FirebaseMessagingService {

    private final String TAG_NOTIFICATION = "notification";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // With notifications disabled the push is dropped before any intent is built.
        if (UserHelper.getInstance(this).isNotificationsEnabled()) {
            //get the pending intent
            String link = remoteMessage.getData().get("link");
            PendingIntent pendingIntent = getPendingIntent(link);

            //get message
            String msg = getNotificationText(remoteMessage);

            // A push with neither a notification body nor a data "body" shows nothing.
            if (msg != null) {
                createAndSendNotification(remoteMessage, pendingIntent, msg);
            }
        }
    }

    private void createAndSendNotification(RemoteMessage message, PendingIntent pendingIntent, String msg) {
        String bannerUrl = getBannerImageUrl(message);
        int id = getNotificationId(message);

        Bundle extras = NotificationFactory.createBundle(msg, bannerUrl);
        NotificationFactory builder = new NotificationFactory();
        builder.createAndShowNotification(this, TAG_NOTIFICATION, id, extras, pendingIntent);
    }

    public PendingIntent getPendingIntent(String link) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("link", link);
        intent.putExtra("link_code", NotificationIDs.LINK_NOTIFICATION);

        // The request code follows the link, so pushes with different links keep their own
        // PendingIntent and "link" extra.
        int requestCode = link != null ? link.hashCode() : 0;
        // A null link uses request code 0, which every push without a link shares, so
        // FLAG_UPDATE_CURRENT lets the latest one overwrite the extras.
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private String getNotificationText(RemoteMessage message) {
        // The notification payload wins: when it is present its body is used, even if that body is
        // null, and data "body" is read only for data-only messages.
        return message.getNotification() != null
                ? message.getNotification().getBody()
                : message.getData().get("body");
    }

    private int getNotificationId(RemoteMessage message) {
        String id = message.getData().get("notificationId");
        // A missing "notificationId" gives 0. A present value must be a decimal integer string, or
        // Integer.valueOf throws NumberFormatException.
        return id != null ? Integer.valueOf(id) : 0;
    }

    private String getBannerImageUrl(RemoteMessage message) {
        return message.getData().get("banner");
    }

}
