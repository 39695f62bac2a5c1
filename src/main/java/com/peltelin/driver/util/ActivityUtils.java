/*
 * Static helpers that use ActivityManager, reached through the application context of
 * DriverApplication, to tell whether a given activity class is on top or the app's main process is
 * in the foreground. They also check whether an Activity reference is finishing or destroyed, and
 * pin a Resources object's font scale to 1. The methods share no state and can be called in any
 * order.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogManager;
import com.peltelin.driver.app.DriverApplication;

import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Compares the fully qualified class name of the top activity in the most recent task; a null
     * or empty target returns false at once.
     */
    public static boolean isActivityVisible(String targetClassName) {
        String topClassName = "";
        if (TextUtils.isEmpty(targetClassName)) {
            return false;
        }
        Context context = DriverApplication.getInstance().getApplicationContext();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // An empty task list or a null topActivity throws inside this block, and the catch logs it
        // and falls through to false; a null ActivityManager also ends in false, because
        // equals(null) is false.
        try {
            topClassName = mActivityManager != null ? mActivityManager.getRunningTasks(1).get(0).topActivity.getClassName() : null;
            if (targetClassName.equals(topClassName)) {
                return true;
            }
        } catch (Exception e) {
            LogManager.getInstance().log("isActivityVisible exception");
        }
        return false;
    }

    public static boolean isAppInForeground() {
        Context context = DriverApplication.getInstance().getApplicationContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            String packageName = context.getPackageName();
            // Only the process whose name equals the package name counts, so a foreground
            // secondary process with a suffixed name does not make this true.
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isActivityInvalid(Activity activity) {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone; a null
        // activity counts as invalid.
        return activity == null || activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
    }

    public static Resources resetFontScale(Resources resources) {
        try {
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                // The live Configuration is edited in place, e.g. a system scale of 1.3 becomes
                // 1.0 before the resources are updated; the same object is returned even if the
                // update throws, and null in gives null out.
                if (configuration != null && configuration.fontScale != 1f) {
                    configuration.fontScale = 1f;
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            }
        } catch (Exception e) {
            // Do nothing.
        }
        return resources;
    }
}
