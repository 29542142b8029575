package com.vallazo.dtdauto.motoscanphone.ViewFrm.Motodata.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the ambient light sensor and hands each reading on. A device without a light
 * sensor delivers nothing.
 */
public class SensorHandle implements SensorEventListener {

    public interface LightListener {
        void onLightDataChanged(float[] data, float lux);
    }

    private SensorManager mSensorManager;
    private Sensor mLightSensor;
    private LightListener mLightListener;

    public SensorHandle(Activity activity) {
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager != null) {
            mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        }
    }

    /**
     * Registers for light readings; a second call replaces the listener.
     */
    public void startLightListening(LightListener listener) {
        stopListening();
        mLightListener = listener;
        if (mSensorManager != null && mLightSensor != null) {
            mSensorManager.registerListener(this, mLightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stopListening() {
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(this);
        }
        mLightListener = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (mLightListener != null && event.sensor.getType() == Sensor.TYPE_LIGHT) {
            // values[0] is the illuminance in lux.
            mLightListener.onLightDataChanged(event.values, event.values[0]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
