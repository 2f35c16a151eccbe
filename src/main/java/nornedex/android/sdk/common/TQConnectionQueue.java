/*
 * Sends REST calls to the app host strictly in order. Each request is queued as a map holding the
 * HTTP method, an optional body and a path built from the app key. A single worker thread then
 * sends entries from the head of the queue and removes each one only after a response code has
 * been read. The worker is started by tick, which runs after every enqueue and on a 30-second
 * timer. When an exception occurs, the worker stops and the failed request stays at the head, so a
 * later tick retries it before anything queued after it.
 */
package nornedex.android.sdk.common;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.newrelic.agent.android.instrumentation.HttpInstrumentation;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

import nornedex.android.sdk.TQ;

public class TQConnectionQueue {
    private static nornedex.android.sdk.common.TQConnectionQueue sShared = null;
    /**
     * Entries use the keys method, body and data, where data holds the relative request path.
     */
    private ConcurrentLinkedQueue<Map> mQueue = new ConcurrentLinkedQueue<Map>(); // Concurrent linked queue that stores pending requests.
    /**
     * The current worker. It stays null until a tick finds queued work, and a finished thread is
     * replaced on the next tick.
     */
    private Thread mThread = null;

    /**
     * The toString value is passed directly to setRequestMethod and compared against to decide
     * whether a body is written.
     */
    public enum RequestMethod {
        GET("GET"),
        POST("POST"),
        PUT("PUT"),
        DELETE("DELETE");

        private final String reqMethod;

        RequestMethod(String reqMethod) {
            this.reqMethod = reqMethod;
        }

        @Override
        public String toString() {
            return this.reqMethod;
        }
    }

    //! The private constructor
    private TQConnectionQueue() {
        // The first tick fires 30 s after construction and then every 30 s, so a request left at
        // the head after a failure is retried even if nothing new is queued.
        Timer mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                onTimer();
            }
        }, 30000, 30000); // every 30 seconds will tick the connection queue.
    }

    public static nornedex.android.sdk.common.TQConnectionQueue shared() {
        if (sShared == null) {
            sShared = new nornedex.android.sdk.common.TQConnectionQueue();
        }

        return sShared;
    }

    //! Ticks the connection queue every 30 seconds.
    private void onTimer() {
        this.tick();
    }

    //! Adds a request to the queue.
    public void addToQueue(String controller, String method, String params, RequestMethod requestMethod, String body) {
        // The path has the form api/v3/app/<appKey>/<controller>/<method>. For example, controller
        // "push" with method "content" gives api/v3/app/<appKey>/push/content. A null body is
        // stored as null.
        Map<String, String> request = new HashMap<String, String>();
        request.put("method", requestMethod.toString());
        request.put("body", body);
        String path = String.format("api/v3/app/%s/%s/%s", TQ.shared().getAppKey(), controller, method);
        request.put("data", path);

        this.mQueue.offer(request);

        // Ticks right away so the new request is sent without waiting for the timer.
        this.tick();
    }

    public void addToQueue(String controller, String method, String params, RequestMethod requestMethod) {
        // Same as the overload above, with no body.
        this.addToQueue(controller, method, params, requestMethod, null);
    }

    //! Starts a thread that sends the queued requests in order, unless one is already running.
    private synchronized void tick() {
        // Only starts a worker when none is alive, so requests stay strictly ordered; this check
        // is synchronized between the timer and callers.
        if (this.mThread == null || this.mThread.isAlive() == false) {
            if (this.mQueue.isEmpty() == false) {
                this.mThread = new Thread() {
                    @Override
                    public void run() {
                        while (true) {
                            // Peeks instead of polling so the request stays queued until it has
                            // been sent.
                            Map request = mQueue.peek();

                            // An empty queue ends the worker, and the next tick will start a new
                            // one.
                            if (request != null && request.get("data") != null && request.get("method") != null) {
                                    String data = request.get("data").toString();

                                    String reqMethod = request.get("method").toString();

                                    String body = "";
                                    // A missing body becomes an empty string, which is what a POST
                                    // writes in that case.
                                    if (request.get("body") != null) {
                                        body = request.get("body").toString();
                                    }

                                try {
                                    // The host and the path are joined with a single slash.
                                    URL url = new URL(TQ.shared().getAppHost() + "/" +data);
                                    URLConnection urlConnection;
                                    HttpURLConnection conn;

                                    urlConnection = url.openConnection();
                                    // Wraps the connection with performance-monitoring
                                    // instrumentation before it is cast to HttpURLConnection.
                                    urlConnection = (URLConnection) FirebasePerfUrlConnection.instrument(HttpInstrumentation.openConnection(urlConnection));
                                    conn = (HttpURLConnection) urlConnection;

                                    conn.setRequestMethod(reqMethod);

                                    // Only POST writes the body, as UTF-8 JSON. GET, PUT and
                                    // DELETE send no body even when one was queued.
                                    if (reqMethod.equals(RequestMethod.POST.toString())) {
                                        conn.setRequestProperty("Content-Type", "application/json");
                                        conn.setDoOutput(true);

                                        OutputStream os = conn.getOutputStream();
                                        BufferedWriter writer = new BufferedWriter(
                                                new OutputStreamWriter(os, "UTF-8"));
                                        writer.write(body);
                                        writer.flush();
                                        writer.close();
                                        os.close();
                                    }

                                    // Reading the response code completes the exchange. Any
                                    // status, including error codes, counts as delivered and is
                                    // removed below.
                                    int responseCode = conn.getResponseCode();

                                    Log.d("TQ1SDK", String.format("(%d) -> %s", responseCode, data));

                                    // The head is removed only after a response, which keeps
                                    // requests in order.
                                    mQueue.poll();
                                } catch (Exception e) {
                                    Log.d("TQ1SDK", e.toString());
                                    // Leaves the failed request at the head and ends the worker,
                                    // so the next tick retries it first.
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                };

                this.mThread.start();
            }
        }
    }
}
