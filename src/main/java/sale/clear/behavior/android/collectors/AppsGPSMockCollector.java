/*
 * Counts the installed apps, other than the host app, that request the mock-location permission.
 * It stores that count and the list of names in the variables cache. The work runs synchronously
 * inside start, and completion is reported right afterwards.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.ListHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

public class AppsGPSMockCollector extends VariablesCache implements Collector {

    private final Context mContext;

    public AppsGPSMockCollector(Context context) {
        super(context);
        mContext = context;
    }

    public void collectMockVariables() {
        final PackageManager packageManager = mContext.getPackageManager();
        // Every installed application is inspected, so run time grows with the number of packages.
        List<ApplicationInfo> applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        List<String> AppsMockList = new ArrayList<>();

        for (ApplicationInfo packageInfo : applications) {
            try {
                // Permissions are fetched per package, because ApplicationInfo does not carry the
                // requested-permission list.
                PackageInfo packageInfo1 = packageManager.getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS);
                String[] requestedPermissions = packageInfo1.requestedPermissions;
                // Null when the package requests no permissions. Such packages are skipped.
                if (requestedPermissions == null) continue;
                for (int i = 0; i < requestedPermissions.length; i++) {
                    // The host app is excluded, so it never counts itself even if it declares this
                    // permission.
                    if (requestedPermissions[i].equals("android.permission.ACCESS_MOCK_LOCATION") && !packageInfo.packageName.equals(mContext.getPackageName())) {
                        // ApplicationInfo.name is the app's Application class name, not its
                        // package name, and is null when none is declared. "unknown" keeps the
                        // entry counted.
                        if(packageInfo.name != null){
                            AppsMockList.add(packageInfo.name);
                        }else{
                            AppsMockList.add("unknown");
                        }
                    }
                }
            } catch (Exception ignored) {
                // Keep safe
            }
        }

        // The count is the list size, so with no matches it stores "0" and an empty list
        // conversion.
        int appsMockGPSCount = AppsMockList.size();
        addCache("AppsMockGPSCount", String.valueOf(appsMockGPSCount));
        addCache("AppsMockGPS", ListHelper.convertToString(AppsMockList));

    }

    @Override
    public void start() {
        collectMockVariables();
        CollectorExecutionManager.collectFinished(AppsGPSMockCollector.class);
    }
}
