/*
 * Answers yes/no permission questions for the collectors, each method delegating to
 * Permissions.isGranted and some of them gated on the running API level. The "NotGranted" methods
 * return the negation, so true from them means the permission is missing.
 */
package sale.clear.behavior.android.collectors.permissions;

import android.Manifest;
import android.content.Context;

public final class SDKPermissions {

    public static boolean ActivityRecognitionNotGranted(Context context) {
        if(android.os.Build.VERSION.SDK_INT>28){
            return !Permissions.isGranted(context, "android.permission.ACTIVITY_RECOGNITION");
        }
        else{
            return !Permissions.isGranted(context, "android.permission.ACTIVITY_RECOGNITION");
        }
    }

    /**
     * On API levels above 28 this returns false without asking the system; only at 28 or below is
     * READ_PHONE_STATE actually checked.
     */
    public static boolean readPrivilegedPhoneGranted(Context context) {
        if(android.os.Build.VERSION.SDK_INT<=28){
            return Permissions.isGranted(context, Manifest.permission.READ_PHONE_STATE);
        }
        else{
            return false;
        }
    }

    public static boolean accessCoarseLocationGranted(Context context) {
        return Permissions.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean accessFineLocationGranted(Context context) {
        return Permissions.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * True only when both fine and coarse location are granted, so a grant of coarse location
     * alone yields false.
     */
    public static boolean locationGranted(Context context) {
        return accessFineLocationGranted(context) && accessCoarseLocationGranted(context);
    }

    public static boolean queryAllPackagesNotGranted(Context context) {
        return !Permissions.isGranted(context, Manifest.permission.QUERY_ALL_PACKAGES);
    }
}
