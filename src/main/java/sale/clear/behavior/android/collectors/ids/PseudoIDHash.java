/*
 * Derives a device identifier from Build fields and the hardware serial and formats it as a UUID
 * string. It is computed from those values rather than generated randomly, so the same inputs give
 * the same string.
 */
package sale.clear.behavior.android.collectors.ids;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import java.util.UUID;

import sale.clear.behavior.android.collectors.IHash;
import sale.clear.behavior.android.collectors.permissions.SDKPermissions;
import sale.clear.behavior.android.helpers.Invoke;

public class PseudoIDHash implements IHash {
  private Context mContext;

  public PseudoIDHash(Context mContext) {
    this.mContext = mContext;
  }

  // Get derived ID constructed from Build values
  private String getBuildID() {
    // Each term is a field length modulo 10, appended as one digit after "C8", giving 14
    // characters. For example, a BOARD of length 13 contributes "3".
    return "C8" +
        Build.BOARD.length() % 10 +
        Build.BRAND.length() % 10 +
        Invoke.secureRun(() -> Build.CPU_ABI.length(), 0) % 10 +
        Build.DEVICE.length() % 10 +
        Build.MANUFACTURER.length() % 10 +
        Build.MODEL.length() % 10 +
        Build.PRODUCT.length() % 10 +
        Build.DISPLAY.length() % 10 +
        Build.HOST.length() % 10 +
        Build.ID.length() % 10 +
        Build.TYPE.length() % 10 +
        Build.USER.length() % 10;
  }

  private String getSerial() {
    boolean readPrivilegedPhoneGranted = SDKPermissions.readPrivilegedPhoneGranted(mContext);
    // Build.getSerial is used only on API 26 (O) and above when the privileged phone permission is
    // granted. Otherwise Build.SERIAL is read, with "0" as the fallback.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && readPrivilegedPhoneGranted) {
      return getSerialWithPermission();
    }

    return Invoke.secureRun(() -> Build.SERIAL, "0");
  }

  @Override
  public String getHash() {
    // Build the unique device ID/ Hash
    String buildID = Invoke.secureRun(() -> getBuildID(), "");
    String serial = Invoke.secureRun(() -> getSerial(), "");

    // Each 32-bit hashCode is sign-extended into one 64-bit half, so hash codes 1 and 2 give
    // "00000000-0000-0001-0000-000000000002".
    return new UUID(buildID.hashCode(), serial.hashCode()).toString();
  }

  @SuppressLint({"MissingPermission", "HardwareIds"})
  private String getSerialWithPermission() {
    return Build.getSerial();
  }
}
