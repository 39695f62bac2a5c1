package com.didi.map.sdk.assistant.net.action;

/** An action the assistant's server parsed from what the driver said. */
public class ActionResult {
    public String action;
    public String chatPurpose;

    public String getChatPurpose() {
        return chatPurpose;
    }
}
