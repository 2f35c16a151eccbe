/*
 * Watches the accelerometer and records Movement as positive the first time acceleration departs
 * from standard gravity by more than 2. start registers the listener, and stop unregisters it and
 * reports completion.
 */
package sale.clear.behavior.android.collectors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import sale.clear.behavior.android.cache.VariablesCache;
import sale.clear.behavior.android.helpers.ConverterHelper;
import sale.clear.behavior.android.manager.CollectorExecutionManager;

public class MovementCollector extends VariablesCache implements Collector, CollectorStop, SensorEventListener {

    private final SensorManager sensorManager;
    private final Sensor accelerometer;

    /**
     * Becomes true after the first detection, so Movement is written at most once.
     */
    private Boolean collected = false;

    public MovementCollector(Context context) {
        super(context);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    private void setMovement(Boolean moves) {
        addCache("Movement", String.valueOf(ConverterHelper.ToBit(moves)));
        collected = true;

    }

    /**
     * The magnitude of the acceleration is compared with standard gravity, so a device at rest
     * in any orientation stays below the threshold of 2.
     */
    private boolean getMovement(SensorEvent sensorEvent) {
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // The sum of squares is never negative, so sqrt never returns NaN.
        float mAccel = Math.abs((float) Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        // For example, readings of (3, 4, 12) give a magnitude of 13 and a deviation of about
        // 3.19, which counts as movement. A device at rest reads about 9.81, giving roughly 0.
        return (mAccel > 2);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Only positive results are written. If the device never moves, Movement is absent when
        // stop runs.
        if (getMovement(sensorEvent) && !collected) {
            setMovement(true);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void stop() {
        sensorManager.unregisterListener(this);
        CollectorExecutionManager.collectFinished(MovementCollector.class);
    }

    @Override
    public void start() {
        // SENSOR_DELAY_UI delivers events faster than SENSOR_DELAY_NORMAL, so short shakes are
        // more likely to be sampled.
        sensorManager.registerListener(this,
                accelerometer, SensorManager.SENSOR_DELAY_UI);
    }
}
