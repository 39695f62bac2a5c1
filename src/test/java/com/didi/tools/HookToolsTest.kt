/*
 * Tests utilities driven by remote toggles, using Apollo toggles set in memory and a device model
 * faked through ShadowBuild. The tests cover model black and white lists, the two toggles that
 * gate async Ultron init, the lazy-init toggle, hook reports sent to OmegaSDK, and TimeUtil
 * formatting. tearDown resets Apollo and clears the recorded events after every test, so each test
 * starts with no toggles set and no events.
 */
package com.didi.tools

import android.content.Context
import com.didi.sdk.tools.utils.TimeUtil
import com.didi.tools.performance.hook.utils.ApolloUtils
import com.didi.tools.performance.hook.utils.ReportUtils
import com.didi.tools.performance.hook.utils.SpUtils
import com.didi.tools.ultron.integration.UltronUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class HookToolsTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        Apollo.reset()
        OmegaSDK.clear()
    }

    @Test
    fun blackListTurnsTheCheckOffForListedModels() {
        // With no toggle set the check is off. The list value holds spaces and an empty entry, yet
        // model B still matches, and model C, which is not listed, is allowed.
        assertFalse(ApolloUtils.getIsAllowCheck())
        Apollo.setToggle("hook_io_thread_count_check", true, mapOf("black_models" to "A, ,B"))
        ShadowBuild.setModel("B")
        assertFalse(ApolloUtils.getIsAllowCheck())
        ShadowBuild.setModel("C")
        assertTrue(ApolloUtils.getIsAllowCheck())
    }

    @Test
    fun whiteListAllowsOnlyListedModels() {
        Apollo.setToggle("hook_io_thread_count", true, mapOf("white_models" to "X"))
        ShadowBuild.setModel("Y")
        assertFalse(ApolloUtils.getIsAllow())
        ShadowBuild.setModel("X")
        assertTrue(ApolloUtils.getIsAllow())
        // An empty white list means no restriction, so any model is allowed while the toggle is
        // on.
        Apollo.setToggle("hook_io_thread_count", true, emptyMap())
        ShadowBuild.setModel("Y")
        assertTrue(ApolloUtils.getIsAllow())
    }

    @Test
    fun ultronAsyncInitNeedsBothHookToggles() {
        Apollo.setToggle("hook_io_thread_count", true, emptyMap())
        // Only one of the two hook toggles is on here, which is not enough for async init.
        assertFalse(UltronUtils.ultronIsAsyncInit())
        Apollo.setToggle("thread_suspend_abort_hook", true, emptyMap())
        assertTrue(UltronUtils.ultronIsAsyncInit())
    }

    @Test
    fun ultronInitTypeFollowsTheLazyInitToggleNextTime() {
        // With no toggle set, the default is async. The false value is seen immediately, and the
        // test refreshes Apollo before reading the true value again.
        assertTrue(UltronUtils.isEnableAsync(ctx))
        Apollo.setToggle("ultron_lazy_init", false, null)
        assertFalse(UltronUtils.isEnableAsync(ctx))
        Apollo.setToggle("ultron_lazy_init", true, null)
        Apollo.refresh()
        assertTrue(UltronUtils.isEnableAsync(ctx))
    }

    @Test
    fun hookErrorIsReportedOnceButMessagesEveryTime() {
        // SpUtils is initialized and cleared before reporting, so the once-only error check starts
        // from empty preferences.
        SpUtils.instance.init(ctx)
        SpUtils.instance.clear()
        ShadowBuild.setModel("M")
        repeat(2) { ReportUtils.reportHookError(true) }
        repeat(2) { ReportUtils.reportTIHookMsg(ReportUtils.TYPE_TI_HOOK_START_ERROR, "m") }
        val events = OmegaSDK.getEvents().map { it.eventId to it.allAttrs }
        // Two error calls give exactly one error event, carrying allow, the SDK version and the
        // faked model. The two message calls give two message events after it.
        assertEquals(listOf("tech_hook_io_thread_error" to mapOf("allow" to true, "sdk_ver" to "0.1.9", "model" to "M")), events.take(1))
        assertEquals(listOf("tech_hook_io_thread_msg", "tech_hook_io_thread_msg"), events.drop(1).map { it.first })
    }

    @Test
    fun timeFormatting() {
        val zone = TimeZone.getDefault()
        // The default zone is set to UTC so the formatted output is fixed, and the finally block
        // restores the old zone for other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            // 3,725,000 ms is 1 hour, 2 minutes and 5 seconds. The countdown shows 02:05, so only
            // minutes and seconds within the hour appear.
            assertEquals("02:05", TimeUtil.getFormattedCountdown(3_725_000))
            assertEquals("1970-01-01", TimeUtil.formatTime(0, TimeUtil.YMD))
            assertEquals("", TimeUtil.formatTime(0, null))
            assertEquals("UTC", TimeUtil.getCurrentTimeZone())
            // 1,624 minutes is one full day, 3 hours and 4 minutes. The result is 2, 3, 4, so the
            // day field comes out one above the number of whole days elapsed.
            assertEquals(listOf(2, 3, 4), TimeUtil.getDayHourMinFromTimeStamp(((24 + 3) * 60 + 4) * 60_000L)!!.toList())
            // 15:30 and 16:30 UTC fall on two days in GMT+8.
            assertFalse(TimeUtil.isSameDay(15 * 3_600_000L + 1_800_000, 16 * 3_600_000L + 1_800_000))
            // 00:00 and 01:00 UTC at the epoch are 08:00 and 09:00 in GMT+8, which is the same day
            // there.
            assertTrue(TimeUtil.isSameDay(0, 3_600_000))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
