/*
 * Captures a one-time snapshot of display and screen settings as strings. The constructor runs
 * every setter through setValues, reading system settings, the default Display and the app's
 * resource Configuration, and the getters afterwards only return the stored fields. Nothing
 * refreshes later, so a changed setting needs a new instance. Fields behind API checks stay null
 * on older devices, and the values read from settings as strings can be null when the setting is
 * absent.
 */
package sale.clear.behavior.android.collectors.screen;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.Display;
import android.view.WindowManager;

import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.helpers.ScreenBucketHelper;

public class ScreenInfo {
    private final Context mContext;
    private String mBrightness;
    private String mBrightnessMode;
    private String mBucket;
    private String mColorMode;
    private String mDensity;
    private String mFontScale;
    private String mHdrCapabilities;
    private String mOffTimeout;
    private String mOrientation;
    /**
     * Holds "1" or "0" derived from Settings.System.ACCELEROMETER_ROTATION, as computed in
     * setOrientationLockedVariable.
     */
    private String mOrientationLocked;
    private String mRefreshRate;
    private String mSupportsHdr;

    public ScreenInfo(Context context) {
        mContext = context;
        this.setValues();
    }

    private Display getDisplay() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }

    private void setColorMode(Configuration configuration) {
        // colorMode is read only from API 26; below that mColorMode stays null.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            mColorMode = Integer.toString(configuration.colorMode);
        }
    }

    private void setConfigurationValues() {
        Resources resources = mContext.getResources();
        Configuration configuration = resources.getConfiguration();
        this.setDensityDpiValues(configuration);
        this.setColorMode(configuration);
        mOrientation = Integer.toString(configuration.orientation);
        mFontScale = Float.toString(configuration.fontScale);
    }

    private void setDensityDpiValues(Configuration configuration) {
        mDensity = Integer.toString(configuration.densityDpi);
        // The bucket string comes from ScreenBucketHelper for the raw dpi, so densityDpi 480
        // stores "480" in mDensity and whatever bucket the helper maps 480 to in mBucket.
        mBucket = ScreenBucketHelper.getValueByDensityDpi(configuration.densityDpi);
    }

    private void setDisplayHdrCapabilities(Display display) {
        // HDR capabilities are read only from API 24, where ConverterHelper turns the supported
        // type ids into one string; below 24 the field stays null.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            mHdrCapabilities = ConverterHelper.IntArrayToString(display.getHdrCapabilities().getSupportedHdrTypes());
        }
    }

    private void setDisplayValues() {
        Display display = this.getDisplay();
        mSupportsHdr = this.getDisplayHdrSupportsValue(display);
        // Float.toString keeps the decimal part, so a 60 Hz display is stored as "60.0".
        mRefreshRate = Float.toString(display.getRefreshRate());
        this.setDisplayHdrCapabilities(display);
    }

    private void setOrientationLockedVariable() {
        // A missing setting falls back to 0 and so lands on "0"; only an exact stored value of 1
        // gives "1".
        int orientationLockedInt = Settings.System.getInt(
                mContext.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION,
                0);
        boolean orientationLocked = orientationLockedInt == 1;
        if (orientationLocked) {
            mOrientationLocked = "1";
        } else {
            mOrientationLocked = "0";
        }
    }

    private void setValues() {
        this.setOrientationLockedVariable();
        this.setBrightness();
        this.setBrightnessMode();
        this.setOffTimeout();
        // The Display group and the Configuration group set disjoint fields, so swapping these two
        // calls would not change any result.
        this.setDisplayValues();
        this.setConfigurationValues();
    }

    private String getDisplayHdrSupportsValue(Display display) {
        String value = "0";
        // isHdr needs API 26, so the version test runs first and short-circuits; older devices
        // always report "0".
        if (android.os.Build.VERSION.SDK_INT >= 26 && display.isHdr()) {
            value = "1";
        }
        return value;
    }

    private void setBrightness() {
        // Settings.System.getString returns the raw stored text, or null when the key is absent,
        // so mBrightness may be null.
        mBrightness = Settings.System.getString(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
    }

    private void setBrightnessMode() {
        mBrightnessMode = Settings.System.getString(mContext.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
    }

    private void setOffTimeout() {
        mOffTimeout = Settings.System.getString(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
    }

    public String getBrightness() {
        return mBrightness;
    }

    public String getBrightnessMode() {
        return mBrightnessMode;
    }

    public String getBucket() {
        return mBucket;
    }

    public String getColorMode() {
        return mColorMode;
    }

    public String getDensity() {
        return mDensity;
    }

    public String getFontScale() {
        return mFontScale;
    }

    public String getHdrCapabilities() {
        return mHdrCapabilities;
    }

    public String getOffTimeout() {
        return mOffTimeout;
    }

    public String getOrientation() {
        return mOrientation;
    }

    public String getOrientationLocked() {
        return mOrientationLocked;
    }

    public String getRefreshRate() {
        return mRefreshRate;
    }

    public String getSupportsHdr() {
        return mSupportsHdr;
    }
}
