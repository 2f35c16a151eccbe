/*
 * Sorts apps, one call per app, into two lists: apps whose installer name contains a fixed store
 * marker, and apps that look manually installed. Entries are formatted app names, the lists grow
 * with each setSuspectsAppsIfExists call, and the getters return the live lists.
 */
package sale.clear.behavior.android.collectors.apps.packagemanager;

import java.util.ArrayList;
import java.util.List;

import sale.clear.behavior.android.collectors.apps.formatters.ApplicationPackageFormatter;

public class SuspectApplicationsInfo {
    private final List<String> mAppsInstalledByAptoide = new ArrayList<>();
    private final List<String> mAppsInstalledManually = new ArrayList<>();

    /**
     * Receives the app name despite the parameter name. Dotted names lose common words and are
     * then compacted by ApplicationPackageFormatter; other names pass through unchanged.
     */
    private String formatApplicationName(String installerPackageName) {
        if (installerPackageName.contains(".")) {
            String modifiedAppName = ApplicationPackageFormatter.removeCommonAppNameWords(installerPackageName);
            return ApplicationPackageFormatter.getValueFormatted(modifiedAppName);
        } else {
            return installerPackageName;
        }
    }

    private void setAppInstalledByApptoideIfExist(String installerPackageName, String appName) {
        // The size check runs before adding, so each list stops growing at 11 entries, not 10.
        if (installerPackageName.contains("aptoide") && mAppsInstalledByAptoide.size() <= 10) {
            String formattedAppName = formatApplicationName(appName);
            mAppsInstalledByAptoide.add(formattedAppName);
        }
    }

    private void setInstalledManuallyAppIfExist(String installerPackageName, String appName) {
        // Matches when the app name contains the installer's name or the installer is the package
        // installer. This check runs independently of the store check, so one app can land in both
        // lists.
        if ((appName.contains(installerPackageName) || installerPackageName.contains("com.google.android.packageinstaller"))
                && mAppsInstalledManually.size() <= 10) {
            String formattedAppName = formatApplicationName(appName);
            mAppsInstalledManually.add(formattedAppName);
        }
    }

    public void setSuspectsAppsIfExists(String installerPackageName, String appName) {
        setAppInstalledByApptoideIfExist(installerPackageName, appName);
        setInstalledManuallyAppIfExist(installerPackageName, appName);
    }

    public List<String> getInstalledAppsByApptoide() {
        return mAppsInstalledByAptoide;
    }

    public List<String> getInstalledManuallyApps() {
        return mAppsInstalledManually;
    }

}
