/*
 * Derives the earliest and latest install times from a list of installed apps that the caller has
 * already sorted by first install time; both stay 0 when the list is empty.
 */
package sale.clear.behavior.android.collectors.apps.packagemanager;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import sale.clear.behavior.android.helpers.ListHelper;

public class ApplicationsDateTimesInfo {
    private long mFirstInstallTime = 0L;
    private long mLastInstallTime = 0L;

    public ApplicationsDateTimesInfo(List<InstalledAppInfo> installedAppsInfo) {
        setDateTimeValues(installedAppsInfo);
    }

    private void setDateTimeValues(List<InstalledAppInfo> installedAppsInfo) {
        if (ListHelper.hasItem(installedAppsInfo)) {
            setFirstInstallDateTime(installedAppsInfo);
            setLastInstallDateTime(installedAppsInfo);
        }
    }

    // Install times shared by consecutive apps are dropped; the earliest remaining one is kept.
    private void setFirstInstallDateTime(List<InstalledAppInfo> installedAppsInfo) {
        List<Long> firstInstallTimes = new ArrayList<>();
        // Relies on removeIf, which is available from API 24, so on older versions the earliest
        // time stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            long previousTime = 0L;
            for (InstalledAppInfo installedAppInfo : installedAppsInfo) {
                Long firstInstallTime = installedAppInfo.getFirstInstallTime();
                // Trace for the times 5, 5, 7: the first 5 is added, the repeated 5 removes every
                // 5, then 7 is added, so the earliest kept time is 7. A leading time of 0 equals
                // the initial previousTime, so it is never added.
                if (previousTime == firstInstallTime)
                    firstInstallTimes.removeIf(time -> time.equals(firstInstallTime));
                else
                    firstInstallTimes.add(firstInstallTime);
                previousTime = firstInstallTime;
            }
            if (firstInstallTimes.size() > 0) {
                mFirstInstallTime = firstInstallTimes.get(0);
            }
        }
    }

    private void setLastInstallDateTime(List<InstalledAppInfo> installedAppsInfo) {
        // The last element is the latest install only because the list arrives sorted in ascending
        // order.
        mLastInstallTime = installedAppsInfo.get(installedAppsInfo.size() - 1).getFirstInstallTime();
    }

    public long getFirstInstallTime() {
        return mFirstInstallTime;
    }

    public long getLastInstallTime() {
        return mLastInstallTime;
    }


}
