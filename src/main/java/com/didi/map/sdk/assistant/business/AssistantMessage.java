/*
 * Carries one assistant message: a type, voice type, text, path, event id and an enabled flag.
 * Constructors fill different subsets and leave the rest at Java defaults, and after construction
 * only the text and the enabled flag can change.
 */
package com.didi.map.sdk.assistant.business;

public class AssistantMessage {

    private int type;
    private int voiceType;
    private String text;
    private String path;
    private String eventId;
    private boolean enabled;

    /**
     * Text only: type and voiceType stay 0, path and eventId stay null, enabled stays false.
     */
    public AssistantMessage(String text) {
        this.text = text;
    }

    /**
     * Leaves voiceType at 0; use the five-argument form to set it.
     */
    public AssistantMessage(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    public AssistantMessage(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // The enabled flag is not printed.
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ")";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
