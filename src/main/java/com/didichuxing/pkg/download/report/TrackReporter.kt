/*
 * Builds PTracker instances configured as offline-package trackers and sends indicator events
 * through them, adding the current xenv from PkgDownloadCore to each extra map. track() creates
 * the configured tracker, getExtraMap prepares extras for callers, and the two trackNoPkg helpers
 * send a start or end indicator through a tracker the caller already holds.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackerConfig
import com.didichuxing.pkg.download.core.PkgDownloadCore

internal object TrackReporter {

    /**
     * Sets module name, version and resource only when non-empty, so null or empty arguments leave
     * those config fields at their defaults; type and version are the same for every tracker.
     */
    internal fun track(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): PTracker {
        val config = TrackerConfig()
        config.type = "Offline"
        config.version = "1.9.4"
        if (!TextUtils.isEmpty(moduleName)) {
            config.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            config.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            config.resource = resource
        }
        return PTracker(config)
    }

    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val extra = HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // The !! cannot throw here, because TextUtils.isEmpty returns true for null.
            extra["o_pkgtype"] = pkgType!!
        }
        extra["o_xenv"] = PkgDownloadCore.instance.xenv
        return extra;
    }

    internal fun trackNoPkgCommonEngineStart(track: PTracker,
                                             indicator: EngineItem.CommonIndicator) {
        val extra = HashMap<String, Any>()
        extra["o_xenv"] = PkgDownloadCore.instance.xenv
        track.track(indicator, extra)
    }

    /**
     * errorMsg and errorCode default to empty and 0, so a success call can omit them.
     */
    internal fun trackNoPkgCommonEngineEnd(track: PTracker,
                                           indicator: EngineItem.CommonIndicator,
                                           success: Boolean,
                                           errorMsg: String = "",
                                           errorCode: Int = 0) {
        val extra = HashMap<String, Any>()
        extra["o_xenv"] = PkgDownloadCore.instance.xenv
        track.track(indicator, success, errorMsg, errorCode, extra)
    }
}
