// Stands in for the Facebook Graph API's deferred app link lookup (graph.facebook.com cannot be
// reached from here): the link of the ad a person tapped before installing the app, which the
// served Facebook SDK's AppLinkData.fetchDeferredAppLinkData asks for when the app starts.
package facebookgraph;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * A small HTTP server on a free loopback port. The SDK posts the DEFERRED_APP_LINK event to
 * /{version}/{app id}/activities; when an ad tap was recorded for that app ({@link #tapAd}), the
 * answer carries its link as the SDK reads it (applink_args: version 2, method "applink",
 * target_url), once; otherwise it is empty. Other Graph paths answer a Graph error.
 */
public final class GraphServer {

    private static final Pattern ACTIVITIES = Pattern.compile("^/v[\\d.]+/(\\d+)/activities/?$");

    private final Map<String, String> mTappedLinks = new ConcurrentHashMap<>();
    private final HttpServer mServer;

    private GraphServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static GraphServer start() {
        try {
            return new GraphServer();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** Records a tap on an ad of the app whose target is the link. */
    public void tapAd(String appId, String targetUrl) {
        mTappedLinks.put(appId, targetUrl);
    }

    private void handle(HttpExchange exchange) throws IOException {
        // the SDK sends its form gzipped
        InputStream in = exchange.getRequestBody();
        String body = read("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding")) ? new GZIPInputStream(in) : in);
        Matcher activities = ACTIVITIES.matcher(exchange.getRequestURI().getPath());
        JsonObject answer = new JsonObject();
        int status = 200;
        if (activities.matches() && "POST".equals(exchange.getRequestMethod()) && body.contains("DEFERRED_APP_LINK")) {
            String link = mTappedLinks.remove(activities.group(1));
            if (link != null) {
                JsonObject bridge = new JsonObject();
                bridge.addProperty("method", "applink");
                JsonObject method = new JsonObject();
                method.addProperty("target_url", link);
                JsonObject args = new JsonObject();
                args.addProperty("version", "2");
                args.add("bridge_args", bridge);
                args.add("method_args", method);
                answer.addProperty("applink_args", args.toString());
                answer.addProperty("click_time", System.currentTimeMillis() / 1000);
            }
        } else {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("message", "Unsupported request");
            error.addProperty("type", "GraphMethodException");
            error.addProperty("code", 100);
            answer.add("error", error);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        exchange.close();
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toString("UTF-8");
    }
}
