/*
 * Lists every sensor the device reports, keyed by sensor type, and returns an empty map when no
 * SensorManager is available.
 */
package com.didi.vdr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class SensorHelper {
    /** The device's sensors, type to name. */
    public static Map<Integer, String> getSensorList(Context context) {
        Map<Integer, String> sensors = new LinkedHashMap<>();
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                // Sensors of the same type overwrite each other, so the last name listed for a
                // type wins, and the map keeps each type's first-insertion order.
                sensors.put(sensor.getType(), sensor.getName());
            }
        }
        return sensors;
    }
}
