/*
 * Tests the ipstack IPv6-only detectors against hand-built LinkProperties, plus the ObserverParams
 * floors and the rounding of the scale helper. dns builds properties holding the given DNS
 * servers. links builds properties holding the given local addresses, with a /64 prefix for IPv6
 * and /24 for IPv4. Nat64PrefixUtil keeps its prefix and source from the last call, so the order
 * of steps in that test matters.
 */
package com.didiglobal.teemo

import android.net.IpPrefix
import android.net.LinkAddress
import android.net.LinkProperties
import com.didiglobal.teemo.ipstack.DnsServersUtil
import com.didiglobal.teemo.ipstack.LocalIpsUtil
import com.didiglobal.teemo.ipstack.Nat64FallbackPolicy
import com.didiglobal.teemo.ipstack.Nat64PrefixUtil
import com.didiglobal.teemo.test.scale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.Inet6Address
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class IpStackTest {
    private fun ip(s: String) = InetAddress.getByName(s)

    private fun dns(vararg s: String) = LinkProperties().apply { setDnsServers(s.map(::ip)) }

    private fun links(vararg s: String) = LinkProperties().apply { s.forEach { ip(it).let { a -> addLinkAddress(LinkAddress(a, if (a is Inet6Address) 64 else 24)) } } }

    @Test
    fun dnsServersSkipWellKnownV4() {
        assertTrue(DnsServersUtil.isIPv6Only(dns("8.8.8.8", "2001:db8::53")))
        assertFalse(DnsServersUtil.isIPv6Only(dns("192.168.1.1", "2001:db8::53")))
        assertFalse(DnsServersUtil.isIPv6Only(dns()))
        assertFalse(DnsServersUtil.isIPv6Only(null))
    }

    @Test
    fun localIpsAllV6() {
        // A link-local fe80 address counts as IPv6 along with a global one, but any IPv4 address
        // among them gives false.
        assertTrue(LocalIpsUtil.isIPv6Only(links("fe80::1", "2001:db8::2")))
        assertFalse(LocalIpsUtil.isIPv6Only(links("2001:db8::2", "10.0.0.2")))
        assertFalse(LocalIpsUtil.isIPv6Only(null))
    }

    @Test
    fun nat64PrefixFromSystemThenFreshOnTheNextNetwork() {
        val util = Nat64PrefixUtil()
        val nat64 = LinkProperties().apply { setNat64Prefix(IpPrefix(ip("64:ff9b::"), 96)) }
        assertTrue(util.isIPv6Only(nat64))
        assertEquals(Nat64PrefixUtil.Source.System, util.source)
        // The prefix is compared as parsed addresses, so any textual form of 64:ff9b:: passes.
        assertEquals(ip("64:ff9b::"), ip(util.prefix))
        // A plain network next: the ipv4only.arpa lookup gives no NAT64 answer here, and the old prefix must not stay.
        assertFalse(util.isIPv6Only(LinkProperties()))
        assertEquals(Nat64PrefixUtil.Source.None, util.source)
        // With the fallback policy on, a network without a prefix gets the default 64:ff9b::
        // prefix and source Default, yet the result is still false. The finally block switches the
        // shared flag back off.
        Nat64FallbackPolicy.enabled = true
        try {
            assertFalse(util.isIPv6Only(LinkProperties()))
            assertEquals(Nat64PrefixUtil.Source.Default, util.source)
            assertEquals("64:ff9b::", util.prefix)
        } finally {
            Nat64FallbackPolicy.enabled = false
        }
    }

    @Test
    fun observerParamsApplyFloors() {
        val p = ObserverParams()
        // The default is 7000, and values below a floor are raised to it: failedRequestRTT 200
        // becomes 1000 and updateRttDiff 10 becomes 1024.
        assertEquals(7000, p.failedRequestRTT)
        p.failedRequestRTT = 200
        assertEquals(1000, p.failedRequestRTT)
        p.updateRttDiff = 10
        assertEquals(1024, p.updateRttDiff)
    }

    @Test
    fun scaleRoundsHalfEvenOnTheBinaryValue() {
        // As a double, 2.675 lies just below 2.675, so half-even rounding of its exact value gives
        // 2.67. 2.5 is exact and rounds to the even 2.0. 1.45f lies just above 1.45 and rounds up
        // to 1.5.
        assertEquals(2.67, 2.675.scale(2), 0.0)
        assertEquals(2.0, 2.5.scale(0), 0.0)
        assertEquals(1.5f, 1.45f.scale(1))
    }
}
