/*
 * Records the first ambient light reading as LightLevel in the variables cache. start registers
 * for light events, and stop unregisters and reports completion.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

public class LightLevelCollector extends VariablesCache implements SensorEventListener, Collector, CollectorStop {

    private final SensorManager mSensorManager;
    private final Sensor mLightSensor;
    /**
     * Set after the first stored reading, so later events are ignored until the object is
     * discarded.
     */
    private Boolean collected = false;

    public LightLevelCollector(Context context) {
        super(context);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_LIGHT && !collected) {
            // values[0] of a light event is the illuminance in lux, stored as text such as
            // "120.0".
            addCache("LightLevel", String.valueOf(sensorEvent.values[0]));
            collected = true;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // no-op
    }

    @Override
    public void stop() {
        mSensorManager.unregisterListener(this);
        // Completion is reported here even if no reading arrived, in which case LightLevel is
        // absent.
        CollectorExecutionManager.collectFinished(LightLevelCollector.class);
    }

    @Override
    public void start() {
        mSensorManager.registerListener(this, mLightSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }
}
