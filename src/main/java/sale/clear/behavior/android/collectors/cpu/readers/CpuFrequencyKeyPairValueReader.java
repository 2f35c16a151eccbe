/*
 * Reads CPU 0's current scaling frequency from sysfs. Returns it as a one-entry map under
 * "CpuFrequency", with the number formatted by Double.toString.
 */
package sale.clear.behavior.android.collectors.cpu.readers;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import sale.clear.behavior.android.helpers.StringHelper;

public final class CpuFrequencyKeyPairValueReader extends KeyPairValueReader {
  @Override
  protected String getPathName() {
    return "/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq";
  }

  private String getCurrentFrequencyValue(BufferedReader bufferedReader) throws IOException {
    String line = bufferedReader.readLine();
    // Only the first line is read. A null or empty line gives "0.0", while "1800000" gives
    // "1800000.0". A non-numeric line throws NumberFormatException.
    double cpuFreq = (StringHelper.isNotNullOrEmpty(line)) ? Double.parseDouble(line) : 0;

    return Double.toString(cpuFreq);
  }

  @Override
  protected Map<String, String> getBufferedReaderValues(BufferedReader bufferedReader) throws IOException {
    String value = getCurrentFrequencyValue(bufferedReader);

    HashMap<String, String> cpuFrequency = new HashMap<>();
    cpuFrequency.put("CpuFrequency", value);
    return cpuFrequency;
  }
}
