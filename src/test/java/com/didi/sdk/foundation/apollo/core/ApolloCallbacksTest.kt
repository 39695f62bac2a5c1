/*
 * Exercises ApolloLogImpl and RequestHandlerImpl directly on Apollo in plain JUnit. Apollo and
 * OmegaSDK are reset before each test. The log test waits for a task queued on ThreadUtils after
 * the toggle reads, and then reads the events.
 */
package com.didi.sdk.foundation.apollo.core

import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The toggle SDK's callbacks as the start registers them. */
class ApolloCallbacksTest {

    @Before
    fun setUp() {
        Apollo.reset()
        OmegaSDK.clear()
    }

    private fun awaitWorker() {
        val done = CountDownLatch(1)
        ThreadUtils.execute { done.countDown() }
        done.await(5, TimeUnit.SECONDS)
    }

    @Test
    fun aToggleWithABlankParamIsReportedOnce() {
        Apollo.setLogDelegate(ApolloLogImpl())
        // t1 has "a" set to 0, which is reported as the invalid param. t2, whose only param "b" is
        // "x", produces no event.
        Apollo.setToggle("t1", true, "g1", mapOf("a" to 0, "b" to "x"))
        Apollo.setToggle("t2", true, mapOf("b" to "x"))

        Apollo.getToggle("t1")
        Apollo.getToggle("t2")
        // Reading t1 a second time adds no second event, so the report is sent once per toggle.
        Apollo.getToggle("t1")
        awaitWorker()

        val events = OmegaSDK.getEvents()
        assertEquals(listOf("hh_apollo_invalid_param_en"), events.map { it.eventId })
        // The event names the param, the toggle and its test key "g1".
        assertEquals(mapOf("invalid_param" to "a", "name" to "t1", "test_key" to "g1"), events[0].allAttrs)
    }

    @Test
    fun eachToggleRequestCarriesTheAppParams() {
        var city = "1"
        // The lambda reads city at each refresh, so changing the variable changes the next
        // request's params.
        Apollo.setRequestHandler(RequestHandlerImpl { mapOf("city" to city) })

        assertEquals("1", Apollo.refresh().params["city"])
        city = "2"
        assertEquals("2", Apollo.refresh().params["city"])
    }
}
