/*
 * Non-instantiable empty holder; its private constructor blocks creating any instance.
 */
package com.didi.sdk.foundation.faceverify.config;

public final class FaceVerifyUtils {

    private FaceVerifyUtils() {
        super();
    }

}
