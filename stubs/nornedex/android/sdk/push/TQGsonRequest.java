/*
 * Stand-in for the TQ1 push SDK's Volley request that reads its answer with Gson (not served).
 */
package nornedex.android.sdk.push;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;
import java.util.Map;

class TQGsonRequest<T> extends Request<T> {

    private final Class<T> mClass;
    private final Map<String, String> mHeaders;
    private final Response.Listener<T> mListener;

    TQGsonRequest(int method, Class<T> clazz, String api, String url, Response.Listener<T> listener,
                  Response.ErrorListener errorListener, int timeout, Map<String, String> headers) {
        super(method, url, errorListener);
        mClass = clazz;
        mHeaders = headers;
        mListener = listener;
        setTag(api);
        setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1f));
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return mHeaders;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, StandardCharsets.UTF_8);
            return Response.success(new Gson().fromJson(json, mClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    /** Hands a parsed answer to the listener, or its error to the error listener. */
    void deliverResponse(Response<T> response) {
        if (response.isSuccess()) {
            if (response.result != null) deliverResponse(response.result);
        } else {
            deliverError(response.error);
        }
    }
}
