/*
 * Contract for detectors that judge, from nullable link properties, whether a network is
 * IPv6-only.
 */
package com.didiglobal.teemo.ipstack

import android.net.LinkProperties

interface IPv6OnlyWorker {
    fun isIPv6Only(linkProperties: LinkProperties?): Boolean
}
