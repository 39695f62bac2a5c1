/*
 * Keeps one shared object that turns orientation-sensor readings into a smoothed heading and
 * passes it to registered HeadingListeners along with the raw pitch and roll. A second source, the
 * screen-rotation callback, only records the latest rotation angle. Each sensor reading then uses
 * that angle to shift the heading in landscape. Both sources start when the listener list goes
 * from empty to one entry, and stop when it empties again or when release is called.
 */
package com.didi.common.orientation;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.peltelin.driver.util.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class OrientationProvider extends OrientationEventListener implements SensorEventListener {

    private static OrientationProvider instance;
    private List<HeadingListener> listeners = new ArrayList<HeadingListener>();
    private Context context = null;
    /**
     * Last rotation angle in degrees from onOrientationChanged; stays 0 until the first valid
     * event.
     */
    private int orientation;
    /**
     * Running average of accepted headings; starts at 0.
     */
    private float smoothedHeading;

    private OrientationProvider(Context context) {
        super(context, SensorManager.SENSOR_DELAY_NORMAL);
        this.context = context;
    }

    public static OrientationProvider getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used; later arguments are ignored until release
            // clears the instance.
            instance = new OrientationProvider(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Clears all listeners and stops both event sources. The context and the cached instance are
     * then dropped, so the next getInstance builds a fresh one.
     */
    public void release() {
        listeners.clear();
        try {
            disable();
            SensorManager sensorManager =
                    (SensorManager) ServiceLocator.getSystemService(context, Context.SENSOR_SERVICE);
            List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
            // Unregisters only when an orientation sensor exists, matching the condition under
            // which addListener registered.
            if (!list.isEmpty()) {
                sensorManager.unregisterListener(this);
            }
        }catch(Exception ignored){
        }
        context = null;
        instance = null;
    }
    
    public void addListener(HeadingListener listener) {
        // Duplicates are ignored, and the sources start only on the step from zero to one
        // listener, so they are registered once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            if (listeners.size() == 1) {
                try {
                    enable();
                    SensorManager sensorManager =
                            (SensorManager) ServiceLocator.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);

                    if (!list.isEmpty()) {
                        // Only the first orientation sensor is used, at UI rate; an exception here
                        // is swallowed and the listener stays added.
                        sensorManager.registerListener(this, list.get(0), SensorManager.SENSOR_DELAY_UI);
                    }
                }catch(Exception ignored){
                }
            }
        }
    }

    public void removeListener(HeadingListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
            // Sources stop only when the last listener leaves; removing an unknown listener does
            // nothing.
            if (listeners.isEmpty()) {
                try {
                    disable();
                    SensorManager sensorManager =
                            (SensorManager) ServiceLocator.getSystemService(context, Context.SENSOR_SERVICE);
                    List<Sensor> list = sensorManager.getSensorList(Sensor.TYPE_ORIENTATION);
                    if (!list.isEmpty()) {
                        sensorManager.unregisterListener(this);
                    }
                }catch(Exception ignored){
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            float heading = event.values[0];
            float pitch = event.values[1];
            float roll = event.values[2];
            // A heading of exactly 0 is dropped without touching the average.
            if (heading == 0) {
                return;
            }
            // a jump of more than 30 degrees resets the smoothing
            if (Math.abs(smoothedHeading - heading) > 30) {
                // The reading becomes the new base but is not delivered: 350 after 10 differs by
                // 340, so listeners hear nothing until a close reading follows.
                smoothedHeading = heading;
                return;
            }
            // Averages with the previous value: 100 then 110 gives 105, which is also kept for the
            // next reading.
            smoothedHeading = (smoothedHeading + heading) / 2;
            heading = smoothedHeading;
            boolean isLandscape = false;
            try {
                // If this lookup throws, isLandscape stays false and the heading is passed on
                // unrotated.
                isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            }catch (Exception e) {
            }
            int orientation = this.orientation;
            try {
                // compensate the heading for the device rotation in landscape
                if (isLandscape) {
                    // Example: rotation 90 with heading 100 gives (100+270)%360 = 10; rotations up
                    // to 45 or from 315 leave the heading unchanged.
                    if (orientation > 45 && orientation <= 135) {
                        heading = (heading + 270) % 360;
                    } else if (orientation > 135 && orientation <= 225) {
                        heading = (heading + 180) % 360;
                    } else if (orientation > 225 && orientation < 315) {
                        heading = (heading + 90) % 360;
                    }
                }

                // Iterating a copy lets a listener add or remove listeners from its callback
                // without breaking the loop.
                List<HeadingListener> stableListeners = new ArrayList<>();
                stableListeners.addAll(listeners);

                for (HeadingListener listener : stableListeners) {
                    // addListener accepts null, so null entries can exist and are skipped here.
                    if (listener == null) {
                        continue;
                    }
                    listener.onHeadingChanged(heading, pitch, roll);
                }
            } catch (OutOfMemoryError ignored) {
            }catch (ArrayIndexOutOfBoundsException ignored){
            }
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Negative values mean the rotation is unknown, as with a device lying flat; the last
        // known angle is kept.
        if (orientation < 0) {
            return;
        }
        this.orientation = orientation;
    }

}
