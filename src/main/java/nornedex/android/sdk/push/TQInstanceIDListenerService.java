/*
 * Restarts push token registration when Play services reports a token refresh.
 */
package nornedex.android.sdk.push;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

/*
    Service used to intercept token refresh.
 */
public class TQInstanceIDListenerService extends InstanceIDListenerService {

    private static final String TAG = "MyInstanceIDLS";

    @Override
    public void onTokenRefresh() {
        // The registration service fetches a new token and sends it to the backend.
        Intent intent = new Intent(this, TQRegistrationIntentService.class);
        startService(intent);
    }
}
