package com.didi.sdk.foundation.tts.config;

/**
 * Every field is a compile-time constant, so javac copies its value into each class that reads it.
 * After editing a value, dependent modules must be recompiled or they keep the old one.
 */
public final class TtsConfig {
    /**
     * Version name of the build when library was packaged
     */
    public static final String VERSION = "1.0";

    /**
     * Version code of the build when library was packaged
     */
    public static final int VERSION_CODE = 1;

    /**
     * Product code of the build when library was packaged
     */
    public static final String PRODUCT_CODE = "kf";

    /**
     * Module code of the build when library was packaged
     */
    public static final String MODULE_CODE = "kf";

    /**
     * Build Type the build when library was packaged
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Artifact name of the build when library was packaged
     */
    public static final String ARTIFACT_NAME = "kfArmAll";

    /**
     * The API package of this module
     */
    public static final String API_PACKAGE = "com.didi.sdk.foundation.tts.api";

    /**
     * Group code of the build when library was packaged
     */
    public static final String GROUP_CODE = "hh";

    /**
     * Debug mode of the build when library was packaged
     */
    public static final boolean DEBUG = false;

    /**
     * Abi filter of the build when library was packaged
     */
    public static final String ABI_FILTER = "armAll";

}
