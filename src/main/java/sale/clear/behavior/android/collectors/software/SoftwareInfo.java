/*
 * Snapshots operating-system facts once, at construction. The constructor calls setInfo, which
 * fills each field from android.os.Build, global settings, system resources and the default
 * TimeZone, and the getters only return those values. Fields behind an API gate remain null on
 * devices below it.
 */
package sale.clear.behavior.android.collectors.software;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;

import java.util.Locale;
import java.util.TimeZone;

public class SoftwareInfo {
    private final Context mContext;
    private String mADBUSBEnabled;
    private String mAndroidRelease;
    private String mBootLoader;
    private Long mBuildDateTime;
    private String mCurrentTimeZone;
    private String mSecurityPatchDate;
    private String mSystemLanguage;

    public SoftwareInfo(Context context) {
        mContext = context;
        this.setInfo();
    }

    private void setADBUSBEnabled() {
        // ADB_ENABLED is read with a default of 0, so the stored text is "0" when the setting is
        // missing and otherwise the integer as text, such as "1".
        mADBUSBEnabled = Integer.toString(Settings.Global.getInt(
                mContext.getContentResolver(),
                Settings.Global.ADB_ENABLED,
                0));
    }

    private void setInfo() {
        this.setADBUSBEnabled();
        this.setAndroidRelease();
        this.setBootLoader();
        this.setBuildDate();
        this.setCurrentTimeZone();
        this.setSecurityPatchDate();
        this.setSystemLanguage();
    }

    private void setSecurityPatchDate() {
        // SECURITY_PATCH is read only from API 23; older devices leave mSecurityPatchDate null.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            mSecurityPatchDate = android.os.Build.VERSION.SECURITY_PATCH;
        }

    }

    private void setSystemLanguage() {
        // Resources.getSystem() gives the system-wide configuration rather than the app's, so a
        // locale override inside the app does not affect the result.
        Resources system = Resources.getSystem();
        final Configuration configuration = system.getConfiguration();
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            // Only the first locale in the list is kept, and an empty list leaves mSystemLanguage
            // null. Locale.toString yields forms such as "pt_BR".
            if (configuration.getLocales() != null && configuration.getLocales().size() > 0) {
                Locale currentLocale = configuration.getLocales().get(0);
                mSystemLanguage = currentLocale.toString();
            }
        } else {
            Locale currentLocale = configuration.locale;
            mSystemLanguage = currentLocale.toString();
        }
    }

    private void setAndroidRelease() {
        mAndroidRelease = android.os.Build.VERSION.RELEASE;
    }

    private void setBootLoader() {
        mBootLoader = android.os.Build.BOOTLOADER;
    }

    private void setBuildDate() {
        // Build.TIME is the build time in milliseconds since the epoch.
        mBuildDateTime = android.os.Build.TIME;
    }

    private void setCurrentTimeZone() {
        // The default zone's ID is stored, for example "America/Sao_Paulo".
        mCurrentTimeZone = TimeZone.getDefault().getID();
    }

    public String getADBUSBEnabled() {
        return mADBUSBEnabled;
    }

    public String getAndroidRelease() {
        return mAndroidRelease;
    }

    public String getBootLoader() {
        return mBootLoader;
    }

    public long getBuildDate() {
        // This auto-unboxes mBuildDateTime, which setBuildDate always fills during construction.
        return mBuildDateTime;
    }

    public String getSecurityPatchDate() {
        return mSecurityPatchDate;
    }

    public String getSystemLanguage() {
        return mSystemLanguage;
    }

    public String getTimeZone() {
        return mCurrentTimeZone;
    }
}
