package com.didi.sdk.foundation.apollo

import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The start registers the toggle SDK's log delegate and request hook; these go through the SDK stand-in as the app runs. */
@RunWith(RobolectricTestRunner::class)
class ToggleCallbacksTest {
    @After
    fun tearDown() {
        Apollo.reset()
        OmegaSDK.clear()
    }

    private fun reportsAfterReading(name: String, times: Int = 1): List<Map<String, Any>> {
        repeat(times) { Apollo.getToggle(name) }
        CountDownLatch(1).also { l -> ThreadUtils.execute { l.countDown() } }.await(5, TimeUnit.SECONDS)
        return OmegaSDK.getEvents().filter { it.eventId == "hh_apollo_invalid_param_en" }.map { it.allAttrs }
    }

    @Test
    fun blankToggleParamIsReportedOnce() {
        Apollo.setToggle("t1", true, "g", mapOf("a" to 0, "b" to "x"))
        assertEquals(listOf(mapOf("invalid_param" to "a", "name" to "t1", "test_key" to "g")), reportsAfterReading("t1", 2))
    }

    @Test
    fun filledParamsAreNotReported() {
        Apollo.setToggle("t2", true, mapOf("a" to 3, "b" to "x", "c" to 0L))
        assertEquals(emptyList<Map<String, Any>>(), reportsAfterReading("t2"))
    }

    @Test
    fun requestHookPutsAppParams() {
        val params = Apollo.refresh().params
        assertEquals("com.peltelin.driver", params["package_name"])
        assertEquals("android", params["os_type"])
    }
}
