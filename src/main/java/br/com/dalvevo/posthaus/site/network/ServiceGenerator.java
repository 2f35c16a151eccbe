/*
 * Builds Retrofit REST service proxies on an OkHttp client, with a shared timeout, Gson JSON
 * conversion and a request interceptor. Each createService call makes a new client and a new
 * adapter. For every request, the interceptor adds JSON headers. Depending on AuthorizationMethod,
 * it also adds an Authorization header and a user or anonymous token, both read from UserHelper at
 * request time. The endpoint passes through serverUrl, so a system property can send requests to
 * another server.
 */
package br.com.dalvevo.posthaus.site.network;

import android.content.Context;

import br.com.dalvevo.posthaus.site.app.PosthausApplication;
import br.com.dalvevo.posthaus.site.utils.Helpers.UserHelper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public class ServiceGenerator {
    /**
     * Timeout in seconds, used when the caller gives none.
     */
    static final int DEFAULT_TIMEOUT = 45;

    private ServiceGenerator() {
    }

    public static <S> S createService(Class<S> serviceClass, String baseUrl, AuthorizationMethod authorizationMethod) {
        return createService(serviceClass, baseUrl, DEFAULT_TIMEOUT, authorizationMethod);
    }

    /**
     * The same value is set for connect, write and read separately. With 45, each phase may take
     * up to 45 seconds, so a whole call can take longer.
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl, int timeout, final AuthorizationMethod authorizationMethod) {

        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(timeout, TimeUnit.SECONDS);
        client.setWriteTimeout(timeout, TimeUnit.SECONDS);
        client.setReadTimeout(timeout, TimeUnit.SECONDS);

        // This runs on each outgoing request, so tokens are read fresh every time instead of being
        // fixed when the service is created.
        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                addHeaders(request, authorizationMethod);
            }
        };

        // JSON dates use this pattern, with minute precision and a numeric zone offset. Strings in
        // any other shape fail to parse.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm Z").create();

        // The BASIC log level logs request lines and response status, but not bodies.
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setEndpoint(serverUrl(baseUrl))
                .setClient(new OkClient(client))
                .setRequestInterceptor(requestInterceptor)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setConverter(new GsonConverter(gson));

        RestAdapter adapter = builder.build();
        return adapter.create(serviceClass);
    }

    /**
     * With the system property "posthaus.server" set (for example to "http://127.0.0.1:8080"),
     * the base URL's scheme, host and port give way to it and its path stays:
     * "https://api.store.example/rest" becomes "http://127.0.0.1:8080/rest". Unset, the base URL
     * is used as written.
     */
    static String serverUrl(String baseUrl) {
        String server = System.getProperty("posthaus.server");
        if (server == null || server.isEmpty()) return baseUrl;
        // The pattern matches the scheme and everything up to the first slash, so only the server
        // part is replaced. quoteReplacement keeps any $ or backslash in the property literal. A
        // base URL without a scheme is returned unchanged.
        return baseUrl.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", Matcher.quoteReplacement(server));
    }

    /**
     * Both JSON headers go on every request, NO_AUTH ones included. The early return below skips
     * only the auth headers.
     */
    private static void addHeaders(RequestInterceptor.RequestFacade request, AuthorizationMethod authorizationMethod) {
        request.addHeader("Accept", "application/json");
        request.addHeader("Content-Type", "application/json");

        if (authorizationMethod == AuthorizationMethod.NO_AUTH) return;

        // add Basic Auth header
        request.addHeader("Authorization", basicAuthEncodedCredentials());

        // AUTO matches neither branch, so it sends only the Authorization header.
        if (authorizationMethod == AuthorizationMethod.USER_TOKEN) {
            // add an specific login
            String userTokenCredentials = userTokenCredentials();
            // When the token is empty, no Login header is sent.
            if (!userTokenCredentials.isEmpty()) {
                request.addHeader("Login", userTokenCredentials);
            }
        } else if (authorizationMethod == AuthorizationMethod.ANONYMOUS) {
            // add anonymous token
            request.addHeader("anonymous", anonymousTokenCredentials());
        }
    }

    /**
     * Returns a fixed string, which is sent as is as the Authorization header value.
     */
    private static String basicAuthEncodedCredentials() {
        return "YOUR_API_TOKEN";
    }

    /**
     * The token is fetched through the application context on each request, so a stored token
     * change affects the next request.
     */
    private static String userTokenCredentials() {
        Context context = PosthausApplication.getContext();

        String token = UserHelper.getInstance(context).getUserToken();
        return token;
    }

    /**
     * This is read the same way as the user token, on each ANONYMOUS request.
     */
    private static String anonymousTokenCredentials() {
        Context context = PosthausApplication.getContext();
        String anonymous = UserHelper.getInstance(context).getAnonymousToken();
        return anonymous;
    }

    public enum AuthorizationMethod {
        AUTO,           // authorization header only
        USER_TOKEN,     // add user token, if it exists
        NO_AUTH,        // no authorization header at all
        ANONYMOUS       // add the anonymous token
    }

}
