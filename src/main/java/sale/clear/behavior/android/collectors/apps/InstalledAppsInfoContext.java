/*
 * Builds a one-time profile of the installed apps from a PackageManager, and all the work happens
 * in the constructor, so every getter returns values fixed at construction. initialize gets the
 * installed applications and their installers from a factory-made ApplicationsPackageInfo.
 * setApplicationInfoValues then walks them once: each kept app is stored with its first install
 * time, passed to SuspectApplicationsInfo, checked against the rooted-app list, and has its
 * compact installer name saved. The kept apps are then sorted by install time and handed to
 * ApplicationsDateTimesInfo, which reads the earliest and latest times from that order.
 */
package sale.clear.behavior.android.collectors.apps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import sale.clear.behavior.android.collectors.apps.formatters.ApplicationPackageFormatter;
import sale.clear.behavior.android.collectors.apps.packagemanager.ApplicationsDateTimesInfo;
import sale.clear.behavior.android.collectors.apps.packagemanager.ApplicationsPackageInfo;
import sale.clear.behavior.android.collectors.apps.packagemanager.ApplicationsPackageInfoFactory;
import sale.clear.behavior.android.collectors.apps.packagemanager.InstalledAppInfo;
import sale.clear.behavior.android.collectors.apps.packagemanager.SuspectApplicationsInfo;
import sale.clear.behavior.android.collectors.apps.root.DeviceRootInfo;
import sale.clear.behavior.android.collectors.apps.root.RootedApps;
import sale.clear.behavior.android.helpers.ListHelper;
import sale.clear.behavior.android.helpers.PackageInfoHelper;
import sale.clear.behavior.android.helpers.StringHelper;

public class InstalledAppsInfoContext {
    /**
     * Holds the formatted installer name of each kept app, in loop order and with repeats;
     * duplicates are removed only when the list is read.
     */
    private List<String> InstallerPackagesName;
    private final PackageManager mPackageManager;
    private List<InstalledAppInfo> installedAppsInfo;
    /**
     * Starts from DeviceRootInfo and can only become true in the loop, because the rooted-app
     * check runs only while it is false.
     */
    private boolean mIsRootedDevice;
    private SuspectApplicationsInfo suspectApplicationsInfo;
    private Long mFirstInstallTime;
    private Long mLastInstallTime;

    public InstalledAppsInfoContext(PackageManager packageManager) {
        mPackageManager = packageManager;
        initialize();
    }

    private void addInstalledAppsInfo(String appName, String packageName, String installerPackageName) {
        long firstInstallTime = PackageInfoHelper.getFirstInstallTime(mPackageManager, packageName);
        InstalledAppInfo installedAppInfo = new InstalledAppInfo(appName, packageName, installerPackageName, firstInstallTime);
        installedAppsInfo.add(installedAppInfo);
    }

    private ApplicationsPackageInfo getApplicationsPackageInfo() {
        ApplicationsPackageInfoFactory factory = new ApplicationsPackageInfoFactory(mPackageManager);
        return factory.getApplicationsInfo();
    }

    /**
     * Order matters: both lists and the suspect collector must exist before
     * setApplicationInfoValues fills them, and the root flag must be seeded before the loop reads
     * it.
     */
    private void initialize() {
        InstallerPackagesName = new ArrayList<>();
        installedAppsInfo = new ArrayList<>();
        DeviceRootInfo rootInfo = new DeviceRootInfo();
        mIsRootedDevice = rootInfo.isRootedDevice();
        suspectApplicationsInfo = new SuspectApplicationsInfo();
        ApplicationsPackageInfo applicationsPackageInfo = getApplicationsPackageInfo();
        List<ApplicationInfo> applicationsInfo = applicationsPackageInfo.getApplicationsInfo();
        setApplicationInfoValues(applicationsInfo, applicationsPackageInfo);
    }

    private void setApplicationInfoValues(List<ApplicationInfo> applicationsInfo, ApplicationsPackageInfo applicationsPackageInfo) {
        RootedApps rootedApps = new RootedApps();
        for (ApplicationInfo applicationInfo : applicationsInfo) {
            String name = applicationInfo.name;
            String packageName = applicationInfo.packageName;
            String installerPackageName = applicationsPackageInfo.getInstallerPackageName(packageName);
            // Skips apps whose ApplicationInfo.name (the Application class name, not a label) is
            // null or empty, and apps with no installer; skipped apps appear in no list and affect
            // no date.
            if (StringHelper.isNullOrEmpty(name) || TextUtils.isEmpty(installerPackageName)) continue;
            addInstalledAppsInfo(name, packageName, installerPackageName);
            suspectApplicationsInfo.setSuspectsAppsIfExists(installerPackageName, name);
            // Once one app matches, the flag stays true and later apps are not checked, so a later
            // non-match cannot clear it.
            if (isNotRootedDevice()) {
                mIsRootedDevice = rootedApps.checkRootedApp(name);
            }
            setInstallerPackagesName(installerPackageName);
        }
        // Runs after the loop so the dates cover exactly the apps kept above.
        setDateTimeValues();
    }

    private void setDateTimeValues() {
        // Ascending order puts the earliest install first and the latest last, which
        // ApplicationsDateTimesInfo relies on; with no kept apps both times stay 0.
        if (ListHelper.hasItem(installedAppsInfo)) {
            sortInstalledAppsByInstalledTime();
        }
        ApplicationsDateTimesInfo dateTimesInfo = new ApplicationsDateTimesInfo(installedAppsInfo);
        mFirstInstallTime = dateTimesInfo.getFirstInstallTime();
        mLastInstallTime = dateTimesInfo.getLastInstallTime();
    }

    private void setInstallerPackagesName(String installerPackageName) {
        String valueFormatted = ApplicationPackageFormatter.getValueFormatted(installerPackageName);
        InstallerPackagesName.add(valueFormatted);
    }

    /**
     * With 12 distinct installer names, only the first 10 in ListHelper's order are returned, as a
     * view over the distinct list.
     */
    public List<String> getDistinctInstalledPackagesNames() {
        List<String> distinctList = ListHelper.convertToDistinctList(InstallerPackagesName);
        if (distinctList.size() > 10) {
            return distinctList.subList(0, 10);
        }
        return distinctList;
    }

    private boolean isNotRootedDevice() {
        return !mIsRootedDevice;
    }

    private void sortInstalledAppsByInstalledTime() {
        Collections.sort(installedAppsInfo, new Comparator<InstalledAppInfo>() {
            @Override
            public int compare(InstalledAppInfo first, InstalledAppInfo second) {
                return first.getFirstInstallTime().compareTo(second.getFirstInstallTime());
            }
        });
    }

    /**
     * Unboxes the value set during construction, which is 0 when no app was kept.
     */
    public long getFirstInstallTime() {
        return mFirstInstallTime;
    }

    public List<String> getInstalledByAptoide() {
        return suspectApplicationsInfo.getInstalledAppsByApptoide();
    }

    public List<String> getInstalledManually() {
        return suspectApplicationsInfo.getInstalledManuallyApps();
    }

    public boolean getIsRootedDevice() {
        return mIsRootedDevice;
    }

    public long getLastInstallTime() {
        return mLastInstallTime;
    }
}
