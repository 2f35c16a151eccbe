/*
 * Builds an identifier by concatenating ANDROID_ID and the app's own package name, then hashes it
 * with MurmurHash3.hash128x64Seed31. The identifier is built only when isPlayServicesAvailable
 * returns true. Otherwise, or when nothing was appended, getHash returns null.
 */
package sale.clear.behavior.android.collectors.ids;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import c6.e_2;

import sale.clear.behavior.android.collectors.IHash;
import sale.clear.behavior.android.crypto.MurmurHash3;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.helpers.StringHelper;

public class PlayServicesFrameworkHash implements IHash {
  private Context mContext;

  public PlayServicesFrameworkHash(Context context) {
    this.mContext = context;
  }

  @SuppressLint("HardwareIds")
  private String getAndroidID() {
    String androidId =
        Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    // A null ID and the one fixed value compared here are both treated as having no ID.
    if ((androidId != null) && (!("9774d56d682e549c".equals(androidId)))) {
      return androidId;
    }

    return null;
  }

  private String getID() {
    if (isPlayServicesAvailable()) {
      StringBuilder builder = new StringBuilder();
      String androidID = getAndroidID();
      if (androidID != null) {
        // Missing parts are skipped rather than appended. An ID "abc" with package "com.app" gives
        // "abccom.app"; with no ID it gives just "com.app".
        builder.append(androidID);
      }

      String packageName = getPackageName();
      if (packageName != null) {
        builder.append(packageName);
      }

      return builder.toString();
    }

    return null;
  }

  private String getPackageName() {
    String result;

    try {
      PackageManager packageManager = mContext.getPackageManager();
      ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
      result = applicationInfo.packageName;
    } catch (final PackageManager.NameNotFoundException unused) {
      result = null;
    }
    return result != null ? result : null;
  }

  private boolean isPlayServicesAvailable() {
    // Only a result of exactly 0 counts as available.
    return e_2.p().i(mContext) == 0;
  }

  @Override
  public String getHash() {
    // null is the fallback for getID, and like an empty string it yields a null hash.
    String id = Invoke.secureRun(() -> getID(), null);
    return (StringHelper.isNullOrEmpty(id)) ? null : MurmurHash3.hash128x64Seed31(id);
  }
}
