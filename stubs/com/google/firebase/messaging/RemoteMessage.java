// Stand-in for Firebase Messaging's RemoteMessage (firebase-messaging, not served here): a message
// read from the extras FCM delivers: the "gcm.notification.*" keys make its notification, every
// other text extra is a data field.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Map<String, String> mData = new HashMap<>();
    private final Notification mNotification;

    public RemoteMessage(Bundle extras) {
        String body = null;
        boolean hasNotification = false;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (key.startsWith(NOTIFICATION_PREFIX)) {
                hasNotification = true;
                if (key.equals(NOTIFICATION_PREFIX + "body") && value != null) {
                    body = value.toString();
                }
            } else if (value instanceof String) {
                mData.put(key, (String) value);
            }
        }
        mNotification = hasNotification ? new Notification(body) : null;
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(mData);
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {

        private final String mBody;

        Notification(String body) {
            mBody = body;
        }

        public String getBody() {
            return mBody;
        }
    }
}
