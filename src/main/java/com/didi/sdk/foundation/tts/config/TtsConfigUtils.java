/*
 * Empty utility holder whose private constructor prevents any instance from being created.
 */
package com.didi.sdk.foundation.tts.config;

public final class TtsConfigUtils {

    private TtsConfigUtils() {
        super();
    }

}
