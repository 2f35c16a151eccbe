/*
 * Callback that receives the response array, or onError on request failure.
 */
package nornedex.android.sdk.push;

import org.json.JSONArray;

interface TQPushContentCallback {
    void onSuccess(JSONArray jsonArray);
    void onError();
}
