/*
 * Fetches push content from the push API in the background and passes the array under the
 * "response" key to a TQPushContentCallback. requestPushContent starts an AsyncTask. The task
 * builds a GET TQGsonRequest with JSON headers and the fast connection timeout, performs it
 * through RequestQueueSingleton, and feeds the parsed result to the request's own listeners. The
 * success listener unwraps the result string into JSON, and the error listener reports failure
 * through onError.
 */
package nornedex.android.sdk.push;

import android.os.AsyncTask;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Class for communicating with push content API
 * @hide
 */
public class TQPushContent {
    /**
     * Holds the most recently started task, and each call to requestPushContent overwrites it.
     */
    AsyncTask<Void, Void, Void> mPushContentTask;

    /**
     * Requests the content of a push and hands it to the callback
     * @hide
     * @param pushId
     */
    void requestPushContent(final String pushId, final TQPushContentCallback callb) {

        mPushContentTask = new AsyncTask<Void, Void, Void>() {

            @Override
            protected Void doInBackground(Void... params) {

                TQUrls urls = TQUrls.getInstance();
                String url = urls.deviceTopicUrl();

                TQGsonRequest<TQPushContentResult> gsonrequest = new TQGsonRequest<TQPushContentResult>
                        (Request.Method.GET, TQPushContentResult.class, BusProvider.PUSH_API, url,
                                new Response.Listener<TQPushContentResult>() {
                                    @Override
                                    public void onResponse(TQPushContentResult response) {

                                        String pushContentResult = response.getResult();

                                        // A null or empty result string produces no callback at
                                        // all.
                                        if(pushContentResult != null && !pushContentResult.isEmpty()){
                                            try
                                            {
                                                JSONObject json = new JSONObject(pushContentResult);
                                                // Expects a JSON object whose "response" key holds
                                                // an array. A parse failure or a missing key is
                                                // swallowed, so neither callback runs.
                                                JSONArray jsonArray = json.getJSONArray("response");
                                                callb.onSuccess(jsonArray);
                                            }
                                            catch (JSONException err)
                                            {

                                            }
                                        }

                                    }
                                }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                callb.onError();
                            }

                        }, Constants.CONNECTION_TIMEOUT_FAST_TASK, urls.getJsonHeaders());

                try {
                    Map<String, String> headers = gsonrequest.getHeaders();
                    // Performs the request synchronously on this worker thread, then parses the
                    // network response and hands it to deliverResponse on the same thread.
                    gsonrequest.deliverResponse(gsonrequest.parseNetworkResponse(RequestQueueSingleton.getInstance().getRequestQueue().start().performRequest(gsonrequest)));
                }
                catch (AuthFailureError error) {
                    // An AuthFailureError is only printed, and the callback is not told.
                    System.out.println(error.getMessage());
                }

                return null;
            }
        };

        mPushContentTask.execute(null, null, null);
    }
}
