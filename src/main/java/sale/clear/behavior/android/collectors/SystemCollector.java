/*
 * Caches the OS version, locale language and country, a fixed SDK version, build identifiers and
 * the platform name as string entries, then reports completion. The first four entries each run in
 * their own Invoke.secureRun block, so one failing lookup does not stop the others, while the
 * Build fields after them are written directly.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.core.os.ConfigurationCompat;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

public class SystemCollector extends VariablesCache implements Collector {

    public SystemCollector(final Context context) {
        super(context);
    }

    @Override
    public void start() {
        Invoke.secureRun(() -> {
            super.addCache("OsVersion", android.os.Build.VERSION.RELEASE);
        });

        Invoke.secureRun(() -> {
            // The system Resources configuration supplies the device's first configured locale,
            // not any locale the app overrides.
            super.addCache("LanguageCode", ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage());
        });
        Invoke.secureRun(() -> {
            super.addCache("DisplayCountry", ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getDisplayCountry());
        });
        Invoke.secureRun(() -> {
            // A fixed SDK version string is written unchanged.
            super.addCache("SDKVersion", "7.0.0");
        });
        super.addCache("Manufacturer", Build.MANUFACTURER);
        super.addCache("Model", Build.MODEL);
        super.addCache("BuildUser", Build.USER);
        super.addCache("BuildHardware", Build.HARDWARE);
        // Platform is always the constant "Android".
        super.addCache("Platform", "Android");
        CollectorExecutionManager.collectFinished(SystemCollector.class);
    }

}
