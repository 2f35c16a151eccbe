// Stand-in for an interface of the device-fingerprint SDK whose collectors sit in
// src/main/java/sale (its own source is not in the tree): one emulator check.
package sale.clear.behavior.android.collectors.emulator;

public interface IBuildEmulator {

    /** True when this check takes the device for an emulator. */
    boolean check();
}
