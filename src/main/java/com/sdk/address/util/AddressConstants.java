/*
 * Shared string keys and numeric codes for the address module: broadcast action strings that
 * signal logout, company-address changes and picks made in the sug flow, plus intent-parameter
 * keys, remote toggle names, locale codes and style numbers. Nothing here runs logic. Other
 * classes compare against these exact values: AddressParamUtils matches the current language
 * against LOCALE_ZH_CN, and ApolloConfig uses NATIVE_MAP_END_DRAG_MAP as a toggle name. Most
 * members are compile-time constants. The mapChooseStyle fields are not final, so they are
 * process-wide mutable state.
 */
package com.sdk.address.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * address 模块通用常量
 **/


public class AddressConstants {
    /**
     * 登出广播
     */
    public static final String LOGOUT_BROADCAST_ACTION = "sdk_address_logout_broadcast_action";

    /**
     * 广播-公司地址已更改
     */
    public static final String UPDATE_COMPANY_ADDRESS_ACTION = "sdk_address_update_company_address";

    /**
     * sug 模块广播 ---地址选中
     */
    public static final String ADDRESS_SELECTED_ACTION = "sdk_address_address_selected_action";
    /**
     * sug 模块广播 --- 上车点选中
     */
    public static final String DEPARTURE_SELECTED_ACTION = "sdk_address_departure_selected_action";
    /**
     * sug 模块广播 ---城市选中
     */
    public static final String CITY_SELECTED_ACTION = "sdk_address_city_selected_action";
    /**
     * A separate action string that only extends CITY_SELECTED_ACTION with a suffix. Broadcast
     * actions match as whole strings, so a receiver registered for one of the two never gets the
     * other.
     */
    public static final String CITY_SELECTED_INNER_ACTION = "sdk_address_city_selected_action_for_inner";

    /**
     * sug 模块广播 ---sug finish
     */
    public static final String FINISH_SUG_ACTIVITY_ACTION = "sdk_address_finish_sug_activity";

    /**
     * 广播-通用地址（家公司）选中
     */
    public static final String HOME_AND_COMPANY_SELECTED_ACTION = "sdk_address_home_and_company_selected_action";

    /**
     * 广播-rec 左滑
     */
    public static final String REC_LEFT_DRAG_ACTION = "sdk_address_rec_left_drag_action";

    /**
     * 地址信息:type 常量
     */
    public static final int CHOOSE_TYPE_ONE = 1;
    public static final int CHOOSE_TYPE_TWO = 2;
    public static final int CHOOSE_TYPE_THREE = 2;
    public static final int CHOOSE_TYPE_FOUR = 2;
    public static final int CHOOSE_TYPE_FIVE = 1;
    public static final int CHOOSE_TYPE_SIX = 1;

    /**
     * Tag string for the map-address feature. Its value uses hyphens, unlike the underscore keys
     * around it.
     */
    public static final String MAP_ADDRESS_TAG = "map-address";
    /** code 参数 */
    public static final String CODE = "code";
    /** map choose 样式 */
    public static int mapChooseStyleA= 3;
    /**
     * Not final, so any caller can reassign these style numbers. The new value is then seen by
     * every reader in the process.
     */
    public static int mapChooseStyleB = 1;
    public static int mapChooseStyleC= 2;

    /**
     * Keys for passing the destination mode and the choose type between screens. The sender and
     * the reader must both use these constants.
     */
    public static final String MAP_DESTINATION_MODE_PARAM = "map_destination_mode_param";
    public static final String MAP_CHOOSE_TYPE_PARAM = "map_choose_type_param";
    /**STACK 的地点选用 rec 样式*/
    public static final String REC_MAP_CHOOSE_T = "rec_map_choose_t";
    /**STACK 的地点选用 NO_SUG 样式*/
    public static final String NO_SUG_MAP_CHOOSE_T = "no_sug_map_choose_t";
    /**STACK 的地点选用 SUG 样式*/
    public static final String SUG_MAP_CHOOSE_T = "sug_map_choose_t";
    /**STACK 的地点选用 SUG 在底部面板选 样式*/
    public static final String SUG_BOTTOM_MAP_CHOOSE_T = "sug_bottom_map_choose_t";
    /**STACK 的地点选用 SUG 在顶部面板选 样式*/
    public static final String TOP_TAB_MAP_CHOOSE_T = "top_tab_map_choose_t";
    /** SUG 顶部搜索入口 */
    public static final String TOP_TIP_SEARCH_ENTRANCE = "top_tip_content_search_entrance";
    /** 拖动地图结束开关 */
    public static final String NATIVE_MAP_END_DRAG_MAP = "native_map_end_drag_map";
    /** The rec switch. */
    public static final String REC_SWITCH = "rec_switch";
    /** The sug switch. */
    public static final String SUG_SWITCH = "sug_switch";
    /** The no result switch*/
    public static final String NO_RESULT_SWITCH = "noresult_switch";
    /** The search record switch*/
    public static final String SEARCH_RECORD_SWITCH = "SEARCH_RECORD_SWITCH";
    /**
     * Keys are case-sensitive: "addressType" is camel case, while most other keys here are snake
     * case.
     */
    public static final String ADDRESS_TYPE_KEY = "addressType";
    public static final String ADDR_KEY = "addr";
    /** 语言代码 */
    public static final String LOCALE_EN_US = "en-US";
    /**
     * Compared with equals against LocaleHolder's language code. A code must be exactly "zh-CN",
     * including the hyphen and the case, to count as Chinese.
     */
    public static final String LOCALE_ZH_CN = "zh-CN";
    /**
     * Short key "rec", kept apart from the longer REC_SWITCH toggle key.
     */
    public static final String REC = "rec";


    /**
     * These flags are compile-time false constants. Code inside if (ENABLE_FLAG_A) never runs, and
     * javac may leave it out of the class file.
     */
    public static final boolean ENABLE_FLAG_A = false;

    public static final boolean ENABLE_FLAG_B = false;

    /**
     * Markers that tell the POI confirm page which page opened it: the address page or the
     * way-point page.
     */
    public static final String ENTER_POI_CONFIRM_BY_ADDRESS_PAGE = "enter_poi_confirm_by_address_page";

    public static final String ENTER_POI_CONFIRM_BY_WAY_POINT_PAGE = "enter_poi_confirm_by_way_point_page";

    /**
     * SOURCE retention: the annotation is dropped at compile time and cannot be read by reflection
     * at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AddressFlag {
    }
}
