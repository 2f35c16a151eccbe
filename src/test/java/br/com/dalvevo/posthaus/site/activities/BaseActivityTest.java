/*
 * Checks how BaseActivity turns a Retrofit failure into text for the user. A network failure gives
 * the network string, and an HTTP failure gives the body's JSON message or else the server string.
 * A conversion failure, an unexpected failure or a null one gives an empty string. It also checks
 * getErrorBodyField, which reads one named key out of an HTTP error's JSON body. Every failure is
 * built in memory from a canned body, so no server runs.
 */
package br.com.dalvevo.posthaus.site.activities;

import android.content.Context;

import br.com.dalvevo.posthaus.site.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.mime.TypedByteArray;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private static final String URL = "http://127.0.0.1/rest/";

    /**
     * Builds a 500 response with a JSON content type, no headers and the given body. No converter
     * or success type is passed, so only the raw body carries the message.
     */
    private static RetrofitError httpError(String body) {
        Response response = new Response(URL, 500, "Server Error", Collections.emptyList(),
                new TypedByteArray("application/json", body.getBytes(StandardCharsets.UTF_8)));
        return RetrofitError.httpError(URL, response, null, null);
    }

    @Test
    public void errorTextIsChosenByKindOfFailure() {
        Context context = RuntimeEnvironment.getApplication();

        assertEquals(context.getString(R.string.error_message_network),
                BaseActivity.getErrorMessage(context, RetrofitError.networkError(URL, new IOException())));
        // the server's own message wins; without one, the server error text
        assertEquals("CEP não encontrado",
                BaseActivity.getErrorMessage(context, httpError("{\"message\":\"CEP não encontrado\",\"exceptionTypeName\":\"PosthausZipCodeWSException\"}")));
        // An HTML body yields no JSON message, so the server string is used.
        assertEquals(context.getString(R.string.error_message_server),
                BaseActivity.getErrorMessage(context, httpError("<html>Bad Gateway</html>")));
        // nothing to tell the user: the caller picks its own text
        assertEquals("", BaseActivity.getErrorMessage(context, RetrofitError.conversionError(URL, null, null, null, new ConversionException("not JSON"))));
        assertEquals("", BaseActivity.getErrorMessage(context, RetrofitError.unexpectedError(URL, new IllegalStateException())));
        assertEquals("", BaseActivity.getErrorMessage(context, null));

        assertEquals("PosthausZipCodeWSException",
                BaseActivity.getErrorBodyField(httpError("{\"exceptionTypeName\":\"PosthausZipCodeWSException\"}"), "exceptionTypeName"));
    }
}
