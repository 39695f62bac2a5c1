/*
 * Feeds raw JSON pushes through PushClient.deliver and checks the handlers the app registers. One
 * push type writes order status into OrderCache. The SFC types reach SFCTravelPushManager
 * listeners as typed models. Missing ids, bad JSON and an unregistered listener all lead to no
 * call.
 */
package com.didi.sdk.business

import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.didichuxing.push.PushClient
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.didi.sdk.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Pushes delivered through the push SDK reach the handlers that the app and the SFC manager register. */
@RunWith(RobolectricTestRunner::class)
class PushHandlersTest {

    @Test
    fun recordPushUpdatesTheOrderCache() {
        // The status of "o7" is read from the "data" object.
        PushClient.deliver(991004, """{"data":{"oid":"o7","status":3}}""")
        assertEquals(3, OrderCache.instance().status("o7"))
        // A null data object is ignored and leaves the status unchanged.
        PushClient.deliver(991004, """{"data":null}""")
        PushClient.deliver(991005, """{"data":{"oid":"o7","status":5}}""")
        // Type 991005 does not update the cache, so the status stays 3.
        assertEquals(3, OrderCache.instance().status("o7"))
    }

    @Test
    fun sfcPushesReachTravelListenersUntilTheLastOneLeaves() {
        val got = mutableListOf<Any>()
        val listener = object : SFCTravelPushManager.OnTravelPushListener {
            override fun onReceiveOrderCancel(model: OrderCancelModel) { got += model }
            override fun onReceiveOrderPaid(model: OrderPaidModel) { got += model }
            override fun onReceiveTravelCancel(model: TravelCancelModel) { got += model }
        }
        SFCTravelPushManager.registerListener(listener)
        PushClient.deliver(13, """{"oid":"o2","text":"t"}""")
        PushClient.deliver(303, """{"oid":"o1"}""")
        PushClient.deliver(3300, """{"travel_id":"t1","text":"x"}""")
        // Type 13 gives OrderCancelModel, 303 gives OrderPaidModel and 3300 gives
        // TravelCancelModel. The cancel model's third field is "" when the JSON has none.
        assertEquals(listOf(OrderCancelModel("o2", "t", ""), OrderPaidModel("o1"), TravelCancelModel("t1", "x")), got)

        // A missing id or bad JSON gives no call.
        PushClient.deliver(13, """{"text":"t"}""")
        PushClient.deliver(303, "{}")
        PushClient.deliver(3300, "x")
        assertEquals(3, got.size)
        // The bad JSON for type 3300 is logged as a parse error under the travel-cancel listener's
        // name.
        assertTrue(Logger.getLines().any { "TravelCancelMsgDiPushListener" in it && "parse error" in it })

        // This was the only listener, so a later paid push reaches no one and the count stays 3.
        SFCTravelPushManager.unregisterListener(listener)
        PushClient.deliver(303, """{"oid":"o1"}""")
        assertEquals(3, got.size)
    }
}
