/*
 * Robolectric tests for navigation and map assistant helpers. They pin value behaviour, such as
 * turn info labels and equality and a no-park event's defaults and text. They also pin analytics
 * output: the attributes assistant reports send under different settings, and walk navigation
 * distances, conversions and events. Tracking is checked through the recorded events, which are
 * cleared before each group of tracking calls.
 */
package com.didi.hawiinav

import com.didi.common.map.model.LatLng
import com.didi.hawiinav.noparkevent.NoParkEvent
import com.didi.hawiinav.route.turnguide.RouteStep
import com.didi.hawiinav.route.turnguide.TurnInfo
import com.didi.map.sdk.assistant.AssistantSettings
import com.didi.map.sdk.assistant.business.AssistantReporter
import com.didi.map.sdk.assistant.business.EventTracker
import com.didi.map.sdk.assistant.business.SessionInfo
import com.didi.map.sdk.assistant.net.action.ActionResult
import com.didi.sdk.walknavigationline.model.DoubleGeo
import com.didi.sdk.walknavigationline.util.CommonUtil
import com.didi.sdk.walknavigationline.util.DistanceUtil
import com.didi.sdk.walknavigationline.util.WalkNavigationOmegaUtil
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationAndAssistantTest {

    @Test
    fun turnInfoKeepsItsTollLabelAndComparesByValue() {
        val a = TurnInfo().apply { nameText = "n" }
        // Toll modes 1 and 2 select two different fixed labels, and mode 0 clears the label.
        a.setTollMode(1)
        assertEquals("全路段收费", a.tollLabel)
        a.setTollMode(2)
        assertEquals("部分路段收费", a.tollLabel)
        a.setTollMode(0)
        assertEquals("", a.tollLabel)
        val b = TurnInfo().apply { nameText = "n" }
        // Equality is by value: separate lists of steps with equal keys compare equal, and
        // changing one step's key breaks equality.
        assertEquals(a, b)
        a.branchSteps = arrayListOf(RouteStep().apply { key = "k" })
        b.branchSteps = arrayListOf(RouteStep().apply { key = "k" })
        assertEquals(a, b)
        b.branchSteps!![0].key = "j"
        assertNotEquals(a, b)
        b.branchSteps = null
        b.nameText = "m"
        assertNotEquals(a, b)
    }

    @Test
    fun noParkEventShowsWhatItWasBuiltWith() {
        val event = NoParkEvent.Builder().setState(2).setTopContent("a").setZoom(3f).build()
        // A flash state that was never set stays 0. toString lists the state but leaves out the
        // zoom.
        assertEquals(0, event.flashState)
        assertTrue(event.toString().contains("state=2"))
        assertFalse(event.toString().contains("zoom"))
    }

    @Test
    fun assistantEventsCarryTheirParams() {
        OmegaSDK.clear()
        AssistantSettings.BizSettings.setDriving(true)
        SessionInfo.getInstance().text = "hi"
        // With driving on and session text set, the event gains g_BizId and text. The location is
        // written as lng,lat, and method 2 becomes c.
        AssistantReporter.trackListenExit(RpcPoiBaseInfo().apply { lng = 116.3; lat = 39.9 }, "p", "u", "s", 2)
        assertEquals(
            mapOf("location" to "116.3,39.9", "user_id" to "u", "session_id" to "s", "method" to "c", "page_id" to "p", "g_BizId" to "driving", "text" to "hi"),
            OmegaSDK.getEvents().single().allAttrs
        )
        AssistantSettings.BizSettings.setDriving(false)
        SessionInfo.getInstance().text = null
        // A null location gives an empty location. Driving off and null text drop both of those
        // keys, and method 3 becomes a.
        AssistantReporter.trackListenExit(null, "p", "u", "s", 3)
        assertEquals(mapOf("location" to "", "user_id" to "u", "session_id" to "s", "method" to "a", "page_id" to "p"), OmegaSDK.getEvents()[1].allAttrs)
        // The values 116.3 and 39.9 are written as 39.9,116.3, the reverse of trackListenExit's
        // order. A 0.0 in the first coordinate gives an empty location.
        AssistantReporter.trackIconShow("u", 116.3, 39.9, "p")
        AssistantReporter.trackIconShow("u", 0.0, 39.9, "p")
        AssistantReporter.trackAction(ActionResult().apply { action = "chat_broadcast"; chatPurpose = "x" }, "u", "s", "t", "r")
        val events = OmegaSDK.getEvents()
        assertEquals("39.9,116.3", events[2].allAttrs["location"])
        assertEquals("", events[3].allAttrs["location"])
        assertEquals("x", events[4].allAttrs["chat_purpose"])
        // Adding the same param twice keeps the last value.
        EventTracker.newEvent("e").addParam("a", 1).addParam("a", 2).track()
        assertEquals(mapOf("a" to 2), OmegaSDK.getEvents().last().allAttrs)
    }

    @Test
    fun walkNavigationMeasuresAndReports() {
        // 0.001 degree of latitude is about 111.19 m, and the DoubleGeo overload agrees within 1
        // m. A null point gives 0.
        assertEquals(111.19, DistanceUtil.distanceBetween(LatLng(39.9, 116.3), LatLng(39.901, 116.3)), 0.01)
        assertEquals(111.19, DistanceUtil.distanceBetween(DoubleGeo(39.9, 116.3), DoubleGeo(39.901, 116.3)), 1.0)
        assertEquals(0.0, DistanceUtil.distanceBetween(null as LatLng?, LatLng(39.9, 116.3)), 0.0)
        // Outer LatLngs convert to common ones, keeping their order and coordinates.
        val common = CommonUtil.convertToCommonLatLngs(listOf(com.didi.map.outer.model.LatLng(39.9, 116.3), com.didi.map.outer.model.LatLng(1.0, 2.0)))
        assertEquals(listOf(39.9 to 116.3, 1.0 to 2.0), common.map { it.latitude to it.longitude })
        OmegaSDK.clear()
        WalkNavigationOmegaUtil.trackWalkNavigationSW("o1", 1, "call_wait")
        // A blank order id leaves orderId out, and order_end adds no page_id. Each of the three
        // calls gives its own event id.
        WalkNavigationOmegaUtil.trackWalkNavigationSW(" ", 3, "order_end")
        WalkNavigationOmegaUtil.trackWalkNavigationSW("o1", 2, "on_trip")
        val events = OmegaSDK.getEvents()
        assertEquals(listOf("map_walk_navigation_sw", "map_finish_walk_navigation_sw", "map_dropoff_walk_navigation_sw"), events.map { it.eventId })
        // call_wait is sent as page_id callwait.
        assertEquals(mapOf("orderId" to "o1", "status" to 1, "page_id" to "callwait"), events[0].allAttrs)
        assertEquals(mapOf("status" to 3), events[1].allAttrs)
    }
}
