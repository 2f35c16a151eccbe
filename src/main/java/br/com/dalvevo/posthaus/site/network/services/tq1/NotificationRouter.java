/*
 * Turns pushes from the TQ push SDK into local notifications that open MainActivity.
 * formNotification records the push in a TQInbox and then fetches its custom content
 * asynchronously. On success, addContentToExtras copies routing codes from that JSON into the
 * extras, mapNotification picks a destination kind and builds the intent, and
 * callNotificationIntent wraps it in a back-stack PendingIntent and shows it through
 * NotificationFactory. Every method reads the static context, so setContext must run before any
 * push is handled.
 */
package br.com.dalvevo.posthaus.site.network.services.tq1;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import br.com.dalvevo.posthaus.site.R;
import br.com.dalvevo.posthaus.site.activities.MainActivity;
import br.com.dalvevo.posthaus.site.utils.Helpers.notifications.NotificationFactory;

import org.json.JSONException;
import org.json.JSONObject;

import nornedex.android.sdk.push.TQInbox;
import nornedex.android.sdk.push.TQInboxMessage;

public class NotificationRouter {

    private static final String TQ1_TAG = "TQ1Tag";
    private static final String TAG = NotificationRouter.class.getSimpleName();
    /**
     * Shared by all static methods; it stays null until setContext runs.
     */
    private static Context mContext;


    /**
     * Sets the context used to build notifications
     */
    public static void setContext(Context context) {
        mContext = context;
    }

    /**
     * Builds the MainActivity intent from the push extras. The first code present, checked in the
     * order product, category, link, campaign, sets notificationId and is the only code copied;
     * with no code the id stays SIMPLE_NOTIFICATION. For example, extras with category_code "12"
     * and campaign_code "x" give CATEGORY_NOTIFICATION (2) and carry only category_code.
     */
    private static Intent mapNotification(Bundle extras) {
        Bundle extrasBundle = new Bundle();

        Intent intent = new Intent(mContext, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        int notificationId = NotificationIDs.SIMPLE_NOTIFICATION;
        String product_code = extras.getString("product_code");
        String category_code = extras.getString("category_code");
        String link_code = extras.getString("link_code");
        String campaign_code = extras.getString("campaign_code");

        if (product_code != null) {
            notificationId = NotificationIDs.PRODUCT_DETAIL_NOTIFICATION;
            extrasBundle.putString("product_code", product_code);
        } else if (category_code != null) {
            notificationId = NotificationIDs.CATEGORY_NOTIFICATION;
            extrasBundle.putString("category_code", category_code);
        } else if (link_code != null) {
            notificationId = NotificationIDs.LINK_NOTIFICATION;
            extrasBundle.putString("link_code", link_code);
        } else if (campaign_code != null) {
            notificationId = NotificationIDs.CAMPAIGN_NOTIFICATION;
            extrasBundle.putString("campaign_code", campaign_code);
        }

        // A unique action on each call keeps Intent.filterEquals from matching earlier intents, so
        // their extras are not reused.
        intent.setAction("actionstring" + System.currentTimeMillis());

        String title = extras.getString("title");
        // A push without a title shows the app name.
        if (title == null) {
            title = mContext.getString(R.string.app_name);
        }
        String msg = extras.getString("text");
        String actionId = extras.getString("actionId");

        extrasBundle.putString("pid", extras.getString("pid"));
        extrasBundle.putBoolean("fromPush", true);
        extrasBundle.putString("title", title);
        extrasBundle.putString("text", msg);
        extrasBundle.putInt("notificationId", notificationId);
        extrasBundle.putString("actionId", actionId);
        intent.putExtras(extrasBundle);

        return intent;
    }

    private static void callNotificationIntent(Intent intent) {

        String msg = intent.getStringExtra("text");
        // The destination kind (0 to 4) serves as both the notification id and the PendingIntent
        // request code.
        int notificationId = intent.getIntExtra("notificationId", 0);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // The declared parent activities of MainActivity are added first, so Back from the opened
        // screen follows that hierarchy.
        stackBuilder.addNextIntentWithParentStack(intent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        notificationId,
                        PendingIntent.FLAG_CANCEL_CURRENT
                );

        NotificationFactory builder = new NotificationFactory();
        Bundle extras = NotificationFactory.createBundle(msg);
        builder.createAndShowNotification(mContext, TQ1_TAG, notificationId, extras, resultPendingIntent);
    }

    /**
     * Copies routing codes from the JSON content of a TAG-type message into extras, mutating and
     * returning that same bundle. At most one of product, category or link code is copied, in that
     * priority, and campaign_code is added on its own. Other message types return extras
     * unchanged, and malformed JSON returns null.
     */
    private static Bundle addContentToExtras(TQInboxMessage message, Bundle extras) {
        Bundle bundle = extras;

        try {
            switch (message.getType()) {
                case TAG:
                    JSONObject jsonObject = new JSONObject(message.getContent());
                    if (jsonObject.has("product_code")) {
                        bundle.putString("product_code", jsonObject.getString("product_code"));
                    } else if (jsonObject.has("category_code")) {
                        bundle.putString("category_code", jsonObject.getString("category_code"));
                    } else if (jsonObject.has("link_code")) {
                        bundle.putString("link_code", jsonObject.getString("link_code"));
                    }
                    // "campaign_code" is optional and is copied only when present.
                    if (jsonObject.has("campaign_code")) {
                        bundle.putString("campaign_code", jsonObject.getString("campaign_code"));
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            bundle = null;
        }

        return bundle;
    }

    public static void formNotification(Bundle extras) {

        final Bundle fExtras = extras;

        final String pushId = extras.getString("pid");
        final String message = extras.getString("text");
        final String timestamp = String.valueOf(System.currentTimeMillis());

        TQInbox inbox = new TQInbox(mContext);
        String actionId = "";
        if (extras.containsKey("actionId")) {
            actionId = extras.getString("actionId");
        }

        // The push is recorded in the inbox before its content is fetched; when the extras lack
        // "actionId", an empty actionId is stored.
        inbox.addAlert(pushId, message, timestamp, actionId);

        // The callback runs later. Only onSuccess shows a notification; onError just logs, so the
        // push stays in the inbox without one.
        inbox.retrieveCustomContent(pushId, new TQInbox.TQInboxCustomContentCallback() {
            @Override
            public void onSuccess(TQInboxMessage tqInboxMessage) {
                Bundle mExtras = addContentToExtras(tqInboxMessage, fExtras);
                Intent intent = mapNotification(mExtras);
                intent.putExtra("pid", mExtras.getString("pid"));
                callNotificationIntent(intent);
            }

            @Override
            public void onError() {
                Log.i(TAG, "Error requesting custom content");
            }
        });
    }

}
