/*
 * Shared names and codes for the package download module: file and directory names for the local
 * config, zip and caches, update endpoint path and hosts, a default interval, and negative integer
 * error codes that tell failure kinds apart.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {
    const val H5 = "h5"
    const val LOG_NAME = "pkgdownload"
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"
    const val CACHE_DIR = "pkgdownload"
    const val LOCAL_ZIP_NAME = "pkgs.zip"
    /**
     * Relative path, as is UPDATE_HOST_DEBUG, unlike the three absolute hosts that follow it.
     */
    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val UPDATE_HOST_DEBUG = "/debug"
    const val UPDATE_HOST = "https://offline-pkg.example"
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.intra.example"
    const val DEBUG_API_URL = "https://offline-pkg-dev.example"
    const val INTERVAL = 60
    //error
    const val ERROR_NOT_INIT_CODE = -9977 //not init
    const val ERROR_HIT_ZIP_NO_LATEST =-19977
    const val ERROR_HIT_ZIP_NO_EXISTS = -49977
    const val ERROR_HIT_ZIP = -29977
    const val ERROR_HIT_MAGIC_EXCEPTION = -39977
    const val ERROR_DELETE_ZIP = -59977
    /**
     * String key paired with ERROR_IO_ZIP_CODE; ERROR_MERGE_ZIP pairs the same way with its code.
     */
    const val ERROR_IO_ZIP = "error_io_zip"
    const val ERROR_IO_ZIP_CODE = -79972
    const val ERROR_MERGE_ZIP = "error_merge_zip"
    const val ERROR_MERGE_ZIP_CODE = -79971
    const val ERROR_UNZIP = -39980
    const val ERROR_SDK_INIT_CODE = -39979
    const val HTTP_ERROR_CODE = -39978
    const val ERROR_LOCAL_UNMAPPED = -69977
}
