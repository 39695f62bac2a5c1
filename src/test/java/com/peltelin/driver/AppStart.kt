/*
 * Runs the whole driver app once under Robolectric with native graphics and prints what it shows.
 * It starts a local backend with a driver who has not signed the carpool agreement, launches
 * DriverActivity, waits for the submit button, then prints the location plugin, the toggle request
 * and the visible texts and saves the window as a PNG. It then ticks the agreement and submits,
 * delivers two pushes, and sends the activity to the background and back so broad-order recovery
 * runs. Between steps, awaitMain and ShadowLooper pump the main looper, because replies and
 * scheduled work arrive through it.
 */
package com.peltelin.driver

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.flp.v3.VDRLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.peltelin.driver.backend.HomeEndpoints
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.cache.BroadOrderCache
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didichuxing.push.PushClient
import com.peltelin.driver.home.main.DriverActivity
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * The start command (README): Robolectric hosts the app, creates DriverApplication, launches DriverActivity,
 * prints the texts on screen and writes target/screen.png. Not part of the test run (no Test suffix).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        // The backend stand-in, seeded with a driver who has not signed up for SFC yet.
        val server = startBackend("driver-1")
        // The agreement and notice entries are set before the activity starts, so the first home
        // requests already get them.
        server.state[HomeEndpoints.AGREEMENT] = mapOf("sign_id" to "sfc-2024", "sign_version" to "1", "title" to
            "I have read and agree to the {Carpool Driver Agreement}", "subtitle" to "Join carpool", "link_url" to "https://example.com/agreement")
        server.state[HomeEndpoints.NOTICE] = "Carpool is not available in your city yet"
        val controller = Robolectric.buildActivity(DriverActivity::class.java).setup()
        val activity = controller.get()
        val root = activity.window.decorView
        // setup returns before the network replies arrive, so the looper is pumped until the
        // submit button is actually shown.
        awaitMain { activity.findViewById<View>(com.didi.sdk.business.core.sfc.R.id.btn_submit)?.isShown == true }
        println("== ${activity.application.javaClass.name} started ${activity.javaClass.name}")
        val location = DLocationPlugin.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR)
        // isRunning is read only when the plugin is a VDRLocationPlugin; otherwise null is
        // printed.
        println("== location plugin ${location.javaClass.simpleName} started: ${(location as? VDRLocationPlugin)?.isRunning?.get()}")
        println("== toggle request through the registered hook sends ${com.didichuxing.apollo.sdk.Apollo.refresh().params}")
        printTexts(root)
        // coerceAtLeast(1) keeps createBitmap from getting a zero size if the window has not been
        // laid out.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        FileOutputStream("target/screen.png").use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot target/screen.png ${root.width}x${root.height}")
        // The agreement box is ticked before submit, and the title bar showing afterwards marks
        // the end of sign-up.
        activity.findViewById<View>(com.didi.sdk.business.core.sfc.R.id.check_icon).performClick()
        activity.findViewById<View>(com.didi.sdk.business.core.sfc.R.id.btn_submit).performClick()
        awaitMain { activity.findViewById<View>(com.didi.sdk.business.core.sfc.R.id.title_bar_view)?.isShown == true }
        println("== after signing up")
        printTexts(root)
        // A push through the push stand-in, then the app to the background and back (broad-order recovery).
        PushClient.deliver(991004, """{"data":{"oid":"o1","status":3}}""")
        // Prints the status the order cache recorded for o1 after push 991004.
        println("push 991004: order o1 record status ${OrderCache.instance().status("o1")}")
        // The listener must be registered before push 303 for the paid line to print.
        SFCTravelPushManager.registerListener(object : SFCTravelPushManager.OnTravelPushListener {
            override fun onReceiveOrderPaid(model: OrderPaidModel) = println("push 303: SFC order ${model.oid} paid")
        })
        PushClient.deliver(303, """{"oid":"o2"}""")
        // Running the launch's pending work first means the broad order added next is seen only by
        // the resume cycle below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the launch's own recovery
        BroadOrderCache.instance.put(BroadOrder("b1"))
        BroadOrderManager.instance.addStriveListener { println("recovery: striving again for broad order ${it.orderId}") }
        // Going through pause, stop, start and resume brings the activity back to the foreground.
        // The strive listener then prints b1 if recovery retries it.
        controller.pause().stop().start().resume()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        server.stop()
    }

    /**
     * A depth-first walk that prints non-blank texts. A view that is not VISIBLE is skipped along
     * with all its children.
     */
    private fun printTexts(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) println("screen: ${v.text}")
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }
}
