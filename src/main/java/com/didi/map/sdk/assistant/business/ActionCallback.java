/*
 * Declares one callback, onDone, taking no arguments and returning nothing.
 */
package com.didi.map.sdk.assistant.business;

public interface ActionCallback {
    void onDone();
}
