/*
 * Reports network facts about the device: IP stack, network type, carrier, proxy, VPN and mobile
 * signal level. It also passes network-change events on to registered listeners. IP stack queries
 * go to a native bridge that is initialised when the object is first used. The other queries, and
 * change delivery, go through NetInfo only on API 23 (M) or newer, and return fixed fallbacks
 * below that. Change events start flowing only after init has been called with a Context.
 */
package com.didiglobal.teemo

import android.content.Context
import android.os.Build
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

object Teemo {
    const val TYPE_NONE = "UNKNOWN"
    const val TYPE_CELLULAR = "CELLULAR"
    const val TYPE_2G = "2G"
    const val TYPE_3G = "3G"
    const val TYPE_4G = "4G"
    const val TYPE_5G = "5G"
    const val TYPE_WIFI = "WIFI"
    private val teemoJni = TeemoJni()
    /**
     * Only the first successful compareAndSet in init registers with NetInfo, so repeated or
     * concurrent init calls register at most once.
     */
    private val inited = AtomicBoolean(false)
    /**
     * The copy-on-write set lets the change callback iterate while listeners are added or removed.
     * Adding the same listener twice keeps a single entry.
     */
    private val netListeners = CopyOnWriteArraySet<NetListener>()

    fun init(context: Context) {
        if(inited.compareAndSet(false, true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetInfo.register(context) { state ->
                    netListeners.forEach { listener ->
                        listener.onChange(state)
                    }
                }
            }
        }
    }

    init {
        // This runs on first access to the object, so teemoJni is initialised before ipStack can
        // be queried.
        teemoJni.init(null)
    }

    fun ipStack() = teemoJni.ipStack()

    /**
     * Codes 2 and 3, and any higher value, give true; 0 and 1 give false.
     */
    fun supportIpv6() = ipStack() >= 2

    fun ipStackStr() = when (ipStack()) {
        1 -> "IPv4"
        2 -> "IPv6"
        3 -> "Dual"
        else -> "None"
    }

    @JvmStatic
    fun netType() : String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetInfo.netType()
        } else {
            TYPE_NONE
        }
    }

    @JvmStatic
    fun carrierName(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetInfo.carrierName()
        } else {
            ""
        }
    }

    @JvmStatic
    fun httpProxy(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetInfo.httpProxy()
        } else {
            ""
        }
    }

    @JvmStatic
    fun vpn(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetInfo.vpn()
        } else {
            ""
        }
    }

    @JvmStatic
    fun mobileSignalLevel(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetInfo.mobileSignalLevel()
        } else {
            -1
        }
    }

    interface NetListener {
        fun onChange(state: NetEvent)
    }

    @JvmStatic
    fun addNetListener(listener: NetListener) {
        netListeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: NetListener) {
        netListeners.remove(listener)
    }

    class NetEvent {
        var oldType: String = TYPE_NONE
        var newType: String = TYPE_NONE
        var oldCarrier: String = ""
        var newCarrier: String = ""
        var vpn: String = ""
        var httpProxy: String = ""
        var mobileSignalLevel: Int = -1

        override fun toString(): String {
            return "NetEvent(oldType='$oldType', newType='$newType', oldCarrier='$oldCarrier', newCarrier='$newCarrier', vpn='$vpn', httpProxy='$httpProxy', mobileSignalLevel=$mobileSignalLevel)"
        }
    }
}
