package br.com.dalvevo.posthaus.site;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the order and exchange tests: waits that also let the clock run (the screens fill
 * their rows with postDelayed), and finding views.
 */
public final class OrdersTestSupport {

    private OrdersTestSupport() {
    }

    /** Runs the main looper, 100 ms of clock at a time, until the condition holds (at most 15 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("waited 15 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Lets the clock run for the given time (delayed rows, spinner events). */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for a shown text and answers its view. */
    public static View waitForText(View root, String text) {
        waitFor(() -> AccountTestSupport.findText(root, text) != null);
        return AccountTestSupport.findText(root, text);
    }

    /** Clicks the first clickable view that holds the text (itself or a parent). */
    public static void click(View root, String text) {
        View view = waitForText(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The first view of the type under the view, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
