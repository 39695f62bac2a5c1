/*
 * Picks a MapVendor for the running app from its package name, and reads a few feature toggles
 * through ToggleCenter. selectVendor walks a chain of package checks, some of which also consult a
 * toggle. When nothing in the chain decides, it falls back to the caller's vendor, or to DIDI. The
 * other methods each read one toggle by its string key and return its flag or parameter, and no
 * state is kept between calls.
 */
package com.didi.common.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.ToggleCenter;
import com.didichuxing.security.safecollector.AppInfoCollector;

/**
 * 地图厂商选择器
 */
public class MapVendorSelector {


    private static final String didiGlobalName = "didiglobal";
    private static final String didiVendorName = "didi";
    private static final String tencentVendor = "tencent";

    //司机包
    private static final String didiDriverPackage = "com.didiglobal.driver";
    private static final String didiDriverAuPackage = "com.didiglobal.driver.au";

    //乘客包
    private static final String psngerPackage = "com.sdu.didi.psnger";
    private static final String mapRouterDemoPackage = "com.didichuxing.map.maprouter.demo";
    private static final String mapRouterDemoGlobalPackage = "com.didichuxing.map.maprouter.demo.global";
    private static final String app99PaxPackage = "com.app99.pax";

    //gsui包
    private static final String gsuiPackage = "com.sdu.didi.gsui";
    private static final String gsuiTwPackage = "com.sdu.didi.gsui.tw";
    private static final String gsuiJpPackage = "com.sdu.didi.gsui.jp";
    private static final String gsuiHkPackage = "com.sdu.didi.gsui.hk";

//demo

    private static final String mapRouterDemoTwPackage = "com.didichuxing.map.maprouter.demo.tw";
    private static final String mapRouterDemoJpPackage = "com.didichuxing.map.maprouter.demo.jp";
    private static final String mapRouterDemoHkPackage = "com.didichuxing.map.maprouter.demo.hk";

    private static final String shareTrackPackage = "com.didi.sharetrack";


    private static final String didiProviderPackage = "com.didichuxing.provider";
    private static final String app99DriverPackage = "com.app99.driver";


    //灰度开关
    private static final String sofaDriverDidiMapToggle = "sofa_driver_didi_map";
    private static final String newMapTypeToggle = "didimap_android_new_map_type_toggle";
    private static final String psgerNewMapTypeToggle = "didimap_android_psger_new_maptype_toggle";

    //开关
    private static final String mapTypeKey = "map_type";
    /**
     * Read by isMapTypeToggleEnabled.
     */
    private static final String mapTypeToggle = "didimap_android_map_type_toggle";
    private static final String passengerMapTypeToggle = "didimap_android_passenger_maptype_toggle";


    /*****************************灰度开关**********************************/
    private static final String hwiNaviBobaoToggle = "didimap_android_hwi_navi_bobao_toggle";
    private static final String hawaiiGoogleTileToggle = "hawaii_show_google_tile_toggle";
    /**
     * Its experiment carries the NAVI_FEATURE parameter read by getNaviFeature.
     */
    private static final String hwiNaviFeatureToggle = "didimap_android_hwi_navi_feature_toggle";
    private static final String naviFeatureKey = "NAVI_FEATURE";


    /**
     * Branches are tried in order and the first matching one decides. A branch may leave vendor
     * null, as the provider branch does when its toggle is off, and that sends the call to the
     * fallback at the end.
     */
    public static MapVendor selectVendor(MapVendor frontVendor, Context context) {
        // An absent context gives an empty package name, which matches no branch, so the result is
        // frontVendor or DIDI.
        MapVendor vendor = null;
//获取当前应用包名
        String packageName = context != null && context.getApplicationContext() != null ? AppInfoCollector.getPackageName(context.getApplicationContext()) : "";


//////////////乘客//////////////////////

        if (packageName.equals(psngerPackage)) {
            // For the passenger package only a GOOGLE request is honoured; DMAP_ONLY, null and any
            // other value give DIDI.
            if (frontVendor == MapVendor.GOOGLE) {
                vendor = MapVendor.GOOGLE;
            } else if (frontVendor == MapVendor.DMAP_ONLY) {
                vendor = MapVendor.DIDI;
            } else {
                vendor = MapVendor.DIDI;
            }

        } else if (packageName.equals(gsuiPackage)) {
            // The toggle is read on every call for this package; when allowed it gives TENCENT,
            // otherwise DIDI.
            Toggle apolloNewMapType = ToggleCenter.getToggle(newMapTypeToggle);
            //开关打开时使用腾讯地图
            if (apolloNewMapType.isAllowed()) {
                vendor = MapVendor.TENCENT;
            } else {
                vendor = MapVendor.DIDI;
            }

///////////////////司机/////////////////////
        } else if (didiProviderPackage.equals(packageName)) {
            // With the toggle off vendor stays null, so frontVendor is returned, or DIDI if that
            // is null.
            Toggle apollo = ToggleCenter.getToggle(sofaDriverDidiMapToggle);
            if (apollo.isAllowed()) {
                vendor = MapVendor.DIDI;
            }
        } else if (app99PaxPackage.equals(packageName)) {
            vendor = MapVendor.GOOGLE;
        } else if (app99DriverPackage.equals(packageName)) {
            vendor = MapVendor.GOOGLE;
        }


        ///******海外包******////


        else if (gsuiTwPackage.equals(packageName)) {

            // Each branch from here to the end of the chain sets a fixed vendor with no toggle.
            vendor = MapVendor.GOOGLE;
        } else if (mapRouterDemoPackage.equals(packageName)) {

            vendor = MapVendor.DIDI;
        } else if (gsuiJpPackage.equals(packageName)) {

            vendor = MapVendor.GOOGLE;
        } else if (gsuiHkPackage.equals(packageName)) {

            vendor = MapVendor.DIDI;
        } else if (mapRouterDemoPackage.equals(packageName)) {

            vendor = MapVendor.DIDI;
        } else if (mapRouterDemoTwPackage.equals(packageName)) {

            vendor = MapVendor.GOOGLE;
        } else if (mapRouterDemoJpPackage.equals(packageName)) {

            vendor = MapVendor.GOOGLE;
        } else if (mapRouterDemoHkPackage.equals(packageName)) {

            vendor = MapVendor.DIDI;
        } else if (didiDriverPackage.equals(packageName)) {

            vendor = MapVendor.GOOGLE;
        } else if (mapRouterDemoGlobalPackage.equals(packageName)) {

            vendor = MapVendor.GOOGLE;
        } else if (didiDriverAuPackage.equals(packageName)) {

            vendor = MapVendor.GOOGLE;
        } else if (packageName.contains(didiGlobalName)) {

            // Matched with contains rather than equals, and only after every exact match above has
            // failed, so any other package holding this text gets GOOGLE.
            vendor = MapVendor.GOOGLE;
        } else if (shareTrackPackage.equals(packageName)) {
            vendor = MapVendor.DIDI;
        }


        //未匹配时沿用传入的厂商，为空则默认滴滴地图
        if (vendor == null) {
            // Example: an unmatched package with frontVendor GOOGLE returns GOOGLE; with
            // frontVendor null it returns DIDI.
            vendor = frontVendor == null ? MapVendor.DIDI : frontVendor;
        }


        return vendor;
    }

    /**
     * Returns true unconditionally, with no check of context or toggles.
     */
    public static boolean isAvailable(){
        return true;
    }

    /**
     *判断地图类型的灰度
     */
    public static boolean isMapTypeToggleEnabled() {
        // The local variable shadows the static key of the same name, so the class-qualified
        // reference is needed to reach the String.
        Toggle mapTypeToggle = ToggleCenter.getToggle(MapVendorSelector.mapTypeToggle);
        return mapTypeToggle.isAllowed();
    }

    /**
     * 获取导航方案
     */
    public static String getNaviFeature() {
        Toggle hwiNaviFeatureApolloToggle = ToggleCenter.getToggle(hwiNaviFeatureToggle);
        String naviFeature = "";
        if(hwiNaviFeatureApolloToggle.isAllowed()){
            // Returns an empty string when the toggle is off or the experiment has no NAVI_FEATURE
            // value.
            naviFeature = hwiNaviFeatureApolloToggle.getExperiment().getParam(naviFeatureKey, "");
        }
        return naviFeature;
    }

    /**
     * 乘客端是否显示谷歌地图瓦片
     */
    public static boolean isHawaiiGoogleTileEnabled(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context != null && context.getApplicationContext() != null ? AppInfoCollector.getPackageName(context.getApplicationContext()) : "";
        // Only the passenger package consults the toggle; every other package, or a null context,
        // gets false.
        if (packageName.equals(psngerPackage)) {
            Toggle apRiderHawaiiGoogleTileApollo = ToggleCenter.getToggle(hawaiiGoogleTileToggle, true);
            return apRiderHawaiiGoogleTileApollo.isAllowed();
        }
        return false;
    }



}
