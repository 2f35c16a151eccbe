/*
 * Reports the highest temperature found in the kernel thermal-zone files, in degrees, as the
 * CPUTemperature cache value. It reads one zone per available processor, skips zones that are
 * missing or unreadable, and stores -1 when none yields a number.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

public class CpuTemperatureCollector extends VariablesCache implements Collector {

    private static final String CPU_TEMPERATURE_FILE_PREFIX = "/sys/class/thermal/thermal_zone";
    private static final String CPU_TEMPERATURE_FILE_SUFFIX = "/temp";
    /**
     * Falls back to 0 if querying the processor count throws, in which case no zone is read and
     * the result is -1.
     */
    private final int numCores = Invoke.secureRun(() -> Runtime.getRuntime().availableProcessors(), 0);

    public CpuTemperatureCollector(Context context) {
        super(context);
    }


    public float getMaxTemperature() {
        float maxTemperature = -1f;

        // The zone index is bounded by the core count; for example, 8 processors read
        // thermal_zone0 to thermal_zone7, whether or not the zones map to cores.
        for (int i = 0; i < numCores; i++) {
            String filePath = CPU_TEMPERATURE_FILE_PREFIX + i + CPU_TEMPERATURE_FILE_SUFFIX;

            try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
                String line = reader.readLine();
                if (line != null) {
                    // Values are in millidegrees, so "45000" becomes 45.0.
                    float temperature = Float.parseFloat(line) / 1000;
                    if (temperature > maxTemperature) {
                        maxTemperature = temperature;
                    }
                }
            } catch (IOException | NumberFormatException ignored) {
                // Keep safe
            }
        }

        return maxTemperature;
    }

    @Override
    public void start() {
        addCache("CPUTemperature", String.valueOf(Invoke.secureRun(this::getMaxTemperature)));
        CollectorExecutionManager.collectFinished(CpuTemperatureCollector.class);
    }
}
