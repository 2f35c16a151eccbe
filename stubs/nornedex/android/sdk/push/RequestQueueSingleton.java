/*
 * Stand-in for the TQ1 push SDK's request queue (not served). The TQ1 push-content service cannot be
 * had here, so its network answers every request with an empty 204: no custom content.
 */
package nornedex.android.sdk.push;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;

import java.util.Collections;

class RequestQueueSingleton {

    private static final RequestQueueSingleton INSTANCE = new RequestQueueSingleton();

    static RequestQueueSingleton getInstance() {
        return INSTANCE;
    }

    Queue getRequestQueue() {
        return new Queue();
    }

    static class Queue {
        /** Starts the queue and gives the network its requests go through. */
        PushNetwork start() {
            return new PushNetwork();
        }
    }

    static class PushNetwork {
        NetworkResponse performRequest(Request<?> request) {
            return new NetworkResponse(204, new byte[0], Collections.<String, String>emptyMap(), true);
        }
    }
}
