/*
 * Robolectric tests, each pinning one small helper of the DRN layer. They check results against
 * remote toggles, recorded analytics events, the main looper and temporary files. Toggles and
 * recorded events are global, so tearDown clears both after every test to keep them from leaking
 * into the next one.
 */
package com.didi.drn

import android.os.Looper
import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.bundle.impl.BundleSDKParamsImpl
import com.didi.drn.core.BundleManagementModuleConfig
import com.didi.drn.download.pkg.chain.AbsDownloadChain
import com.didi.drn.download.pkg.chain.DownloadChainBuilder
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.MD5Utils
import com.didi.drn.localevent.LocalEventModule
import com.didi.drn.logger.DRNLogger
import com.didi.drn.util.DRNCountDownTimer
import com.didi.drn.trace.DRNTraceImpl
import com.didi.drn.util.Logger
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.draberio.bundle.manager.util.getForeBackInterval
import com.draberio.bundle.manager.util.getPollingInterval
import com.draberio.bundle.manager.util.isAllowBundleManagerInit
import com.facebook.drn.api.ITrace
import com.facebook.drn.trace.DRNTrace
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrnHelpersTest {
    /**
     * A do-nothing callback; the local event functions below never use it.
     */
    private val cb = object : DRNFunctionCallback {}

    @After
    fun tearDown() {
        Apollo.reset()
        OmegaSDK.clear()
    }

    @Test
    fun loggerJoinsTagAndKeepsLoggerOnNull() {
        val got = mutableListOf<String>()
        Logger.setLogger(object : DRNLogger { override fun log(msg: String) { got += msg } })
        // Passing null keeps the logger set just before it instead of clearing it.
        Logger.setLogger(null)
        Logger.log("a")
        // loge joins tag and message with nothing between them, so T and m are logged as Tm.
        Logger.loge("T", "m")
        assertEquals(listOf("a", "Tm"), got)
    }

    @Test
    fun localEventDispatchesByTagAndName() {
        // Registers two functions under root view tag 1. toast adds done=true to its params and
        // returns them; quiet returns null.
        LocalEventModule.registerLocalEvent(1, mapOf("toast" to object : DRNFunction {
            override fun invoke(params: JSONObject?, callback: DRNFunctionCallback) = params?.put("done", true)
        }, "quiet" to object : DRNFunction {
            override fun invoke(params: JSONObject?, callback: DRNFunctionCallback): JSONObject? = null
        }))
        fun call(s: String) = LocalEventModule.invokeLocalEvent(s, cb).toString()
        // The result is the eventParam object with done added, so {"n":1} comes back as
        // {"n":1,"done":true}. A null result serialises as an empty object.
        assertEquals("""{"n":1,"done":true}""", call("""{"rootViewTag":1,"localEvent":"toast","eventParam":{"n":1}}"""))
        assertEquals("{}", call("""{"rootViewTag":1,"localEvent":"quiet"}"""))
        // Errors come back as JSON with errMsg. The three cases are an unknown event name, a
        // missing rootViewTag and, after unregistering, an unknown tag.
        assertEquals("can not find localEvent", JSONObject(call("""{"rootViewTag":1,"localEvent":"x"}""")).getString("errMsg"))
        assertEquals("rootViewTag or localEvent is illegal", JSONObject(call("""{"localEvent":"toast"}""")).getString("errMsg"))
        LocalEventModule.unRegisterLocalEvent(1)
        assertEquals("can not find rootViewTag", JSONObject(call("""{"rootViewTag":1,"localEvent":"toast"}""")).getString("errMsg"))
    }

    /**
     * A chain link with no work of its own, used only to check the links.
     */
    private class Link : AbsDownloadChain() {
        override suspend fun chainRequest(request: ChainRequest) = getChainResult { }
    }

    @Test
    fun chainBuilderLinksInOrder() {
        val (a, b, c) = listOf(Link(), Link(), Link())
        // build returns the first link added. Each link points to the next one and the last points
        // to null. Building with no links throws the builder's own message.
        assertSame(a, DownloadChainBuilder().addChain(a).addChain(b).addChain(c).build())
        assertSame(b, a.getNext())
        assertSame(c, b.getNext())
        assertNull(c.getNext())
        assertEquals("没有下载链.", runCatching { DownloadChainBuilder().build() }.exceptionOrNull()?.message)
    }

    @Test
    fun traceDefaultsUntilSet() {
        val default = DRNTrace.getInstance()
        // The default trace ignores the passed default 5 and returns -1, and hitGroup gives the
        // text null.
        assertEquals(-1, default.getApolloExperimentIntValue("k", "p", 5))
        assertEquals("null", default.hitGroup("k"))
        // Delegates every call to the default trace. The default is restored afterwards so later
        // tests see it again.
        val mine = object : ITrace by default {}
        DRNTrace.setTraceInstance(mine)
        assertSame(mine, DRNTrace.getInstance())
        DRNTrace.setTraceInstance(default)
    }

    @Test
    fun bundleParamsReadConfigLive() {
        val config = BundleManagementModuleConfig()
        val params = BundleSDKParamsImpl(config)
        // cityId is set after the params object is made and is still seen, so the params read the
        // config on each call.
        config.cityId = 7
        assertEquals(7, params.getCityId())
        assertEquals("0.7403.303", params.getInterfaceVersion())
    }

    @Test
    fun md5OfFile() {
        val f = File.createTempFile("md5", ".txt").apply { writeText("abc"); deleteOnExit() }
        // abc hashes to the standard MD5 test value, and a missing file gives null rather than an
        // exception.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.calculateMD5(f))
        assertNull(MD5Utils.calculateMD5(File(f.path + ".missing")))
    }

    @Test
    fun countDownFiresOnceUnlessCancelled() {
        var fired = 0
        fun timer(ms: Long) = object : DRNCountDownTimer(ms) { override fun onFinish() { fired++ } }
        timer(100).start()
        // The cancelled timer never fires. Idling the main looper for 200 ms, past both 100 ms
        // timers, therefore counts one finish.
        timer(100).start().cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(1, fired)
        // A zero-length timer finishes during start itself, with no looper idle.
        timer(0).start()
        assertEquals(2, fired)
    }

    @Test
    fun traceImplReadsTogglesAndTracks() {
        val t = DRNTraceImpl()
        // Toggle k is on with group g1 and params p=7 and s=v, and the reads return those values.
        // The unset toggle off falls back to the given default 1.
        Apollo.setToggle("k", true, "g1", mapOf("p" to 7, "s" to "v"))
        assertEquals(7, t.getApolloExperimentIntValue("k", "p", 1))
        assertEquals("v", t.getApolloExperimentStringValue("k", "s", "d"))
        assertEquals("g1", t.hitGroup("k"))
        assertEquals(1, t.getApolloExperimentIntValue("off", "p", 1))
        assertEquals("", t.hitGroup("off"))
        // trace records one analytics event whose text is the event id followed by its params map.
        t.trace("e1", mapOf("a" to 1))
        assertEquals("e1{a=1}", OmegaSDK.getEvents().single().toString())
    }

    @Test
    fun bundleManagerTogglesScaleSeconds() {
        // With no toggle, the fore-back interval is 60 000 ms. The polling interval param is in
        // seconds, so 30 becomes 30 000 ms.
        assertEquals(60_000L, getForeBackInterval())
        Apollo.setToggle("switch_drn_init", true, mapOf("update_polling_interval" to 30))
        assertEquals(30_000L, getPollingInterval())
        // Turning the init toggle off forbids bundle manager init.
        Apollo.setToggle("drn_bundle_manager_init", false, null)
        assertFalse(isAllowBundleManagerInit())
    }
}
