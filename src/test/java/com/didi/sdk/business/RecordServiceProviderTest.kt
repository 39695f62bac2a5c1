/*
 * Checks AudioRecordConfig parsing and defaults, and the PositionInfo builder. fromJson2 turns
 * second values into milliseconds and is only accepted off the test thread, so onWorker runs a
 * block on a new thread and returns its Result. Bad input surfaces as the exception inside that
 * Result.
 */
package com.didi.sdk.business

import android.view.Gravity
import com.google.gson.JsonParseException
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig
import com.didi.sdk.business.api.RecordServiceProvider.PermissionGuard.PositionInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecordServiceProviderTest {

    private fun <T> onWorker(block: () -> T): Result<T> {
        var result: Result<T>? = null
        // join waits for the thread to end, so result is set and visible before it is read.
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!
    }

    @Test
    fun fromJson2ParsesOnAWorkerOnlyAndConvertsSecondsToMs() {
        val config = onWorker {
            AudioRecordConfig.fromJson2("""{"upload_url":"u","microphone_no_response_time":14,"prolonged_duration":600}""")
        }.getOrThrow()
        assertEquals("u", config.uploadUrl)
        // The JSON gives 14 s and 600 s, which become 14,000 ms and 600,000 ms.
        assertEquals(14000, config.grantPermisTimeout)
        assertEquals(600000, config.prolongedRecordTime)
        // A JSON array fails with JsonParseException and an empty string with
        // NullPointerException.
        assertTrue(onWorker { AudioRecordConfig.fromJson2("[1]") }.exceptionOrNull() is JsonParseException)
        assertTrue(onWorker { AudioRecordConfig.fromJson2("") }.exceptionOrNull() is NullPointerException)
        // Called on the test thread, even a valid "{}" is rejected with IllegalStateException.
        assertTrue(runCatching { AudioRecordConfig.fromJson2("{}") }.exceptionOrNull() is IllegalStateException)
    }

    @Test
    fun createDefaultAndPositionBuilder() {
        val c = AudioRecordConfig.createDefault()
        // Without JSON, the permission timeout defaults to 180,000 ms, the prolonged time to
        // 600,000 ms, and there is no upload URL.
        assertEquals(listOf(30, 5, 30, 5, 180000, 600000),
            listOf(c.audioSegmentLen, c.audioExpiredDay, c.guardTravelTimeSplit, c.maxUploadRetry, c.grantPermisTimeout, c.prolongedRecordTime))
        assertNull(c.uploadUrl)

        // After reset, only x and y are set, so gravity stays bottom-end and mode stays the
        // default. The active region still comes out with a positive width.
        val p = PositionInfo.Builder().reset().setPosition(10, 20).build()
        assertEquals(Gravity.BOTTOM or Gravity.END, p.gravity)
        assertEquals(listOf(10, 20, PositionInfo.MODE_DEFAULT), listOf(p.x, p.y, p.mode))
        assertTrue(p.activeRegion.width() > 0)
    }
}
