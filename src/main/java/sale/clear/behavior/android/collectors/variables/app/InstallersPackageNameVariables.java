/*
 * Caches the distinct installer package names from InstalledAppsInfoContext as one "|"-joined
 * string, capped at 150 characters, under the key AllInstallerPackagesName.
 */
package sale.clear.behavior.android.collectors.variables.app;

import android.content.Context;
import android.text.TextUtils;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.apps.InstalledAppsInfoContext;

public class InstallersPackageNameVariables extends VariablesCache {
    public void start(InstalledAppsInfoContext installedAppsInfoContext) {
        String allInstallerPackageName = TextUtils.join("|", installedAppsInfoContext.getDistinctInstalledPackagesNames());
        // The cut keeps the first 150 characters and can split a name partway through; an empty
        // list stores an empty string.
        if(allInstallerPackageName.length() > 150){
           allInstallerPackageName = allInstallerPackageName.substring(0,150);
        }
        super.addCache("AllInstallerPackagesName", allInstallerPackageName);
    }

    public InstallersPackageNameVariables(Context context) {
        super(context);
    }
}
