/*
 * Base type for reading installed applications and their installers from a PackageManager. The
 * listing is shared by all subclasses, while each subclass supplies the installer lookup through
 * getPackageNameOfVersion, which getInstallerPackageName calls.
 */
package sale.clear.behavior.android.collectors.apps.packagemanager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public abstract class ApplicationsPackageInfo {
    protected final PackageManager mPackageManager;

    public ApplicationsPackageInfo(PackageManager packageManager) {
        mPackageManager = packageManager;
    }

    public List<ApplicationInfo> getApplicationsInfo() {
        List<ApplicationInfo> installedApplications;
        // API 33 added the ApplicationInfoFlags overload; older versions use the int-flag
        // overload, and both request GET_META_DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PackageManager.ApplicationInfoFlags infoFlags = PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
            installedApplications = mPackageManager.getInstalledApplications(infoFlags);
        } else {
            installedApplications = mPackageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        }
        return installedApplications;
    }

    protected abstract String getPackageNameOfVersion(String packageName);

    public String getInstallerPackageName(String packageName) {
        return getPackageNameOfVersion(packageName);
    }
}
