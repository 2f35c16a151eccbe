package br.com.dalvevo.posthaus.site;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the job tests. {@link #server()} starts the shop server stand-in once per JVM and points
 * the app at it (system property "posthaus.server"); its state (bag, users, orders) lives as long
 * as the JVM. Retrofit 1 delivers its answers on the main looper, which Robolectric only runs when
 * told to: {@link #idleUntil} and {@link #settle} run it until the answers have arrived.
 */
public final class ShopTest {

    private static final String SERVER_PROPERTY = "posthaus.server";

    private ShopTest() {
    }

    /**
     * The server's address. Robolectric loads this class once per sandbox, so the address kept in
     * the system property tells a later sandbox that the server already runs.
     */
    public static synchronized String server() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = ShopServer.start().getUrl();
            System.setProperty(SERVER_PROPERTY, url);
        }
        FacebookGraph.route();
        return url;
    }

    /**
     * Runs the main looper until the condition holds, for at most 15 seconds; answers whether it
     * held.
     */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep(20);
        }
    }

    /**
     * Runs the main looper until nothing has come for it for half a second (the requests in flight
     * have answered), for at most 15 seconds.
     */
    public static void settle() {
        long quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && quiet < 500) {
            boolean ran = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            sleep(25);
            quiet = ran || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 25;
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
