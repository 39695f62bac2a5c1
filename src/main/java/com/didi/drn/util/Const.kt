/*
 * Holds compile-time string keys shared across the module: stage markers for engine, page, bundle
 * and render timing, tracking event ids with readable labels, and parts of a router scheme URI. As
 * const val, each value is inlined into the code that reads it, so changing one takes effect only
 * after that code is recompiled.
 */
package com.didi.drn.util

object Const {
    /**
     * Keys ending in Start have a matching End key in this object (GET_ENGINE_END,
     * BIZ_BUNDLE_REQUEST_END, BIZ_BUNDLE_LOAD_END, BASE_BUNDLE_LOAD_END), while RENDER_START pairs
     * with RENDER_FINISH.
     */
    const val GET_ENGINE_START = "getEngineStart"

    const val GET_ENGINE_END = "getEngineEnd"
    const val OPEN_PAGE_START = "openPageStart"

    //每个环节开始
    const val BASE_BUNDLE_LOAD_START = "baseBundleLoadStart"
    const val BIZ_BUNDLE_REQUEST_START = "bizBundleRequestStart"
    const val BIZ_BUNDLE_LOAD_START = "bizBundleLoadStart"
    const val RENDER_START = "renderStart"

    const val FCP = ""

    const val RENDER_FINISH = "renderFinish"
    const val PAGE_VIEW = "pageView"
    const val PAGE_QUIT = "drn_page_quit"
    const val SCHEME_DRN_HOST = ""
    const val TRACK_END = "end"
    const val PAGE_VIEW_NAME = ""
    const val PAGE_FCP_NAME = ""
    const val PAGE_QUIT_NAME = ""

    /**
     * Each drn_ event id is followed by a _NAME label constant; BUNDLE_FETCH_BIZ_NAME and
     * BUNDLE_DOWNLOAD_BIZ_NAME hold identical text.
     */
    const val BUNDLE_LOAD_BASE = "drn_bundle_load_base"
    const val BUNDLE_LOAD_BASE_NAME = "Base Bundle 加载"
    const val BUNDLE_LOAD_BIZ = "drn_bundle_load_biz"
    const val BUNDLE_LOAD_BIZ_NAME = "Biz Bundle 加载"

    const val CONST_IS_FATAL = "isFatal"

    const val PAGE_FCP = ""
    const val CONST_BASE_BUNDLE_PREFIX = ""
    const val CONST_BASE_BUNDLE_NAME = ""

    const val BUNDLE_FETCH_BIZ = "drn_bundle_fetch_biz"
    const val BUNDLE_FETCH_BIZ_NAME = "Biz Bundle 下载"

    /**
     * Both paths begin with /page, so a prefix match on /page also accepts /page/fragment; check
     * the longer path first.
     */
    const val SCHEME_DRN_PATH = "/page"
    const val SCHEME_DRN_FRAGMENT_PATH = "/page/fragment"

    const val BUNDLE_DOWNLOAD_BASE = "drn_bundle_download_base"
    const val BUNDLE_DOWNLOAD_BASE_NAME = "Base Bundle 下载"
    const val BUNDLE_DOWNLOAD_BIZ = "drn_bundle_download_biz"
    const val BUNDLE_DOWNLOAD_BIZ_NAME = "Biz Bundle 下载"

    const val BIZ_BUNDLE_REQUEST_END = "bizBundleRequestEnd"
    const val BIZ_BUNDLE_LOAD_END = "bizBundleLoadEnd"

    //基础bundle加载完毕
    const val BASE_BUNDLE_LOAD_END = "baseBundleLoadEnd"

    const val SCHEME_DRN = "router"
}
