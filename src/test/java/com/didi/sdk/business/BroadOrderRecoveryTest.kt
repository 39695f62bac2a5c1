package com.didi.sdk.business

import android.app.Activity
import com.didi.sdk.business.api.TopActivityChecker
import com.didi.sdk.business.api.serving.ServingService
import com.didi.sdk.business.api.serving.callback.ServingCallback
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.cache.BroadOrderCache
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.peltelin.driver.home.main.DriverActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The app going to the background and back runs the broad-order recovery that the start registers. */
@RunWith(RobolectricTestRunner::class)
class BroadOrderRecoveryTest {

    /**
     * Holds the strive, cancel and recover callbacks in the order they fire, so each test asserts
     * on the exact sequence.
     */
    private val events = mutableListOf<String>()
    /**
     * Set up per test instance, which runs the launch of DriverActivity. That launch registers the
     * recovery that later returns to the foreground trigger.
     */
    private val controller = Robolectric.buildActivity(DriverActivity::class.java).setup()

    init {
        // The launch itself schedules a recovery. Running it here, before the listeners are added,
        // keeps that empty run out of events.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the recovery of the launch, with nothing to recover
        BroadOrderManager.instance.addStriveListener { events += "strive ${it.orderId}" }
        BroadOrderCache.instance.addCancelListener { events += "canceled ${it.orderId}" }
        ServingService.instance.dispatcher.addCallback(object : ServingCallback {
            override fun onRecovered(orderId: String) { events += "recovered $orderId" }
        })
    }

    @After
    fun tearDown() {
        // The serving service and the broad-order cache are shared singletons, so their state is
        // reset after each test.
        ServingService.instance.stateHolder.servingInfo = null
        ServingService.instance.isBlocked = false
        BroadOrderCache.instance.order?.let { BroadOrderCache.instance.clear(it.orderId) }
    }

    /**
     * Sends the app to the background and brings top back. After 999 ms nothing has fired, and
     * after 1 more ms the recovery has run, so it runs on the 1000 ms mark.
     */
    private fun backgroundAndBack(top: ActivityController<*> = controller) {
        controller.pause().stop()
        // A different top activity also has to be stopped, so that the whole app and not just one
        // page goes to the background.
        if (top !== controller) top.pause().stop()
        top.start().resume()
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS)
        assertEquals(listOf<String>(), events)
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
    }

    @Test
    fun validServingOrderIsRecoveredAndItsBroadOrderCleared() {
        BroadOrderCache.instance.put(BroadOrder("s1"))
        // The serving order id matches the cached broad order, so the order is recovered and the
        // broad order leaves the cache.
        ServingService.instance.stateHolder.servingInfo = ServingService.ServingInfo("s1")
        backgroundAndBack()
        assertEquals(listOf("recovered s1"), events)
        assertNull(BroadOrderCache.instance.order)
    }

    @Test
    fun blockedServingOrderFallsThroughToStrivingTheCachedOrder() {
        ServingService.instance.stateHolder.servingInfo = ServingService.ServingInfo("s1")
        // While blocked, the serving order is skipped and the cached b1 is striven instead.
        ServingService.instance.isBlocked = true
        BroadOrderCache.instance.put(BroadOrder("b1"))
        backgroundAndBack()
        assertEquals(listOf("strive b1"), events)
    }

    @Test
    fun expiredCachedOrderIsPostedCanceled() {
        // Created 3,600,001 ms ago, which is 1 ms past the default expiry of 3,600,000 ms. The
        // order is therefore canceled and removed.
        BroadOrderCache.instance.put(BroadOrder("b2", System.currentTimeMillis() - 3_600_001))
        backgroundAndBack()
        assertEquals(listOf("canceled b2"), events)
        assertNull(BroadOrderCache.instance.order)
    }

    @Test
    fun nothingIsStrivenWhileABroadOrderPageIsOnTop() {
        // With this page class registered as a top page and in front, the cached b3 is not
        // striven.
        TopActivityChecker.instance.addTopPage(BroadOrderPage::class.java)
        BroadOrderCache.instance.put(BroadOrder("b3"))
        backgroundAndBack(Robolectric.buildActivity(BroadOrderPage::class.java).setup())
        assertEquals(listOf<String>(), events)
    }

    /**
     * A separate Activity class, so that it can be registered as a top page and launched on its
     * own.
     */
    class BroadOrderPage : Activity()
}
