/*
 * Decides from a link's DNS servers whether the network is IPv6-only. Null properties, or any
 * remaining IPv4 server, give false, and blank or listed addresses are skipped. True needs at
 * least one IPv6 server.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import com.peltelin.driver.util.hostAddressOf
import java.net.Inet6Address

object DnsServersUtil : IPv6OnlyWorker {
    /**
     * Entries here are skipped, so an IPv4 server matching one of them does not by itself rule out
     * IPv6-only.
     */
    private val WELL_KNOWN_DNS_SERVER = listOf(
        "114.114.114.114",
        "114.114.115.115",
        "8.8.8.8",
        "8.8.4.4",
        "119.29.29.29",
    )

    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        linkProperties ?: return false
        var hasIPv6 = false
        val dnsServers = linkProperties.dnsServers
        for (address in dnsServers) {
            val ip = address.hostAddressOf()
            if (ip.isNullOrEmpty()) {
                continue
            }
            if (address.hostAddressOf()!! in WELL_KNOWN_DNS_SERVER) {
                continue
            }
            if (address is Inet6Address) {
                hasIPv6 = true
            } else {
                return false
            }
        }
        return hasIPv6
    }
}
