// Stand-in for a helper of the device-fingerprint SDK whose collectors sit in src/main/java/sale
// (its own source is not in the tree): runs a read that may fail, giving a fallback value instead.
package sale.clear.behavior.android.helpers;

import java.util.concurrent.Callable;

public final class Invoke {

    private Invoke() {
    }

    /** The read's value, or defaultValue when it throws. */
    public static <T> T secureRun(Callable<T> read, T defaultValue) {
        try {
            return read.call();
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
