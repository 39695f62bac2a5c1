/*
 * Judges a link IPv6-only from its own assigned addresses. Null properties or any IPv4 address
 * give false, and blank addresses are skipped. True needs at least one IPv6 address, so an empty
 * list gives false.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import com.peltelin.driver.util.hostAddressOf
import java.net.Inet6Address

object LocalIpsUtil : IPv6OnlyWorker {
    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        linkProperties ?: return false
        var hasIPv6 = false
        val localIps = linkProperties.linkAddresses.map { it.address }
        for (localIp in localIps) {
            val ip = localIp.hostAddressOf()
            if (ip.isNullOrEmpty()) {
                continue
            }
            if (localIp is Inet6Address) {
                hasIPv6 = true
            } else {
                return false
            }
        }
        return hasIPv6
    }
}
