package br.com.dalvevo.posthaus.site.activities;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import br.com.dalvevo.posthaus.site.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

/**
 * Root of the app's activities. It turns a failed request into the text shown to the user.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Key of the user message in the JSON body of a failed request; the body may also carry the
     * server's exception type under "exceptionTypeName".
     */
    public static final String ERROR_BODY_MESSAGE_KEY = "message";

    public String getErrorMessage(RetrofitError error) {
        return getErrorMessage(this, error);
    }

    /**
     * The text for a failed request, chosen by its kind: no connection gives the connection text;
     * an answer with an error status gives the server's message, or the server error text when it
     * sent none; an unreadable answer or an error inside the app gives "", so that the caller picks
     * its own text (or, like the drawer menu, shows none).
     */
    public static String getErrorMessage(Context context, RetrofitError error) {
        if (error == null) {
            return "";
        }
        switch (error.getKind()) {
            case NETWORK:
                return context.getString(R.string.error_message_network);
            case HTTP:
                String message = getErrorBodyField(error, ERROR_BODY_MESSAGE_KEY);
                return message.isEmpty() ? context.getString(R.string.error_message_server) : message;
            default:
                return "";
        }
    }

    /**
     * A string field of the JSON body of a failed request, or "" when there is no body, the body
     * is not JSON or the field is missing.
     */
    public static String getErrorBodyField(RetrofitError error, String key) {
        if (error == null || error.getResponse() == null) {
            return "";
        }
        TypedInput body = error.getResponse().getBody();
        if (!(body instanceof TypedByteArray)) {
            return "";
        }
        try {
            String json = new String(((TypedByteArray) body).getBytes(), "UTF-8");
            return new JSONObject(json).optString(key, "");
        } catch (JSONException | UnsupportedEncodingException e) {
            return "";
        }
    }
}
