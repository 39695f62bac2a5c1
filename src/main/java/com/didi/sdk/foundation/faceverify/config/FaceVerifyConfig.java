package com.didi.sdk.foundation.faceverify.config;

/**
 * These compile-time constants are inlined into calling classes, so other modules see a changed
 * value only after recompiling. VERSION_CODE is a String here, not an int.
 */
public final class FaceVerifyConfig {

    /**
     * Version name of the build when library was packaged
     */
    public static final String VERSION = "armAll";

    /**
     * Version code of the build when library was packaged
     */
    public static final String VERSION_CODE = "kf";

    /**
     * Product code of the build when library was packaged
     */
    public static final String PRODUCT_CODE = "hh";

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
    public static final String API_PACKAGE = "com.didi.sdk.foundation.faceverify.api";

    /**
     * Debug mode of the build when library was packaged
     */
    public static final boolean DEBUG = false;

    /**
     * Abi filter of the build when library was packaged
     */
    public static final String ABI_FILTER = "kf";

}
