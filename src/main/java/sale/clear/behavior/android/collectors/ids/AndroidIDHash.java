/*
 * Returns the ANDROID_ID setting hashed with MurmurHash3.hash128x64Seed31, or null when the ID is
 * empty or could not be read.
 */
package sale.clear.behavior.android.collectors.ids;

import android.content.Context;
import android.provider.Settings;

import sale.clear.behavior.android.collectors.IHash;
import sale.clear.behavior.android.crypto.MurmurHash3;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.helpers.StringHelper;

public class AndroidIDHash implements IHash {

  private final Context mContext;

  public AndroidIDHash(Context context) {
    this.mContext = context;
  }

  private String getAndroidID() {
    // An empty string is the fallback for a failed lookup, so failures and blank IDs both reach
    // the null branch below.
    String androidID = Invoke.secureRun(() -> Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID), "");
    return StringHelper.isNotNullOrEmpty(androidID) ? MurmurHash3.hash128x64Seed31(androidID) : null;
  }

  @Override
  public String getHash() {
    return getAndroidID();
  }
}
