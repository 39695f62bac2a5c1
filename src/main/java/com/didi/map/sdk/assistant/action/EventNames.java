/*
 * Holds the string names of assistant events as public constants, grouped into nested classes for
 * general assistant actions, navigation, suggestions and traffic reporting. Each value is its
 * constant's name in lower case, and no two values in the file are equal, so a plain string
 * comparison picks out exactly one constant. The classes hold only static constants, so nothing
 * needs an instance.
 */
package com.didi.map.sdk.assistant.action;

/**
 * 事件名称
 */

public class EventNames {

    /**
     * General assistant events, such as display changes, confirmation popups, volume, shutdown and
     * error states.
     */
    public static class AssistantEvents {
        public static final String SHOW_NAVI_LINE = "show_navi_line";         // showNaviLine
        public static final String MAP_THEME_CHANGE = "map_theme_change";     // mapThemeChange
        public static final String MAP_SCALE_CHANGE = "map_scale_change";     // mapScaleChange
        public static final String BRIGHT_CHANGE = "bright_change";           // brightChange
        public static final String TELEVI_CHANGE = "televi_change";           // televiChange
        /**
         * AssistantReporter.trackAction compares the action against the literal chat_broadcast
         * rather than this constant, so the two strings must change together.
         */
        public static final String CHAT_BROADCAST = "chat_broadcast";         // chat broadcast
        public static final String SHUTDOWN = "shutdown";                     // shutdown
        public static final String POP_OPT_CONFIRM = "pop_opt_confirm";       // popOprationConfirm
        public static final String POP_OPT_CANCEL = "pop_opt_cancel";         // popOprationCancel
        public static final String IGNORE = "ignore";
        public static final String VOLUME_CHANGE = "volume_change";
        /**
         * The network variant below starts with this value, so a prefix test on exception would
         * match both, while an equality test tells them apart.
         */
        public static final String EXCEPTION = "exception";
        public static final String EXCEPTION_NET_UNAVAILABLE = "exception_net_unavailable";
    }

    /**
     * Events raised during navigation, including view, voice, route, traffic and end-point
     * replacement values.
     */
    public static class NaviEvents {
        // 导航中
        public static final String NAVI_VIEW_FULL = "navi_view_full";         // naviViewFull
        public static final String EDA_FUNC_START = "eda_func_start";
        public static final String REFRESH_ROAD = "refresh_road";             // refreshRoad
        public static final String NAVI_ROUTE_SWITCH = "navi_route_switch";   // naviRouteSWitch
        public static final String NAVI_VOICE_ON = "navi_voice_on";         // turnOnVoice
        public static final String NAVI_VOICE_OFF = "navi_voice_off";         // turnOffVoice
        public static final String NAVI_VOICE_MAX = "navi_voice_max";
        public static final String ROAD_CONDITION_BROADCAST = "road_condition_broadcast";  // roadConditionBroadcast
        public static final String CHANGE_ROAD = "change_road";               // changeRoad
        public static final String NAVI_FUNC_START = "navi_func_start";
        public static final String NAVI_FUNC_STOP = "navi_func_stop";
        public static final String NAVI_BROADCAST_NEXT = "navi_broadcast_next";         // naviBroadcastNext
        public static final String NAVI_BROADCAST_CHANGE = "navi_broadcast_change";     // naviBroadcastChange
        public static final String NAVI_VIEW_PART = "navi_view_part";     // naviViewPart
        public static final String NAVI_VIEW_SWITCH = "navi_view_switch";     // navi_view_switch
        public static final String NAVI_POI_FUNC_START = "navi_poi_func_start";     // navi_poi_func_start
        public static final String NAVI_POSITION_CORRECT = "navi_position_correct";     // navi_position_correct

        public static final String NAVI_TRAFFIC_ON = "navi_traffic_on";     // navi_traffic_on
        public static final String NAVI_TRAFFIC_OFF = "navi_traffic_off";
        public static final String TURN_ON_VOICE_SQUARE = "turn_on_voice_square";     // turnOnVoiceSquare
        public static final String NAVI_MODE_SWITCH = "navi_mode_switch";

        /**
         * Six values share the navi_end_replace prefix and differ only in the last word.
         */
        public static final String NAVI_END_REPLACE_IGNORE = "navi_end_replace_ignore";
        public static final String NAVI_END_REPLACE_CONFIRM = "navi_end_replace_confirm";
        public static final String NAVI_END_REPLACE_SINGLE = "navi_end_replace_single";
        public static final String NAVI_END_REPLACE_NULL = "navi_end_replace_null";
        public static final String NAVI_END_REPLACE_MULTIPLE = "navi_end_replace_multiple";
        public static final String NAVI_END_REPLACE_CANCEL = "navi_end_replace_cancel";

        public static final String ETA_FUNC_START = "eta_func_start";

        /**
         * The traffic report success and request values live here under NaviEvents, while the exit
         * value is in TrafficEvents, so code looking for every traffic_report event must check
         * both classes.
         */
        public static final String TRAFFIC_REPORT_SUCCESS = "traffic_report_success";   // trafficReportSuccess
        public static final String TRAFFIC_REPORT_REQUEST_POSITION = "traffic_report_request_position";
        public static final String TRAFFIC_REPORT_REQUEST_TYPE = "traffic_report_request_type";
    }

    /**
     * Suggestion events; these values start with sug or rec rather than navi.
     */
    public static class SuggestEvents {
        // 建议
        public static final String SUG_FUNC_START = "sug_func_start";
        public static final String REC_FUNC_STAR = "rec_func_star";
        public static final String SUG_EXA_FUNC_START = "sug_exa_func_start";
    }

    /**
     * Holds a single value, the traffic report exit event.
     */
    public static class TrafficEvents {
        public static final String TRAFFIC_REPORT_EXIT = "traffic_report_exit";         // trafficReportExit
    }

}
