/*
 * Checks that the app start installs Apollo's log delegate and request hook, using one toggle read
 * and one refresh. Apollo and OmegaSDK are shared, so both are reset after the test.
 */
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

/** The start registers the toggle SDK's log delegate and request hook (their rules: ApolloCallbacksTest). */
@RunWith(RobolectricTestRunner::class)
class ToggleCallbacksTest {
    @After
    fun tearDown() {
        Apollo.reset()
        OmegaSDK.clear()
    }

    @Test
    fun startRegistersTheLogDelegateAndRequestHook() {
        // The blank value of "a" is what the log delegate reports.
        Apollo.setToggle("t1", true, "g", mapOf("a" to ""))
        Apollo.getToggle("t1")
        // Waits up to 5 s for a countdown task queued on ThreadUtils after the toggle read, before
        // the events are read.
        CountDownLatch(1).also { l -> ThreadUtils.execute { l.countDown() } }.await(5, TimeUnit.SECONDS)
        assertEquals(listOf("hh_apollo_invalid_param_en"), OmegaSDK.getEvents().map { it.eventId })
        val params = Apollo.refresh().params
        // Each refresh carries the app's package name and the os type from the request hook.
        assertEquals("com.peltelin.driver", params["package_name"])
        assertEquals("android", params["os_type"])
    }
}
