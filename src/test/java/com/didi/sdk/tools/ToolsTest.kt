/*
 * Checks several small helpers in one Robolectric class: taking views out of accessibility focus,
 * formatting colors as hex, matching the MediaPlayerApi constants to MediaPlayer's codes, the
 * loader callback helpers, awaiting a WorkManager Operation, and the event CoreReporter records.
 * The tests do not depend on each other. The only shared state is the OmegaSDK event list, which
 * the reporter test clears both before and after it runs.
 */
package com.didi.sdk.tools

import android.content.Context
import android.media.MediaPlayer
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.MutableLiveData
import androidx.work.Operation
import androidx.work.await
import androidx.work.impl.utils.futures.SettableFuture
import com.didi.sdk.keyreport.media.mediaplayer.player.MediaPlayerApi
import com.didi.sdk.tools.utils.accessibility.AccessibilityDelegateWrapper
import com.didi.sdk.tools.utils.accessibility.AccessibilityHelper
import com.didi.sdk.tools.utils.ktx.colorIntToHexString
import com.didi.sdk.tools.utils.ktx.colorResToHexString
import com.didi.tools.jvmti.report.CoreReporter
import com.didi.tools.ultron.loader.Callback
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didi.tools.ultron.loader.notifyFailure
import com.didi.tools.ultron.loader.notifySuccess
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    @Test
    fun accessibilityHelperTakesViewsOutOfFocus() {
        val v = View(ctx)
        // A view listed in disabledViews is marked not important for accessibility. It also gets a
        // wrapping delegate that refuses the accessibility-focus action, so the action returns
        // false.
        AccessibilityHelper.configAccessibility(AccessibilityHelper.AccessibilityConfig.build { disabledViews = listOf(v) })
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, v.importantForAccessibility)
        assertTrue(v.accessibilityDelegate is AccessibilityDelegateWrapper)
        assertFalse(v.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null))
        val untouched = View(ctx)
        // An empty config must leave other views at their default AUTO setting, because
        // configAccessibility only touches the views it is given.
        AccessibilityHelper.configAccessibility(AccessibilityHelper.AccessibilityConfig.build { })
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, untouched.importantForAccessibility)
    }

    @Test
    fun colorsToHex() {
        // The alpha byte comes first, so half-transparent red prints as #80FF0000: eight
        // upper-case hex digits.
        assertEquals("#80FF0000", 0x80FF0000.toInt().colorIntToHexString())
        assertEquals("#FFFFFFFF", android.R.color.white.colorResToHexString(ctx))
        // For this id the lookup gives an empty string, and no exception escapes.
        assertEquals("", 0x7f0fffff.colorResToHexString(ctx))
    }

    @Test
    fun playerCodesMatchThePlatform() {
        // The codes are equal, so values reported by MediaPlayer can be compared directly against
        // MediaPlayerApi constants.
        assertEquals(MediaPlayer.MEDIA_ERROR_IO, MediaPlayerApi.ERROR_IO)
        assertEquals(MediaPlayer.MEDIA_INFO_BUFFERING_START, MediaPlayerApi.INFO_BUFFERING_START)
    }

    @Test
    fun soLoaderCallbacksRunInTheScope() {
        val got = mutableListOf<String>()
        val cb = object : Callback {
            override fun onSuccess() { got += "ok" }
            override fun onFailure(throwable: Throwable) { got += throwable.message!! }
        }
        // runBlocking supplies the coroutine scope the notify helpers run in. The list shows that
        // both callbacks ran, in call order, before runBlocking returned.
        runBlocking {
            notifySuccess(cb)
            notifyFailure(cb, IOException("no so"))
        }
        assertEquals(listOf("ok", "no so"), got)
    }

    /**
     * A minimal Operation whose result is the given future. The state LiveData is left empty, and
     * only the result future is exercised here.
     */
    private fun op(future: SettableFuture<Operation.State.SUCCESS>) = object : Operation {
        override fun getState() = MutableLiveData<Operation.State>()
        override fun getResult() = future
    }

    @Test
    fun operationAwaitGivesSuccessOrTheCause() = runBlocking {
        // Four cases cover both outcomes of await, each either already complete or completed 50 ms
        // later from another thread. In the two failing cases the thrown exception carries the
        // original IOException message.
        val done = SettableFuture.create<Operation.State.SUCCESS>().apply { set(Operation.SUCCESS) }
        assertSame(Operation.SUCCESS, op(done).await())
        val later = SettableFuture.create<Operation.State.SUCCESS>()
        Thread { Thread.sleep(50); later.set(Operation.SUCCESS) }.start()
        assertSame(Operation.SUCCESS, op(later).await())
        val failed = SettableFuture.create<Operation.State.SUCCESS>().apply { setException(IOException("disk")) }
        assertEquals("disk", runCatching { op(failed).await() }.exceptionOrNull()?.message)
        val pendingFail = SettableFuture.create<Operation.State.SUCCESS>()
        Thread { Thread.sleep(50); pendingFail.setException(IOException("net")) }.start()
        assertEquals("net", runCatching { op(pendingFail).await() }.exceptionOrNull()?.message)
    }

    @Test
    fun coreReporterTracksUnderItsKey() {
        // Clearing first means single() sees only this report. The event prints as its id with the
        // attribute map, and the second clear keeps it out of later tests.
        OmegaSDK.clear()
        CoreReporter.report(mapOf(CoreReporter.JVMTI_STATE to CoreReporter.ENABLE))
        assertEquals("tech_jvmti_apm{jvmti_state=enable}", OmegaSDK.getEvents().single().toString())
        OmegaSDK.clear()
    }
}
