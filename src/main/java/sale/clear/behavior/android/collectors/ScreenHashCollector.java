/*
 * Builds one screen fingerprint by joining three strings (display metrics, resource configuration
 * fields and default-display properties) and caching their MurmurHash3.hash128x64Seed31 value
 * under "DisplayHash". start() drives the work: each part is built inside Invoke.secureRun, the
 * joined text is hashed and cached, and then the execution manager is told this collector has
 * finished.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.stream.Collectors;
import java.util.stream.IntStream;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.crypto.MurmurHash3;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

public class ScreenHashCollector extends VariablesCache implements Collector {

    private final Context mContext;

    public ScreenHashCollector(final Context context) {
        super(context);
        mContext = context;
    }

    private String getConfigurationInfo() {
        StringBuilder configuration = new StringBuilder();
        Configuration config = mContext.getResources().getConfiguration();
        // colorMode exists only from API 26, so older devices add one fewer field and produce a
        // different string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configuration.append(config.colorMode);
        }
        configuration.append(config.keyboard);
        // Fields are appended with no separator, so keyboard 1 followed by mcc 23 gives "123", the
        // same text as keyboard 12 followed by mcc 3.
        configuration.append(config.mcc);
        configuration.append(config.touchscreen);
        configuration.append(config.uiMode);
        return configuration.toString();
    }

    private String getDisplayInfo() {
        StringBuilder display_info = new StringBuilder();
        WindowManager mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = mWindowManager.getDefaultDisplay();
        display_info.append(mDisplay.getDisplayId());
        display_info.append(mDisplay.getRefreshRate());
        // Each API-dependent call is guarded by its level, and getMode is appended through its
        // toString text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            display_info.append(mDisplay.getMode());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            display_info.append(mDisplay.isHdr());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // HDR type codes are joined with an empty delimiter, so types 1 and 2 become "12".
            String supportedHdrTypes = IntStream.of(mDisplay.getHdrCapabilities().getSupportedHdrTypes())
                    .mapToObj(String::valueOf)
                    .collect(Collectors.joining(""));
            display_info.append(supportedHdrTypes);
        }
        display_info.append(mDisplay.getDisplayId());
        return display_info.toString();
    }

    private String getDisplayMetricsInfo() {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // The leading "" makes the whole expression string concatenation instead of numeric
        // addition; xdpi and scaledDensity are floats and print as text like "420.0".
        String displayInfo = "" + displayMetrics.xdpi + displayMetrics.densityDpi + displayMetrics.heightPixels +
                displayMetrics.widthPixels + displayMetrics.scaledDensity;
        return displayInfo;
    }

    @Override
    public void start() {
        String display_info = Invoke.secureRun(() -> getDisplayMetricsInfo());
        String configuration = Invoke.secureRun(() -> getConfigurationInfo());
        String display = Invoke.secureRun(() -> getDisplayInfo());
        // The order is metrics, then configuration, then display, and changing it changes the hash
        // for the same device.
        String item = display_info + configuration + display;
        super.addCache("DisplayHash", MurmurHash3.hash128x64Seed31(item));
        // Completion is reported only after the hash is cached.
        CollectorExecutionManager.collectFinished(ScreenHashCollector.class);
    }

}
