// Stand-in for an interface of the device-fingerprint SDK whose collectors sit in
// src/main/java/sale (its own source is not in the tree): a device id given as a hash.
package sale.clear.behavior.android.collectors;

public interface IHash {

    String getHash();
}
