/*
 * Lazily created singleton holding one ActivityListener slot that callers set and read to pass an
 * Activity along.
 */
package com.didi.sdk.immersive;

import android.app.Activity;

public class ImmersiveManager {

    public static ImmersiveManager instance;

    public ActivityListener activityListener;

    private ImmersiveManager() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    synchronized public static ImmersiveManager getInstance() {
        if (instance == null) {
            instance = new ImmersiveManager();
        }
        return instance;
    }

    public ActivityListener getActivityListener() {
        return activityListener;
    }

    /**
     * Overwrites any earlier listener; passing null clears it.
     */
    public void setActivityListener(ActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    public interface ActivityListener {
        void onActivity(Activity activity);
    }
}
