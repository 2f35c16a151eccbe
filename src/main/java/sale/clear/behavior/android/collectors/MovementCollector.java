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
     * Each axis is squared with its sign kept, so opposite axes can cancel; for example x=3, y=0,
     * z=-1 gives sqrt(9-1) about 2.83, above the threshold of 2.
     */
    private boolean getMovement(SensorEvent sensorEvent) {
        float x = sensorEvent.values[0];
        float y = sensorEvent.values[1];
        float z = sensorEvent.values[2];
        // A negative total makes sqrt return NaN, and NaN > 2 is false.
        float mAccel = (float) Math.sqrt(x * x * Math.signum(x) + y * y * Math.signum(y) + z * z * Math.signum(z));
        return (mAccel > 2);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Only true is ever stored, and only once; no movement leaves Movement unset.
        if (getMovement(sensorEvent) && !collected) {
            setMovement(true);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void stop() {
        // Stops updates and reports completion whether or not movement was seen.
        sensorManager.unregisterListener(this);
        CollectorExecutionManager.collectFinished(MovementCollector.class);
    }

    @Override
    public void start() {
        sensorManager.registerListener(this,
                accelerometer, SensorManager.SENSOR_DELAY_UI);
    }
}
