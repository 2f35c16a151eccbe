// Part of the stand-in for the shop's REST API (see ShopServer): one request as the handlers see it.
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The query, headers and JSON body of a request, and the session its headers name. The app's
 * ServiceGenerator sends "Login: <user token>" with USER_TOKEN and "anonymous: <bag token>" with
 * ANONYMOUS.
 */
final class Call {
    private final Map<String, String> mQuery = new HashMap<>();
    private final HttpExchange mExchange;
    private final Accounts mAccounts;
    private final JsonElement mBody;

    Call(HttpExchange exchange, Accounts accounts) throws IOException, ApiError {
        mExchange = exchange;
        mAccounts = accounts;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) mQuery.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        String text = read(exchange.getRequestBody()).trim();
        try {
            mBody = text.isEmpty() ? null : new JsonParser().parse(text);
        } catch (RuntimeException e) {
            throw ApiError.badRequest("PosthausInvalidRequestWSException", "Requisição inválida.");
        }
    }

    String query(String name) {
        String value = mQuery.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    int queryInt(String name, int fallback) {
        try {
            return query(name) == null ? fallback : Integer.parseInt(query(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    JsonElement body() {
        return mBody;
    }

    JsonObject json() {
        return Json.object(mBody);
    }

    String header(String name) {
        String value = mExchange.getRequestHeaders().getFirst(name);
        return value == null || value.isEmpty() ? null : value;
    }

    String userToken() {
        return header("Login");
    }

    String anonymousToken() {
        return header("anonymous");
    }

    /** The logged-in user; a call without a valid "Login" token is refused with 401. */
    JsonObject user() throws ApiError {
        JsonObject user = userOrNull();
        if (user == null) {
            throw new ApiError(401, "PosthausInvalidTokenWSException", "Faça login para continuar.");
        }
        return user;
    }

    /** Null without a "Login" header; an unknown or expired token is refused with 401. */
    JsonObject userOrNull() throws ApiError {
        String token = userToken();
        if (token == null) return null;
        JsonObject user = mAccounts.userForToken(token);
        if (user == null) {
            throw new ApiError(401, "PosthausInvalidTokenWSException", "Sua sessão expirou. Entre novamente.");
        }
        return user;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toString("UTF-8");
    }
}
