/*
 * Runs a fixed set of emulator checks (build brand, device, fingerprint, hardware, manufacturer,
 * model, product, and file detection). It records each result in order as the Emulator value and
 * derives a single EmulatorDetected flag from them. Any check that throws counts as not detected,
 * and completion is reported at the end of start.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.emulator.BrandBuildEmulator;
import sale.clear.behavior.android.collectors.emulator.DeviceBuildEmulator;
import sale.clear.behavior.android.collectors.emulator.FileDetectionEmulator;
import sale.clear.behavior.android.collectors.emulator.FingerprintBuildEmulator;
import sale.clear.behavior.android.collectors.emulator.HardwareBuildEmulator;
import sale.clear.behavior.android.collectors.emulator.IBuildEmulator;
import sale.clear.behavior.android.collectors.emulator.ManufacturerBuildEmulator;
import sale.clear.behavior.android.collectors.emulator.ModelBuildEmulator;
import sale.clear.behavior.android.collectors.emulator.ProductBuildEmulator;
import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.helpers.Invoke;
import sale.clear.behavior.android.helpers.StringHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

public class EmulatorCollector extends VariablesCache implements Collector {

    public EmulatorCollector(Context context) {
        super(context);
    }

    private void addEmulator(StringBuilder eDetects) {
        super.addCache("Emulator", eDetects.toString());
    }

    private void addEmulatorDetected(StringBuilder eDetects) {
        super.addCache("EmulatorDetected", String.valueOf(ConverterHelper.ToBit(isEmulator(eDetects))));
    }

    private boolean isEmulator(StringBuilder eDetects) {
        // The flag is set when the combined string contains "1" anywhere, so a single positive
        // check is enough.
        return StringHelper.ContainsIgnoreCase(eDetects.toString(), "1");
    }

    /**
     * The order here fixes where each detector's result sits in the Emulator value, so reordering
     * or inserting detectors changes how that value must be read.
     */
    private List<IBuildEmulator> getEmulatorDetectors() {
        List<IBuildEmulator> emulatorDetectors = new ArrayList<>();
        emulatorDetectors.add(new BrandBuildEmulator());
        emulatorDetectors.add(new DeviceBuildEmulator());
        emulatorDetectors.add(new FingerprintBuildEmulator());
        emulatorDetectors.add(new HardwareBuildEmulator());
        emulatorDetectors.add(new ManufacturerBuildEmulator());
        emulatorDetectors.add(new ModelBuildEmulator());
        emulatorDetectors.add(new ProductBuildEmulator());
        emulatorDetectors.add(new FileDetectionEmulator());
        return emulatorDetectors;
    }

    @Override
    public void start() {
        StringBuilder eDetects = new StringBuilder();

        List<IBuildEmulator> list = Invoke.secureRun(this::getEmulatorDetectors);
        for (IBuildEmulator emulator : list) {
            // A detector that throws yields false instead of stopping the remaining checks.
            boolean detected = (boolean) Invoke.secureRun(emulator::check, false);
            eDetects.append(ConverterHelper.ToBit(detected));
        }
        // Both values come from the same string, so Emulator and EmulatorDetected always agree for
        // one run.
        addEmulator(eDetects);
        addEmulatorDetected(eDetects);

        CollectorExecutionManager.collectFinished(EmulatorCollector.class);
    }
}
