/*
 * Lists every sensor that SensorManager reports, joins the per-sensor text from SensorInfo, and
 * caches an encoding of that text from CryptoHelper as "SensorsHash" along with the number of
 * sensors as "SensorsCount". start() runs the loop, writes both entries, and then notifies
 * CollectorExecutionManager.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.collectors.sensors.SensorInfo;
import sale.clear.behavior.android.helpers.CryptoHelper;
import sale.clear.behavior.android.helpers.StringHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

public class SensorsCollector extends VariablesCache implements Collector {

    private final Context mContext;


    public SensorsCollector(final Context context) {
        super(context);
        mContext = context;
    }

    private void addHash(StringBuilder sensorInfo) {
        // With no sensors the builder stays empty, so no SensorsHash entry is written, while
        // SensorsCount is still cached as "0".
        if (StringHelper.isNotNullOrEmpty(sensorInfo)) {
            super.addCache("SensorsHash", CryptoHelper.EncodeString(sensorInfo.toString()));
        }
    }

    private List<Sensor> getAllSensors() {
        SensorManager sensorManager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        // TYPE_ALL asks for sensors of every type rather than one kind.
        return sensorManager.getSensorList(Sensor.TYPE_ALL);
    }

    private String getSensorInfoText(Sensor sensor) {
        SensorInfo SensorInfo = new SensorInfo(sensor);
        return SensorInfo.getInfo();
    }

    @Override
    public void start() {
        final List<Sensor> allSensors = getAllSensors();
        final StringBuilder sensorInfo = new StringBuilder();
        // The counter rises once per loop pass, so it ends equal to the list size.
        AtomicInteger counter = new AtomicInteger();
        // The list order sets the concatenation order and therefore the encoded value.
        for (final Sensor sensor : allSensors) {
            sensorInfo.append(getSensorInfoText(sensor));
            counter.getAndIncrement();
        }
        addHash(sensorInfo);
        addSensorCount(counter.get());
        CollectorExecutionManager.collectFinished(SensorsCollector.class);
    }

    private void addSensorCount(int Count) {
        super.addCache("SensorsCount", String.valueOf(Count));
    }
}
