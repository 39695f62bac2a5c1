/*
 * Map and address helpers. They cover point distance, coordinate-type codes, screen size, hiding
 * the keyboard, a one-second request throttle, and conversion between RpcPoi and StoredAddress for
 * caching rec/sug results. convertPoisToStorage keeps only valid POIs and stamps each one with the
 * given timestamp, source, type and tag. convertStorageToPois rebuilds RpcPoi objects with a fixed
 * srctag. lastThrottleTime is static, so every caller of isRequestAllowed shares one throttle
 * window.
 */
package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.util.BitmapUtil;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.util.ServiceLocator;
import com.sdk.address.address.storage.StoredAddress;
import com.sdk.address.fastframe.ListUtils;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.List;

public class MapAddressUtils {
    private static final int DEFAULT_SUG_LIMIT = 30;
    private static final String EFFECTIVE_TIME_LIMIT_KEY = "android_startpoint_effective_time_limit";
    private static final String EFFECTIVE_DISTANCE_KEY = "effective_distance";
    private static final int ONE_SECOND_MS = 1000;
    private static final float DEFAULT_ZOOM_LEVEL = 17.0f;
    private static final String STARTPOINT_DISTANCE_KEY = "android_startpoint_effective_distance";
    private static final String DEFAULT_LEVEL_KEY = "default_level";
    /**
     * 5 * 60 * 1000 = 300000 ms.
     */
    private static final int FIVE_MINUTES_MS = 5 * 60 * ONE_SECOND_MS;
    private static final String FIRST_PAGE_LEVEL_KEY = "android_map_firstpage_viewlevel";
    private static final String EFFECTIVE_TIME_KEY = "effective_time";

    /** 节流时间 */
    private static long lastThrottleTime = 0;

    /** 两点之间的距离 */
    public static double getDistance(LatLng from, LatLng to) {
        float[] results = new float[1];
        // Location.distanceBetween writes the distance in meters into results[0]. The float is
        // then widened to double.
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
        return results[0];
    }

    /** 坐标类型转 code：bd09 → 1，wgs84 → 3，其余 → 2 */
    public static int coordTypeToCode(String type) {
        // Null or empty gives 2. This check also keeps null out of the String switch below, which
        // would throw NullPointerException.
        if (TextUtils.isEmpty(type)) {
            return 2;
        }

        // "gcj02" and any unknown string share the default branch and map to 2.
        switch (type) {
            case "gcj02":
            default:
                return 2;
            case "bd09":
                return 1;
            case "wgs84":
                return 3;
        }
    }

    /** code 转坐标类型：1 → bd09，3 → wgs84，其余 → gcj02 */
    public static String codeToCoordType(int code) {
        String type;
        // Inverse of coordTypeToCode for 1, 2 and 3. Any other code becomes "gcj02", so a round
        // trip turns 5 into "gcj02" and then into 2.
        switch (code) {
            case 2:
            default:
                type = "gcj02";
                break;
            case 1:
                type = "bd09";
                break;
            case 3:
                type = "wgs84";
                break;
        }
        return type;

    }

    /**
     * Google maps use "wgs84". Every other vendor, including null, gets "gcj02".
     */
    public static String getCoordinateType(MapVendor vendor) {
        String type = "gcj02";
        if (vendor == MapVendor.GOOGLE) {
            type = "wgs84";
        }

        return type;
    }

    public static boolean checkFlag(final String flag, boolean flagValue) {
        return false;
    }

    public static void hideKeyboard(Context context, View view) {
        // Null context or null view makes this a no-op. Flag 0 passes no extra hide options.
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) ServiceLocator.getSystemService(context, Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 新城市列表页开关
     */
    public static boolean isNewCityListEnabled() {
        return Apollo.getToggle("map_new_city_list_page").allow();
    }

    public static boolean isSameCity(RpcCity city, RpcCity oldCity) {
        // Two nulls count as the same city and a single null does not. Otherwise only cityId is
        // compared.
        if (city == null || oldCity == null) {
            return city == null && oldCity == null;
        }
        return city.cityId == oldCity.cityId;
    }

    /**
     * 节流
     */
    public static boolean isRequestAllowed() {
        long now = System.currentTimeMillis();
        // lastThrottleTime is updated on every call, including rejected ones. lastThrottleTime
        // starts at 0, so the first call is allowed. With later calls at 800 ms intervals, each
        // gap is 800 < 1000, so every one of them is rejected.
        boolean allowed = (now - lastThrottleTime) >= ONE_SECOND_MS;
        lastThrottleTime = now;
        return allowed;
    }

    public static int getScreenHeight(Context context) {
        // Sizes are in pixels of the default display.
        return ((WindowManager) ServiceLocator.getSystemService(context, Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        return ((WindowManager) ServiceLocator.getSystemService(context, Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    public static boolean isLargeScreen(Context context) {
        if (context == null) {
            return false;
        }
        WindowManager wm = (WindowManager) ServiceLocator.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Both thresholds are strict: 1920x1080 is large, but exactly 1000x750 is not.
        return outMetrics.heightPixels > 1000 && outMetrics.widthPixels > 750;
    }

    public static boolean isRecSugEmpty(RpcRecSug recSug) {
        if ((recSug == null || ListUtils.isEmpty(recSug.result))) {
            return true;
        }

        // Only the first result is checked. A list whose first POI is invalid counts as empty even
        // if later POIs are valid.
        return !ListUtils.isEmpty(recSug.result) && !recSug.result.get(0).isValid();
    }

    public static List<StoredAddress> convertPoisToStorage(List<RpcPoi> pois, long timestamp,
            String source, int type, String tag) {
        List<StoredAddress> storedAddresses = new ArrayList<>();
        // Null and invalid POIs are skipped, so the output can be shorter than the input. The
        // output is never null, and empty input gives an empty list.
        if(!ListUtils.isEmpty(pois)){
            for (RpcPoi rpcPoi : pois) {
                if (rpcPoi != null && rpcPoi.isValid()) {
                    StoredAddress address = poiToStorage(rpcPoi, timestamp, source, type, tag);
                    storedAddresses.add(address);
                }
            }
        }
        return storedAddresses;
    }
    public static List<RpcPoi> convertStorageToPois(List<StoredAddress> storedAddresses) {
        List<RpcPoi> rpcPois = new ArrayList<>();
        if(!ListUtils.isEmpty(storedAddresses)){
            for (StoredAddress address : storedAddresses) {
                // Null entries are skipped. The result is an empty list, not null, for empty
                // input.
                if(address !=null){
                    RpcPoi poi = storageToPoi(address);
                    rpcPois.add(poi);
                }
            }
        }
        return rpcPois;
    }
    private static RpcPoi storageToPoi(StoredAddress data) {
        RpcPoi poi =null;
        if (data != null) {
            poi = new RpcPoi();
            RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
            baseInfo.city_id = data.getCityId();
            baseInfo.city_name = data.getCityName();
            baseInfo.address = data.getAddress();
            baseInfo.addressAll = data.getAddressAll();
            baseInfo.displayname = data.getDisplayName();
            baseInfo.fullname = data.getFullName();
            // A fixed srctag marks each POI as rebuilt from cache. The timestamp, source, type and
            // tag saved by poiToStorage are not copied back.
            baseInfo.srctag = "android_recsug_na_cache_default";
            baseInfo.lat = data.getLat();
            baseInfo.lng = data.getLng();
            baseInfo.coordinate_type = data.getCoordinateType();
            baseInfo.poi_id = data.getPoiId();
            poi.searchId = data.getSearchId();
            poi.base_info = baseInfo;


        }
        return poi;
    }

    private static StoredAddress poiToStorage(RpcPoi poi, long timestamp, String source, int type, String tag) {
        StoredAddress addressInfo = null;
        // Returns null for a null or invalid POI. convertPoisToStorage filters those out first, so
        // it only ever adds non-null entries.
        if (poi != null && poi.isValid()) {
            addressInfo = new StoredAddress();
            addressInfo.setTimestamp(timestamp);
            addressInfo.setCityId(poi.base_info.city_id);
            addressInfo.setCityName(poi.base_info.city_name);
            addressInfo.setAddress(poi.base_info.address);
            addressInfo.setAddressAll(poi.base_info.addressAll);
            addressInfo.setDisplayName(poi.base_info.displayname);
            addressInfo.setFullName(poi.base_info.fullname);
            addressInfo.setLat(poi.base_info.lat);
            addressInfo.setLng(poi.base_info.lng);
            addressInfo.setCoordinateType(poi.base_info.coordinate_type);
            addressInfo.setPoiId(poi.base_info.poi_id);
            addressInfo.setSource(source);
            addressInfo.setType(type);
            addressInfo.setTag(tag);
        }
        return addressInfo;
    }

    public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        if (context == null) {
            return bitmap;
        }
        // The density is divided by 3, so a density-3.0 screen keeps the bitmap as is. At density
        // 2.0 the factor is about 0.667, so a 90 px bitmap becomes 60 px. bitmap must be non-null
        // whenever the factor is not exactly 1.
        float density = context.getResources().getDisplayMetrics().density / 3f;
        if (Float.compare(density, 1.0f) != 0) {
            return BitmapUtil.scale(bitmap, density * bitmap.getWidth(), density * bitmap.getHeight(),
                    ImageView.ScaleType.CENTER_CROP, true);
        }
        return bitmap;
    }
}
