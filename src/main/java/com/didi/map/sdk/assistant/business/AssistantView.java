package com.didi.map.sdk.assistant.business;

import com.didi.map.sdk.assistant.ShowOptions;
import com.didi.map.sdk.assistant.orange.Latlng;
import com.sdk.poibase.model.RpcPoiBaseInfo;

/**
 * 语音助手外部调用接口
 */

public interface AssistantView {

    /**
     * 显示语音助手
     */
    void show(boolean forceSearch, ShowOptions showOptions);

    /**
     * 隐藏对话框
     */
    void hide();

    /**
     * 允许与禁止麦克风
     * @param enabled 是否允许麦克风
     */
    void setMicEnabled(boolean enabled);

    /**
     * 设置语音助手对话框是否可见
     * @param micEnabled 是否可见
     */
    void setVisible(boolean micEnabled);

    /**
     * 获取用户ID
     * @return 用户ID
     */
    String getUserId();

    /**
     * 获取页面ID
     * @return 页面ID
     */
    String getPageId();

    /**
     * 获取定位信息
     * @return Latlng
     */
    Latlng getLatLng();

    /**
     * 获取poi信息
     * @return RpcPoiBaseInfo
     */
    RpcPoiBaseInfo getPoiInfo();

    /**
     * 获取语音文本
     * @return string
     */
    String getVoiceText();

    /**
     * 获取会话ID
     * @return string
     */
    String getSessionId();
}
