/*
 * Sends two tracking events about the dock through the shared TrackerManager, one for a check and
 * one for a switch. Each carries the page, dock status and dock sub-status as string parameters
 * under its own fixed event id.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.TrackerManager

class AssistantWindowOmegaUtil {
    companion object {

        /**
         * JvmStatic lets Java callers call these directly on the class, without going through
         * Companion.
         */
        @JvmStatic
        fun reportDockCheck(page: String, dock_status: String, dock_status_sub: String) {
            TrackerManager.getInstance().track(
                "hh_dri_dock_ck",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }

        @JvmStatic
        fun reportDockSwitch(page: String, dock_status: String, dock_status_sub: String) {
            TrackerManager.getInstance().track(
                "hh_dri_dock_sw",
                mapOf(
                    "page" to page,
                    "dock_status" to dock_status,
                    "dock_status_sub" to dock_status_sub
                )
            )
        }
    }
}
