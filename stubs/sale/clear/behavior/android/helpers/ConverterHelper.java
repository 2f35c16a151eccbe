// Stand-in for a helper of the device-fingerprint SDK whose collectors sit in src/main/java/sale
// (its own source is not in the tree): a flag as a bit.
package sale.clear.behavior.android.helpers;

public final class ConverterHelper {

    private ConverterHelper() {
    }

    /** 1 for true, 0 for false. */
    public static int ToBit(boolean value) {
        return value ? 1 : 0;
    }
}
