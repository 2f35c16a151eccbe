/*
 * Obtains a GCM token for the stored sender ID and passes it to TQPushRegister for registration
 * with the backend. onHandleIntent runs on the IntentService worker thread, reads the project
 * number from private shared preferences, and requests the token from InstanceID. It then calls
 * sendRegistrationToServer, which registers the token on a separate AsyncTask. TQPush.start and
 * TQInstanceIDListenerService both start this service.
 */
package nornedex.android.sdk.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import nornedex.android.sdk.R;

/**
 * This class takes care of getting push token and register it to backend
 * @hide
 */
public class TQRegistrationIntentService extends IntentService {

    private static final String TAG = TQRegistrationIntentService.class.getSimpleName();

    public TQRegistrationIntentService() {
        // The tag also names the IntentService's worker thread.
        super(TAG);
    }

    /*
     * Gets project number from package project preferences
     * @return The project number
     */
    private String getProjectNumber() {
        SharedPreferences sharedPref = this.getSharedPreferences(
                getString(R.string.tq1_preferences_file), Context.MODE_PRIVATE);

        // Null when no project number has been saved, and that null becomes the sender ID.
        return sharedPref.getString(getString(R.string.tq1_preferences_project_number), null);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String senderId = getProjectNumber();

        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            Log.i(TAG, "GCM Registration Token received");

            sendRegistrationToServer(token);

        } catch (Exception e) {
            // Any failure is logged and dropped, and no retry is scheduled here.
            Log.d(TAG, "Failed to complete token refresh", e);
        }
    }

    private void sendRegistrationToServer(String token) {

        if (token != null) {
            final String finalToken = token;

            new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {

                    TQPushRegister pushListener = TQPushRegister.shared();
                    // The shared register gets this service as its context before registering.
                    pushListener.setContext(TQRegistrationIntentService.this);
                    pushListener.registerForPushToken(null, finalToken, TQPushDevice.Type.Gcm, null);

                    return null;
                }
            }.execute(null, null, null);
        }
    }
}
