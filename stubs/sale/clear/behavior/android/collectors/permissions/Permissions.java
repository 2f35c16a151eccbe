// Stand-in for a helper of the device-fingerprint SDK whose collectors sit in src/main/java/sale
// (its own source is not in the tree): whether the app holds a permission.
package sale.clear.behavior.android.collectors.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

final class Permissions {

    private Permissions() {
    }

    static boolean isGranted(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
