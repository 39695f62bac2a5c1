/*
 * Declares two callbacks, one for voice-recognition text and one for voice actions. Callers hand
 * one of each to the controller through setters. It also defines SUG_FUNC_START_ACTION, a public
 * action string that other code can use for the sug start signal.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

public class SugController {
    private static final String VOICE_ASSISTANT_CONTROLLER_TAG = "VioceAssistantController";

    public static final String SUG_FUNC_START_ACTION = "sug_func_start";


    private VoiceListener voiceListener;
    private ActionCallback actionCallback;



    public SugController(Activity activity, String text) {
    }

    /**
     * 设置语音回调
     *
     * @param listener 回调
     */
    public void setVoiceListener(VoiceListener listener) {
        // Replaces any listener set earlier. Passing null clears it.
        this.voiceListener = listener;
    }

    /**
     * 设置操作回调
     *
     * @param actionCallback 回调
     */
    public void setActionCallback(ActionCallback actionCallback) {
        // Replaces any callback set earlier. Passing null clears it.
        this.actionCallback = actionCallback;
    }

    public void startVoice() {
    }

    public void stopVoice() {
    }

    public void cancelVoice() {
    }

    public void resetSug() {
    }

    public void showSug() {
    }

    public void hideSug() {
    }

    public void bindView(ViewGroup parent) {
    }

    /**
     * 语音操作的回调
     */
    public interface ActionCallback {
        /**
         * Called with no arguments when a voice action happens.
         */
        void onAction();
    }

    /**
     * 获得语音转换文字信息的回调
     */
    public interface VoiceListener {
        /**
         * Receives the text produced from voice input.
         */
        void onVoiceResult(String voiceInfo);
    }
}
