package com.didiglobal.teemo.ipstack

import android.net.LinkProperties
import android.os.Build
import com.peltelin.driver.util.hostAddressOf
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * Works out a NAT64 prefix, preferring the system value, then an ipv4only.arpa lookup, then the
 * default prefix if policy allows.
 */
class Nat64PrefixUtil : IPv6OnlyWorker {

    enum class Source(val value: Int) {
        None(0),
        System(1), // 代表通过 Android 系统获取的
        IPv4OnlyServer(2), // 代表通过 ipv4only.arpa 获取的
        Default(3) // 代表 {@link WELL_KNOWN_NAT64_PREFIX}
    }

    var prefix: String = ""
    var source: Source = Source.None
    var errorMsg = ""

    override fun isIPv6Only(linkProperties: LinkProperties?): Boolean {
        refresh(linkProperties)
        // The Default fallback never counts as IPv6-only; only a prefix actually found does.
        return source != Source.None && source != Source.Default && prefix.isNotEmpty()
    }

    private fun refresh(properties: LinkProperties?) {
        // Each refresh starts clean, so a reused instance does not keep the last network's prefix.
        source = Source.None
        prefix = ""
        errorMsg = ""
        var address: String = ""
        // LinkProperties.nat64Prefix exists only from Android R, so older devices go straight to
        // the DNS lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && properties != null) {
            address = properties.nat64Prefix?.address?.hostAddressOf() ?: ""
        }
        if (address.isNotEmpty()) {
            source = Source.System
            prefix = address
            return
        }
        try {
            // This is a blocking DNS lookup.
            val addresses = InetAddress.getAllByName(WELL_KNOWN_IPV4ONLY_SERVER_HOST)
            // first throws NoSuchElementException when no IPv6 address is returned; it is caught
            // below.
            val ip6Address = addresses.first { it is Inet6Address }.hostAddressOf() ?: ""
            // The synthesized address ends with the well-known IPv4 part; what precedes it is the prefix.
            if (WELL_KNOWN_IPV4ONLY_SERVER_IP.any { ip6Address.endsWith(it, ignoreCase = true) }) {
                // Dropping the last 7 characters keeps the trailing "::". For example,
                // "64:ff9b::c000:aa" becomes "64:ff9b::".
                address = ip6Address.dropLast(WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH)
            }
        } catch (e: UnknownHostException) {
            // host could not be resolved
        } catch (e: NoSuchElementException) {
            // no IPv6 address among the results
        } catch (e: Throwable) {
            errorMsg = e.message ?: ""
        }
        if (address.isNotEmpty()) {
            source = Source.IPv4OnlyServer
            prefix = address
            return
        }
        // Check default NAT64 prefix.
        if (Nat64FallbackPolicy.isDefaultFallbackEnabled()) {
            source = Source.Default
            prefix = WELL_KNOWN_NAT64_PREFIX
        }
    }

    companion object {
        private const val WELL_KNOWN_IPV4ONLY_SERVER_HOST = "ipv4only.arpa."
        private val WELL_KNOWN_IPV4ONLY_SERVER_IP = listOf("::c000:aa", "::c000:ab")
        private const val WELL_KNOWN_IPV4ONLY_SERVER_IPV4_LENGTH = 7
        private const val WELL_KNOWN_NAT64_PREFIX = "64:ff9b::"
    }
}
