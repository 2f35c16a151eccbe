/*
 * Detects whether the device is being handled, using three sensors: a proximity reading closer
 * than the sensor's maximum range, or a roll beyond 45 degrees computed from accelerometer and
 * magnetometer data. Either condition writes HandMovement to the variables cache. start registers
 * the sensors, and the sensor callbacks update the readings. Completion is reported only by stop,
 * which unregisters everything.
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

public class HandMotionCollector extends VariablesCache implements Collector, CollectorStop, SensorEventListener {

    private final SensorManager mSensorManager;
    private final Sensor mProximitySensor;
    private final Sensor mAccelerometerSensor;
    private final Sensor mMagnetometerSensor;
    /**
     * Reused buffers: readings are copied into them, and the orientation is recomputed in place to
     * avoid allocating per event.
     */
    private final float[] mAccelerometerReading = new float[3];
    private final float[] mMagnetometerReading = new float[3];
    private final float[] mRotationMatrix = new float[9];
    private final float[] mOrientationAngles = new float[3];
    private Boolean collected = false;

    public HandMotionCollector(Context context) {
        super(context);
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device lacks that sensor type.
        mProximitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        mAccelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    private void updateOrientationAngles() {
        // The magnetometer array is filled from magnetic field events.
        SensorManager.getRotationMatrix(mRotationMatrix, null, mAccelerometerReading, mMagnetometerReading);
        // getOrientation yields azimuth, pitch and roll in radians. Index 2 is the roll tested
        // below.
        SensorManager.getOrientation(mRotationMatrix, mOrientationAngles);
        // The threshold is π/4 in either direction; a roll of 0.9 rad (about 52°) or -0.9 rad
        // triggers, while 0.5 rad does not.
        if (Math.abs(mOrientationAngles[2]) > (Math.PI / 4) && !collected) {
            setHandOn();
        }

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_PROXIMITY:
                // A reading below the maximum range means something is near; for example, a sensor
                // with a 5 cm maximum that reports 0 counts as a hand.
                if (sensorEvent.values[0] < mProximitySensor.getMaximumRange()) {
                    setHandOn();
                }
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                // Only the latest magnetic reading is stored. Orientation is recomputed on
                // accelerometer events, which then use this reading.
                System.arraycopy(sensorEvent.values, 0, mMagnetometerReading,
                        0, mMagnetometerReading.length);
                break;
            case Sensor.TYPE_ACCELEROMETER:
                System.arraycopy(sensorEvent.values, 0, mAccelerometerReading,
                        0, mAccelerometerReading.length);

                // The orientation check therefore runs at the accelerometer's event rate.
                updateOrientationAngles();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // no-op
    }

    @Override
    public void start() {
        mSensorManager.registerListener(this, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        mSensorManager.registerListener(this, mMagnetometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void stop() {
        // Unregistering all sensors and then reporting completion happens only here, not once a
        // value is found.
        mSensorManager.unregisterListener(this);
        CollectorExecutionManager.collectFinished(HandMotionCollector.class);
    }

    private void setHandOn() {
        // Only the positive value is ever written. When nothing is detected, the key stays absent.
        addCache("HandMovement", String.valueOf(ConverterHelper.ToBit(true)));
    }
}
