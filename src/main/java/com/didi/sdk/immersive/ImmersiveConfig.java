package com.didi.sdk.immersive;

/**
 * These compile-time constants are inlined into calling classes, so other modules see a changed
 * value only after they are recompiled.
 */
public final class ImmersiveConfig {
    /**
     * Version name of the build when library was packaged
     */
    public static final String VERSION = "1.0";

    /**
     * Version code of the build when library was packaged
     */
    public static final int VERSION_CODE = 1;

    /**
     * Build Type the build when library was packaged
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Artifact name of the build when library was packaged
     */
    public static final String ARTIFACT_NAME = "";

    /**
     * The API package of this module
     */
    public static final String API_PACKAGE = "com.didi.sdk.immersive";

    /**
     * Debug mode of the build when library was packaged
     */
    public static final boolean DEBUG = false;

}
