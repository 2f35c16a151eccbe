/*
 * Gathers hardware facts once, in the constructor: NFC, GPS and fingerprint support from the
 * package manager, total RAM from ActivityManager, and default-volume storage size from
 * StorageStatsManager. The getters only return these stored snapshots, so a new instance is needed
 * to see changed values. The fingerprint, RAM and storage lookups go through Invoke.secureRun,
 * with false or 0L passed as the fallback.
 */
package sale.clear.behavior.android.collectors.hardware;

import android.app.ActivityManager;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.storage.StorageManager;

import java.io.IOException;

import sale.clear.behavior.android.helpers.Invoke;

public class HardwareInfo {
  private final Context mContext;
  private boolean mSupportsNfc;
  private boolean mSupportsGps;
  private boolean mSupportsFingerPrint;
  private long mHardDiskSize;
  private long mRAMSize;

  public HardwareInfo(Context context) {
    this.mContext = context;
    setValues();
  }

  private void setValues() {
    setSupportsNfc();
    setSupportsGps();
    setSupportsFingerPrint();
    setMemorySize();
    setHardDiskSize();
  }

  private void setSupportsFingerPrint() {
    PackageManager packageManager = mContext.getPackageManager();

    // Fingerprint support is queried only on API 23 (M) and above; older devices report false.
    mSupportsFingerPrint = Invoke.secureRun(() -> {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        return packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
      }

      return false;
    }, false);
  }

  private void setSupportsGps() {
    // The GPS and NFC lookups are not wrapped in Invoke.secureRun, so any exception here would
    // propagate out of the constructor.
    mSupportsGps = mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
  }

  private void setSupportsNfc() {
    mSupportsNfc = mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
  }

  private void setHardDiskSize() {
    mHardDiskSize = Invoke.secureRun(this::getDeviceHardDiskSize, 0L);
  }

  private void setMemorySize() {
    mRAMSize = Invoke.secureRun(this::getDeviceRAMSize, 0L);
  }

  public boolean hasSupportsNfc() {
    return mSupportsNfc;
  }

  public boolean hasSupportsGps() {
    return mSupportsGps;
  }

  public boolean hasSupportsFingerPrint() {
    return mSupportsFingerPrint;
  }

  public long getHardDiskSize() {
    return mHardDiskSize;
  }

  public long getRAMSize() {
    return mRAMSize;
  }

  private long getDeviceHardDiskSize() throws IOException {
    // StorageStatsManager is used only from API 26 (O); below that the size is 0. getTotalBytes
    // declares IOException, which reaches Invoke.secureRun in setHardDiskSize.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      StorageStatsManager storageStatsManager =
          (StorageStatsManager) mContext.getSystemService(Context.STORAGE_STATS_SERVICE);
      return storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT);
    }

    return 0L;
  }

  private long getDeviceRAMSize() {
    ActivityManager activityManager =
        (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    // totalMem is the device's total memory in bytes.
    return memoryInfo.totalMem;
  }
}
