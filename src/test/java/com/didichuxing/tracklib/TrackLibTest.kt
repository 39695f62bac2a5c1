/*
 * Tests the tracklib core: BoundedQueue eviction, GatewayConfig keeping earlier values when new
 * ones would blank them out, and TimestampedCache spacing, window trimming and queries. Point is a
 * minimal TimestampedData. The cache helper adds the given points in order to a cache with a
 * 10,000 ms window unless another window is passed.
 */
package com.didichuxing.tracklib

import com.didichuxing.tracklib.core.BoundedQueue
import com.didichuxing.tracklib.core.GatewayConfig
import com.didichuxing.tracklib.core.TimestampedCache
import com.didichuxing.tracklib.model.TimestampedData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackLibTest {
    private class Point(private val t: Long) : TimestampedData {
        override fun getTimeStamp() = t
    }

    private fun cache(vararg ts: Long, window: Long = 10_000) =
        TimestampedCache<Point>(window).apply { ts.forEach { add(Point(it)) } }

    @Test
    fun boundedQueueEvictsOldestAndIgnoresNull() {
        val evicted = mutableListOf<String>()
        // With room for two items, adding c pushes the oldest, a, out through the eviction
        // callback. The null is skipped and takes no slot.
        val q = BoundedQueue<String>(2) { evicted.add(it) }
        listOf("a", "b", null, "c").forEach { q.add(it) }
        assertEquals(listOf("a"), evicted)
        // drainAll returns what is left in insertion order and empties the queue.
        assertEquals(listOf("b", "c"), q.drainAll())
        assertEquals(0, q.size())
        // A size of zero or less must not leave add() evicting from an empty queue forever.
        val unsized = BoundedQueue<String>(0)
        // The add runs on a daemon thread joined for five seconds, so an add that never returns
        // fails the assertion instead of hanging the run.
        val adding = Thread { unsized.add("a") }.apply { isDaemon = true; start(); join(5000) }
        assertFalse(adding.isAlive)
    }

    @Test
    fun gatewayConfigKeepsValuesThatWouldBlankOut() {
        GatewayConfig.applyEnvContext(object : IEnvContext {
            override fun getUrlKop() = "https://gw.test/"
            override fun getKopHeaders() = mapOf("a" to "1")
        })
        // The empty URL leaves the first URL in place, but the new header map replaces the old one
        // outright, and a is not merged in.
        GatewayConfig.applyEnvContext(object : IEnvContext {
            override fun getUrlKop() = ""
            override fun getKopHeaders() = mapOf("b" to "2")
        })
        assertEquals("https://gw.test/", GatewayConfig.getGatewayUrl())
        assertEquals(mapOf("b" to "2"), GatewayConfig.getKopHeaders())
        // A null header map keeps the previous headers while the new URL is taken.
        GatewayConfig.applyEnvContext(object : IEnvContext {
            override fun getUrlKop() = "https://gw2.test/"
            override fun getKopHeaders() = null
        })
        assertEquals("https://gw2.test/", GatewayConfig.getGatewayUrl())
        assertEquals(mapOf("b" to "2"), GatewayConfig.getKopHeaders())
        // For the key, null keeps k; for the secret, an empty value replaces s.
        GatewayConfig.applyTrackerContext(ctx("k", "s"))
        GatewayConfig.applyTrackerContext(ctx(null, ""))
        assertEquals("k", GatewayConfig.getAppKey())
        assertEquals("", GatewayConfig.getAppSecret())
    }

    private fun ctx(key: String?, secret: String?) = object : ITrackerContext {
        override fun getAppKey() = key
        override fun getAppSecret() = secret
    }

    @Test
    fun cacheSpacesItemsAndRejectsRepeatedTimestamps() {
        // With a 100 ms minimum interval, 1050 is only 50 ms after 1000 and is dropped, while 1100
        // is kept. 990 is older than the last item yet is accepted and appended, so the cache
        // keeps insertion order rather than sorting.
        val c = cache(1000).apply { setMinIntervalMillis(100) }
        listOf(1050L, 1100L, 990L).forEach { c.add(Point(it)) }
        assertEquals(listOf(1000L, 1100L, 990L), c.getAll().map { it.timeStamp })
        // Once equal timestamps are disallowed, the second 990 is rejected and the size stays at
        // 3.
        c.setAllowSameTimestamp(false)
        c.add(Point(990))
        assertEquals(3, c.size())
    }

    @Test
    fun cacheTrimsToWindowOfNewestItem() {
        // Only points within the 5000 ms window of the newest, 9000, remain, so 1000 is trimmed
        // and 5000 stays.
        assertEquals(listOf(5000L, 9000L), cache(1000, 5000, 9000, window = 5000).getAll().map { it.timeStamp })
    }

    @Test
    fun cacheQueriesRangeLastAndExpiry() {
        val c = cache(1000, 1500, 2000, 2500, 3000)
        // The range includes its start but not its end, so 2000 is left out of 1000 to 2000. A
        // reversed range gives nothing.
        assertEquals(listOf(1000L, 1500L), c.getBetween(1000, 2000).map { it.timeStamp })
        assertTrue(c.getBetween(2000, 1000).isEmpty())
        // getLast gives the newest n items, oldest first, or all five when n exceeds the size.
        assertEquals(listOf(2500L, 3000L), c.getLast(2).map { it.timeStamp })
        assertEquals(5, c.getLast(9).size)
        // The newest point is stamped 3000 ms after the epoch, so it is expired against the
        // current clock for a 500 ms limit. A point stamped now is not expired within 60 s.
        assertTrue(c.isExpired(500))
        assertFalse(cache(System.currentTimeMillis()).isExpired(60_000))
        // drain returns every item and empties the cache, so peek gives null. getLatest still
        // returns 3000, so the latest item is kept apart from the drained contents.
        assertEquals(5, c.drain().size)
        assertNull(c.peek())
        assertEquals(3000L, c.getLatest().timeStamp)
    }
}
