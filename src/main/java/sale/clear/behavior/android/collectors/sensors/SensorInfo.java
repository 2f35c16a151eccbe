/*
 * Builds one descriptive string for a single Sensor by appending its properties in a fixed order.
 * Each property is read through Invoke.secureRun with a fallback value, and three extra properties
 * are added on API 24 and above.
 */
package sale.clear.behavior.android.collectors.sensors;

import android.hardware.Sensor;

import sale.clear.behavior.android.helpers.Invoke;

public class SensorInfo {
    private final Sensor _sensor;

    public SensorInfo(Sensor sensor) {
        _sensor = sensor;
    }

    public String getInfo() {
        // Values are appended with no separator, so on an older device a non-wake-up sensor named
        // "Accel" gives a string starting "falseAccel". Changing the order or the API gate changes
        // every resulting string.
        StringBuilder builder = new StringBuilder();

        int sdk = android.os.Build.VERSION.SDK_INT;

        builder.append(Invoke.secureRun(_sensor::isWakeUpSensor, false));

        if (sdk >= 24) {
            builder.append(Invoke.secureRun(_sensor::getId, 0));
            builder.append(Invoke.secureRun(_sensor::isAdditionalInfoSupported, false));
            builder.append(Invoke.secureRun(_sensor::isDynamicSensor, false));
        }

        builder.append(Invoke.secureRun(_sensor::getName, ""));
        builder.append(Invoke.secureRun(_sensor::getVendor, ""));
        builder.append(Invoke.secureRun(_sensor::getVersion, 0));
        builder.append(Invoke.secureRun(_sensor::getType, 0));
        builder.append(Invoke.secureRun(_sensor::getResolution, (float) 0));
        builder.append(Invoke.secureRun(_sensor::getMaximumRange, (float) 0));

        return builder.toString();
    }
}
