/*
 * Averages thermal-zone readings into one Celsius value returned under the key "CpuTemperature".
 * The readings are in millidegrees Celsius, one per line. Every line is consumed until end of
 * stream, and empty lines are skipped.
 */
package sale.clear.behavior.android.collectors.cpu.readers;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import sale.clear.behavior.android.helpers.StringHelper;

public final class CpuTemperatureKeyPairValueReader extends KeyPairValueReader {
  @Override
  protected String getPathName() {
    return "sys/class/thermal/thermal_zone*/temp";
  }

  private String getTemperatureValue(BufferedReader bufferedReader) throws IOException {
    double sum = 0;
    double temp;
    int count = 0;

    String currentTemp;
    // Average over all non-empty readings
    while ((currentTemp = bufferedReader.readLine()) != null) {
      if (StringHelper.isNotNullOrEmpty(currentTemp)) {
        double milliCelsius = Double.parseDouble(currentTemp);
        // Each reading is divided by 1000 before summing, so "45000" and "47000" average to 46.0.
        temp = convertMilliCelsiusToCelsius(milliCelsius);

        sum += temp;
        count++;
      }
    }

    // With no usable lines, count stays 0, so the division is skipped and "0.0" is returned
    // instead of NaN.
    return Double.toString((count > 0) ? sum / count : 0);
  }

  @Override
  protected Map<String, String> getBufferedReaderValues(BufferedReader bufferedReader) throws IOException {
    String value = getTemperatureValue(bufferedReader);

    HashMap<String, String> cpuTemperature = new HashMap<>();
    cpuTemperature.put("CpuTemperature", value);
    return cpuTemperature;
  }

  private double convertMilliCelsiusToCelsius(double milliCelsius) {
    return milliCelsius / 1000;
  }
}
