/*
 * Turns assistant activity into analytics events: each public static method starts a builder with
 * EventTracker.newEvent and a fixed event name, adds its parameters and sends them with track, so
 * nothing is kept between calls. Many methods add g_BizId set to driving only when
 * AssistantSettings.BizSettings.isDriving() returns true at call time, and several first write a
 * line through the AssistantApp logger under TAG. Locations come from formatPoi or formatLatLng,
 * which write the two coordinates in opposite orders. Product id and the last voice text are read
 * from the SessionInfo singleton when the event is built.
 */
package com.didi.map.sdk.assistant.business;

import static com.didi.map.sdk.assistant.business.EventTracker.newEvent;

import android.text.TextUtils;

import com.didi.map.sdk.assistant.AssistantApp;
import com.didi.map.sdk.assistant.AssistantSettings;
import com.didi.map.sdk.assistant.business.EventTracker.EventBuilder;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * 统计类
 */

public class AssistantReporter {

    public static final String VALUE_ON = "1";

    public static final String VALUE_OFF = "2";

    /**
     * Log tag used by every logger call in this class.
     */
    private static final String TAG = "AssistantOmega";

    public static final int TYPE_1 = 1;

    public static final int TYPE_2 = 2;

    public static final int TYPE_3 = 3;

    /**
     * Unlike most methods here, sets g_BizId to driving without checking isDriving, and sends the
     * integer errorCode as is.
     */
    public static void trackBtError(int errorCode) {
        EventBuilder eventBuilder = newEvent("tech__navi_hmi_didi_assistant_bt");
        eventBuilder.addParam("g_BizId", "driving");
        eventBuilder.addParam("errorcode", errorCode);
        eventBuilder.track();
    }

    /**
     * Sends only the event name with an empty parameter map; the begin variant below does the
     * same.
     */
    public static void trackDownloadSuccess() {
        EventBuilder eventBuilder = newEvent("tech_navi_hmi_didi_assistant_download_success");
        eventBuilder.track();
    }

    public static void trackDownloadBegin() {
        EventBuilder eventBuilder = newEvent("tech_navi_hmi_didi_assistant_download_begin");
        eventBuilder.track();
    }


    /**
     * Reports the location as lng,lat via formatPoi, so a null POI gives an empty string, and puts
     * the text argument under the method key. The product value is read from SessionInfo when this
     * runs, so it reflects whichever session is current then.
     */
    public static void trackActive(RpcPoiBaseInfo poiBaseInfo, String userId, String pageId, String text, String sessionId) {
        EventBuilder eventBuilder = newEvent("pub_navi_hmi_didi_assistant_active_en")
                .addParam("location", formatPoi(poiBaseInfo))
                .addParam("user_id", userId)
                .addParam("page_id", pageId)
                .addParam("method", text)
                .addParam("session_id", sessionId)
                .addParam("product", SessionInfo.getInstance().getProductId());

        if (AssistantSettings.BizSettings.isDriving()) {
            eventBuilder.addParam("g_BizId", "driving");
        }

        eventBuilder.track();
    }


    /**
     * Same shape as trackActive but with the recognised text under text, the type argument under
     * method, and no product parameter.
     */
    public static void trackListen(RpcPoiBaseInfo poiBaseInfo, String voiceText, String userId, String pageId, String type, String sessionId) {
        EventBuilder eventBuilder = newEvent("pub_navi_hmi_didi_assistant_listen_sw")
                .addParam("location", formatPoi(poiBaseInfo))
                .addParam("user_id", userId)
                .addParam("text", voiceText)
                .addParam("page_id", pageId)
                .addParam("method", type)
                .addParam("session_id", sessionId);

        if (AssistantSettings.BizSettings.isDriving()) {
            eventBuilder.addParam("g_BizId", "driving");
        }

        eventBuilder.track();
    }

    /**
     * A null parseResult is allowed; it only skips the chat purpose step.
     */
    public static void trackAction(ActionResult parseResult, String userId, String sessionId, String type, String result) {

        EventBuilder eventBuilder = newEvent("pub_navi_hmi_didi_assistant_action_bt")
                .addParam("user_id", userId)
                .addParam("session_id", sessionId)
                .addParam("action", type)
                .addParam("action_result", result)
                .addParam("product", SessionInfo.getInstance().getProductId());
        if (AssistantSettings.BizSettings.isDriving()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        // The literal equals EventNames.AssistantEvents.CHAT_BROADCAST; chat_purpose is added only
        // for that action and only when getChatPurpose returns a non-empty string, so other
        // actions never carry the key.
        if (parseResult != null && "chat_broadcast".equals(parseResult.action)) {
            String chatPurpose = parseResult.getChatPurpose();
            if (!TextUtils.isEmpty(chatPurpose)) {
                eventBuilder.addParam("chat_purpose", chatPurpose);
            }
        }
        eventBuilder.track();
    }

    /**
     * Logs the raw numeric closeReason but reports its letter under method; for example
     * closeReason 4 logs method:4 and sends f, while 3 or 0 send a.
     */
    public static void trackListenExit(RpcPoiBaseInfo poiBaseInfo, String pageId, String userId, String sessionId, int closeReason) {
        // close reason codes are reported as single letters, anything unknown as "a"
        String reason = "a";
        switch (closeReason) {
            case 1:
                reason = "v";
                break;
            case 2:
                reason = "c";
                break;
            case 4:
                reason = "f";
                break;
            default:
        }

        AssistantApp.OmegaLogger.getInstance().log(TAG, "didiAssistantCloseReport:session_id:" + sessionId + ", method:" + closeReason);
        EventBuilder eventBuilder = newEvent("pub_navi_hmi_didi_assistant_listen_ex")
                .addParam("location", formatPoi(poiBaseInfo))
                .addParam("user_id", userId)
                .addParam("session_id", sessionId)
                .addParam("method", reason)
                .addParam("page_id", pageId);
        if (AssistantSettings.BizSettings.isDriving()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        // The session text is optional: when SessionInfo holds null or an empty string the text
        // key is left out rather than sent empty.
        String text = SessionInfo.getInstance().getText();
        if (!TextUtils.isEmpty(text)) {
            eventBuilder.addParam("text", text);
        }

        eventBuilder.track();

    }

    /**
     * Logs the type and message first, then reports them as type and desc with no location or user
     * fields.
     */
    public static void trackError(int type, String message) {
        AssistantApp.OmegaLogger.getInstance().log(TAG, "didiAssistanceReportError:type:" + type + ", desc:" + message);
        EventBuilder eventBuilder = newEvent("tech_navi_android_assistant_error")
                .addParam("type", type)
                .addParam("desc", message);
        eventBuilder.track();
    }

    /**
     * Location goes through formatLatLng, so it is written lat,lng and becomes empty when either
     * coordinate is exactly 0.
     */
    public static void trackIconShow(String userId, double lng, double lat, String pageId) {
        AssistantApp.OmegaLogger.getInstance().log(TAG, "didiAssistantIconShow page_id:" + pageId);
        EventBuilder eventBuilder = newEvent("pub_navi_hmi_didi_assistant_sw")
                .addParam("user_id", userId)
                .addParam("location", formatLatLng(lng, lat))
                .addParam("page_id", pageId);
        if (AssistantSettings.BizSettings.isDriving()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        eventBuilder.track();
    }

    /**
     * Sends the same event name as trackIconShow, adding micpermission as 1 or 0 and the product
     * code, so both variants land under one event.
     */
    public static void trackIconShowDetail(String userId, double lng, double lat, String pageId, boolean micPermission, int product) {
        AssistantApp.OmegaLogger.getInstance().log(TAG, "didiAssistantIconShow page_id:" + pageId);
        EventBuilder eventBuilder = newEvent("pub_navi_hmi_didi_assistant_sw")
                .addParam("user_id", userId)
                .addParam("location", formatLatLng(lng, lat))
                .addParam("page_id", pageId)
                .addParam("micpermission", micPermission ? 1 : 0)
                .addParam("product", product);
        if (AssistantSettings.BizSettings.isDriving()) {
            eventBuilder.addParam("g_BizId", "driving");
        }
        eventBuilder.track();
    }


    /**
     * Writes lng first: lng 116.4 and lat 39.9 give 116.4,39.9. A null POI gives an empty string,
     * and unlike formatLatLng there is no zero check.
     */
    private static String formatPoi(RpcPoiBaseInfo poi) {
        return poi == null ? "" : (poi.lng + "," + poi.lat);
    }

    /**
     * Writes lat first, the reverse of formatPoi: lng 116.4 and lat 39.9 give 39.9,116.4. If
     * either value is exactly 0 the result is an empty string.
     */
    private static String formatLatLng(double lng, double lat) {
        return lng == 0 || lat == 0 ? "" : (lat + "," + lng);
    }

    /**
     * The orderId argument is sent under the user_id key.
     */
    public static void reportExceptionReason(int reason, String orderId) {
        AssistantApp.OmegaLogger.getInstance().log(TAG, "didiAssistanceReportExceptionReason:reason:" + reason);
        EventBuilder eventBuilder = newEvent("tech_map_assistant_exception_reason")
                .addParam("reason", reason)
                .addParam("user_id", orderId);
        eventBuilder.track();
    }

    /**
     * Sends the method name and the outer flag as a boolean value.
     */
    public static void reportRecordRelease(String method, boolean outer) {
        AssistantApp.OmegaLogger.getInstance().log(TAG, "didiAssistantOnRecordRelease");
        EventBuilder eventBuilder = newEvent("tech_map_assistant_record_source")
                .addParam("method", method)
                .addParam("outer", outer);
        eventBuilder.track();
    }


    /**
     * Always tags g_menuid as driving, without the isDriving check, and passes time through as the
     * caller's string.
     */
    public static void trackVoiceTarget(String userId, String time, double lng, double lat, String fromPage, String toPage, String cmdType) {
        EventBuilder eventBuilder = newEvent("pub_navi_voiceassistant_target_en")
                .addParam("user_id", userId)
                .addParam("time", time)
                .addParam("location", formatLatLng(lng, lat))
                .addParam("from_page_id", fromPage)
                .addParam("target_page_id", toPage)
                .addParam("target_type", cmdType)
                .addParam("g_menuid", "driving");
        eventBuilder.track();
    }

    public static void reportWakeSceneError(int errorCode) {
        EventBuilder eventBuilder = newEvent("tech_map_assistant_wakescene_error")
                .addParam("errorcode", errorCode);
        eventBuilder.track();
    }

    /**
     * Has no location and no driving tag; all four values are sent exactly as given.
     */
    public static void trackChangeDestination(String passengerId, String tripId, String poiType, String type) {
        EventBuilder eventBuilder = newEvent("pub_navi_voiceassistant_changedestination_en")
                .addParam("passenger_id", passengerId)
                .addParam("tripid", tripId)
                .addParam("poi_type", poiType)
                .addParam("action_type", type);

        eventBuilder.track();
    }

    /**
     * Guide events share two names across pages: this show event and trackGuideShowHome differ
     * only in the fixed page_id, navi here versus homepage.
     */
    public static void trackGuideShow(double lng, double lat, String userId, String text) {
        EventBuilder eventBuilder = newEvent("pub_driver_navi_hmi_didi_assistant_guide_sw")
                .addParam("location", formatLatLng(lng, lat))
                .addParam("user_id", userId)
                .addParam("text", text)
                .addParam("page_id", "navi");
        eventBuilder.track();
    }

    /**
     * Click counterpart of trackGuideShow; it shares its event name with trackGuideClickHome and
     * is told apart only by page_id navi.
     */
    public static void trackGuideClick(double lng, double lat, String userId, String text) {
        EventBuilder eventBuilder = newEvent("driver_navi_hmi_didi_assistant_guide_ck")
                .addParam("location", formatLatLng(lng, lat))
                .addParam("user_id", userId)
                .addParam("text", text)
                .addParam("page_id", "navi");
        eventBuilder.track();
    }

    public static void trackGuideClickHome(double lng, double lat, String userId, String text) {
        EventBuilder eventBuilder = newEvent("driver_navi_hmi_didi_assistant_guide_ck")
                .addParam("location", formatLatLng(lng, lat))
                .addParam("user_id", userId)
                .addParam("text", text)
                .addParam("page_id", "homepage");
        eventBuilder.track();
    }

    public static void trackGuideShowHome(double lng, double lat, String userId, String text) {
        EventBuilder eventBuilder = newEvent("pub_driver_navi_hmi_didi_assistant_guide_sw")
                .addParam("location", formatLatLng(lng, lat))
                .addParam("user_id", userId)
                .addParam("text", text)
                .addParam("page_id", "homepage");
        eventBuilder.track();
    }

    /**
     * The popup show, click and expose events below carry only the location, written lat,lng, and
     * the user id.
     */
    public static void trackPopupShow(double lng, double lat, String userId) {
        EventBuilder eventBuilder = newEvent("pub_driver_navi_hmi_didi_assistant_popup_sw")
                .addParam("location", formatLatLng(lng, lat))
                .addParam("user_id", userId);
        eventBuilder.track();
    }

    public static void trackPopupClick(double lng, double lat, String userId) {
        EventBuilder eventBuilder = newEvent("pub_driver_navi_hmi_didi_assistant_popup_ck")
                .addParam("location", formatLatLng(lng, lat))
                .addParam("user_id", userId);
        eventBuilder.track();
    }

    public static void trackPopupExpose(double lng, double lat, String userId) {
        EventBuilder eventBuilder = newEvent("pub_driver_navi_hmi_didi_assistant_popup_ex")
                .addParam("location", formatLatLng(lng, lat))
                .addParam("user_id", userId);
        eventBuilder.track();
    }

    public static void trackOutwayClick() {
        EventBuilder eventBuilder = newEvent("pub_navi_hmi_didi_assistant_outway_bt");
        eventBuilder.track();
    }

    /**
     * The url goes under name and the error code under type.
     */
    public static void trackHttpFail(String url, int errorCode) {
        EventBuilder eventBuilder = newEvent("tech_map_http_res_fail")
                .addParam("name", url)
                .addParam("type", errorCode);
        eventBuilder.track();
    }
}
