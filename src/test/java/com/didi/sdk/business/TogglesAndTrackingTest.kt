/*
 * Checks code that reads Apollo toggles or sends OmegaSDK events, and the log config set up at
 * start. Tests set toggles with Apollo.setToggle and read tracked events back from OmegaSDK. Both
 * are shared, so each test resets them afterwards.
 */
package com.didi.sdk.business

import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.core.assistantwindow.AssistantWindowOmegaUtil
import com.didi.sdk.business.core.broadorder.cache.BroadCacheApollo
import com.didi.sdk.business.core.broadorder.view.apollo.BroadOrderResultApollo
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The business parts that read toggles or track events, and the log config the start gives the log service. */
@RunWith(RobolectricTestRunner::class)
class TogglesAndTrackingTest {

    @After
    fun tearDown() {
        Apollo.reset()
        OmegaSDK.clear()
    }

    @Test
    fun startGivesTheLogServiceTheHandBuiltConfig() {
        // The start has already handed LogService a config, and its url is asserted.
        assertEquals("https://catchdata.example/", LogService.instance().getConfig()?.url)
    }

    @Test
    fun broadOrderCacheExpiryFollowsItsToggle() {
        // With no toggle, the expiry is the default 3,600,000 ms. Turning the toggle on with 120 s
        // gives 120,000 ms.
        assertEquals(3_600_000L, BroadCacheApollo.getCacheExpireTimeMs())
        Apollo.setToggle("kfdriver_broadorder_cache", true, mapOf<String, Any>("cache_expire_time_second" to 120))
        assertEquals(120_000L, BroadCacheApollo.getCacheExpireTimeMs())
        // Switching the toggle off returns to the default, even though the earlier params set 120
        // s.
        Apollo.setToggle("kfdriver_broadorder_cache", false, null)
        assertEquals(3_600_000L, BroadCacheApollo.getCacheExpireTimeMs())
    }

    @Test
    fun resultTrackAllowedOnlyWhileItsToggleIsOn() {
        // Off until its toggle is set.
        assertFalse(BroadOrderResultApollo.allowTrack())
        Apollo.setToggle("hhdriver_broadorder_result_notify_perf_track", true, null)
        assertTrue(BroadOrderResultApollo.allowTrack())
    }

    @Test
    fun locationReportErrorsAreTrackedOncePerLimit() {
        // With the toggle still closed, this error is not counted toward the limit.
        LocationReportTrackUtil.trackLocReportErr(1) // toggle closed: not counted
        Apollo.setToggle("kfdriver_mixing_err_report", true, mapOf<String, Any>("loc_report_err_count_down" to 3))
        // Five errors with a countdown of 3 yield exactly one event, which carries the err_type of
        // 1.
        repeat(5) { LocationReportTrackUtil.trackLocReportErr(1) }
        assertEquals(listOf("tech_loc_report_fail"), OmegaSDK.getEvents().map { it.eventId })
        assertEquals(1, OmegaSDK.getEvents()[0].allAttrs["err_type"])
    }

    @Test
    fun dockCheckIsTracked() {
        AssistantWindowOmegaUtil.reportDockCheck("home", "1", "2")
        val event = OmegaSDK.getEvents().single()
        assertEquals("hh_dri_dock_ck", event.eventId)
        // The three arguments map, in order, to page, dock_status and dock_status_sub.
        assertEquals(mapOf("page" to "home", "dock_status" to "1", "dock_status_sub" to "2"), event.allAttrs)
    }
}
