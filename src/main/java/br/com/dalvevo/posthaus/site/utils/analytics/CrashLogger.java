/*
 * Reports three kinds of app errors as Firebase Analytics events with no parameters. It uses one
 * FirebaseAnalytics instance obtained from the context at construction.
 */
package br.com.dalvevo.posthaus.site.utils.analytics;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public class CrashLogger {

    /**
     * Event names as they appear in Firebase reports.
     */
    private String TAG_SERVICE_ERROR = "service_error";
    private String TAG_IMAGE_ERROR = "image_error";
    private String TAG_ADYEN = "adyen_error";


    private FirebaseAnalytics firebaseAnalytics;

    public CrashLogger(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public void reportServiceError() {
        firebaseAnalytics.logEvent(TAG_SERVICE_ERROR, null);
    }

    public void reportEncryptionAdyenError() {
        if (this.firebaseAnalytics != null)
            firebaseAnalytics.logEvent(TAG_ADYEN, null);
    }

    public void reportImageError() {
        firebaseAnalytics.logEvent(TAG_IMAGE_ERROR, null);
    }
}
