/*
 * Reads remote Apollo toggles and turns them into values with local fallbacks. Each getter fetches
 * a toggle by name. When the toggle is allowed, it reads a named parameter from the toggle's
 * experiment with a default; otherwise it returns the default. Nothing is cached, so each call
 * queries Apollo again. getSugFailCount and getCitySavedCount read the same toggle,
 * GRAY_REC_SUG_CACHE_KEY, so switching it affects both.
 */
package com.sdk.address.util;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;

/**
 * Apollo 开关的统一管理类
 */
public class ApolloConfig {

    private static final float DEFAULT_MAP_LEVEL = 17.0f;

    private static final String NORMAL_MAP_LEVEL_KEY = "normal_maplevel";

    private static final String BEST_VIEW_LEVEL_KEY = "map_confirmstart_bestview_maplevel_android";

    private static final String GRAY_REC_SUG_CACHE_KEY = "gray_map_use_recsug_cache";

    private static final String CITY_SAVED_COUNT_KEY = "citysavedcount";

    private static final String SUG_FAIL_COUNT_KEY = "sugfailcount";

    private static final String DROPOFF_WAYPOINT_ENTRANCE_KEY = "map_dropoff_confirm_entrance_waypoint";

    /**
     * Non-final fallbacks of 3, used both when the toggle is off and when the experiment lacks the
     * parameter.
     */
    private static int defaultCitySavedCount = 3;

    private static int defaultSugFailCount = 3;

    public static float getBestViewMapLevel() {
        // The toggle is looked up by BEST_VIEW_LEVEL_KEY, but the parameter is read under
        // NORMAL_MAP_LEVEL_KEY. Without that parameter the result stays 17.0.
        Toggle toggle = Apollo.getToggle(BEST_VIEW_LEVEL_KEY);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(NORMAL_MAP_LEVEL_KEY, DEFAULT_MAP_LEVEL);
        } else {
            return DEFAULT_MAP_LEVEL;
        }
    }

    public static boolean isDragMapNativeEnabled() {
        return Apollo.getToggle(AddressConstants.NATIVE_MAP_END_DRAG_MAP).allow();
    }

    /**
     * 是否使用 rec sug 缓存
     * @return the boolean
     */
    public static boolean enableRecSugCache() {
        Apollo.getToggle(GRAY_REC_SUG_CACHE_KEY);
        return true;
    }

    public static int getSugFailCount() {
        // Returns the experiment's "sugfailcount", or 3 when the toggle is off or the parameter is
        // absent.
        Toggle toggle = Apollo.getToggle(GRAY_REC_SUG_CACHE_KEY);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(SUG_FAIL_COUNT_KEY, defaultSugFailCount);
        } else {
            return defaultSugFailCount;
        }
    }

    public static int getCitySavedCount() {
        // Same toggle as getSugFailCount, but reads "citysavedcount" instead.
        Toggle toggle = Apollo.getToggle(GRAY_REC_SUG_CACHE_KEY);
        if (toggle.allow()) {
            return toggle.getExperiment().getParam(CITY_SAVED_COUNT_KEY, defaultCitySavedCount);
        } else {
            return defaultCitySavedCount;
        }
    }

    public static boolean isLogoViewEnabled() {
        // Toggle names here are inline literals rather than constants. A rename must be made at
        // this call site.
        return Apollo.getToggle("gray_map_logo_view").allow();
    }

    public static boolean isAssistantRecShown() {
        return Apollo.getToggle("gray_map_assistant_recshow").allow();
    }

    public static boolean isOldNewDropoffEnabled() {
        Toggle toggle = Apollo.getToggle("wyc_old_and_new_dropoff_confirm_NA_switch");
        if (toggle.allow()) {
            // Only a parameter value of exactly 1 enables the feature. A missing parameter falls
            // back to 0, so it returns false, as does any other value.
            if(toggle.getExperiment().getParam("is_new",0) == 1){
                return true;
            }
        }
        return false;
    }

}
