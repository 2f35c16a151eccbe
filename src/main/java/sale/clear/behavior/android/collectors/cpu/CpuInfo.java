/*
 * Gathers CPU details from key-value maps produced by two readers. One map from the cpuinfo reader
 * feeds the architecture, core and hardware setters, and a separate frequency reader supplies the
 * current frequency. Nothing is read until start is called, so every getter returns null before
 * then. Each setter is passed to Invoke.secureRun on its own.
 */
package sale.clear.behavior.android.collectors.cpu;

import android.os.Build;

import java.util.Map;

import sale.clear.behavior.android.collectors.cpu.readers.CpuFrequencyKeyPairValueReader;
import sale.clear.behavior.android.collectors.cpu.readers.CpuInfoKeyPairValueReader;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.helpers.StringHelper;

public class CpuInfo {
    private String mArchitectureRevision;
    private String mCores;
    private String mCurrentFrequency;
    private String mManufacturer;
    private String mModel;

    private void setArchitecture(Map<String, String> cpuInfo) {
        // Uses the first supported ABI: with arm64-v8a and CPU revision 4 the result is
        // arm64-v8a-4, and without a revision it is just the ABI.
        String currentCpuABI = Build.SUPPORTED_ABIS[0];
        StringBuilder builder = new StringBuilder();
        builder.append(currentCpuABI);
        String cpuRevision = getRevision(cpuInfo);
        if (StringHelper.isNotNullOrEmpty(cpuRevision)) {
            builder.append("-");
            builder.append(cpuRevision);
        }
        mArchitectureRevision = builder.toString();
    }

    private void setCpuCores(Map<String, String> cpuInfo) {
        // Falls back to the cpu cores key only when CPU architecture is missing or empty.
        mCores = cpuInfo.get("CPU architecture");
        if (StringHelper.isNullOrEmpty(mCores)) {
            mCores = cpuInfo.get("cpu cores");
        }
    }

    private void setCpuModel(String[] values) {
        // When the hardware value has no comma, the model is left as it was.
        if (values.length > 1) {
            mModel = values[1].trim();
        }
    }

    private void setCurrentFrequency() {
        CpuFrequencyKeyPairValueReader cpuFrequencyReader = new CpuFrequencyKeyPairValueReader();
        Map<String, String> cpuFrequency = cpuFrequencyReader.getReadValues();
        // Only the CpuFrequency entry of the frequency map is used.
        mCurrentFrequency = cpuFrequency.get("CpuFrequency");
    }

    /**
     * A non-empty Hardware value is split on commas, so Vendor, Model X gives manufacturer Vendor
     * and model Model X; otherwise the vendor_id and model name keys are read instead.
     */
    private void setHardwareInfo(Map<String, String> cpuInfo) {
        String hardware = cpuInfo.get("Hardware");
        if (StringHelper.isNullOrEmpty(hardware)) {
            mManufacturer = Invoke.secureRun(() -> cpuInfo.get("vendor_id"));
            mModel = Invoke.secureRun(() -> cpuInfo.get("model name"));
        } else if (StringHelper.isNotNullOrEmpty(hardware)) {
            String[] values = hardware.split(",");
            mManufacturer = values[0];
            setCpuModel(values);
        }
    }

    private void setInfo() {
        CpuInfoKeyPairValueReader cpuInfoReader = new CpuInfoKeyPairValueReader();
        Map<String, String> cpuInfo = cpuInfoReader.getReadValues();
        Invoke.secureRun(() -> setArchitecture(cpuInfo));
        Invoke.secureRun(() -> setCpuCores(cpuInfo));
        Invoke.secureRun(() -> setHardwareInfo(cpuInfo));
        Invoke.secureRun(() -> setCurrentFrequency());
    }

    private String getRevision(Map<String, String> cpuInfo) {
        return cpuInfo.get("CPU revision");
    }

    public String getArchitectureRevision() {
        return mArchitectureRevision;
    }

    public String getCpuCores() {
        return mCores;
    }

    public String getCurrentFrequency() {
        return mCurrentFrequency;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getModel() {
        return mModel;
    }

    public void start() {
        setInfo();
    }
}
