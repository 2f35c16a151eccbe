/*
 * Checks that a CancelableCallback passes both a success and a failure on to its onSuccess and
 * onFailure until cancel is called, and that afterwards neither hook runs; the two hooks share the
 * mDelivered counter, which the test reads after each stage.
 */
package br.com.dalvevo.posthaus.site.network;

import org.junit.Test;

import java.io.IOException;

import retrofit.RetrofitError;
import retrofit.client.Response;

import static org.junit.Assert.assertEquals;

public class CancelableCallbackTest {

    private int mDelivered;

    @Test
    public void deliversAnswersUntilCancelled() {
        CancelableCallback<String> callback = new CancelableCallback<String>() {
            @Override
            public void onSuccess(String s, Response response) {
                mDelivered++;
            }

            @Override
            public void onFailure(RetrofitError error) {
                mDelivered++;
            }
        };
        // The error is built from a loopback URL and an empty IOException; only whether it reaches
        // onFailure is counted, never its content.
        RetrofitError error = RetrofitError.networkError("http://127.0.0.1/", new IOException());

        callback.success("ok", null);
        callback.failure(error);
        assertEquals(2, mDelivered);

        // After this call the count must stay at 2: both late calls below are dropped.
        callback.cancel();
        callback.success("late", null);
        callback.failure(error);
        assertEquals(2, mDelivered);
    }
}
