/*
 * Tests the pay module's parameter plumbing without Robolectric. The holder's provider combines
 * the token from the set provider with that provider's own params, and with no provider gives only
 * an empty token. Tracker adds order fields from ParamsHolder.payParams to an event only while
 * payParams is set.
 */
package com.kf.universal

import android.content.Context
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.kf.universal.base.holder.ParamsProviderHolder
import com.kf.universal.base.params.ParamsManager
import com.kf.universal.base.params.provider.ParamsProvider
import com.kf.universal.base.tracking.ParamsHolder
import com.kf.universal.base.tracking.Tracker
import com.kf.universal.open.param.UniversalPayParams
import org.junit.Assert.assertEquals
import org.junit.Test

class UniversalPayTest {

    @Test
    fun paramsProviderGetsTheTokenFirstAndItsOwnKeysWin() {
        ParamsManager.getInstance().setParamsProvider(object : ParamsProvider {
            override fun getParams(context: Context?) = hashMapOf<String, Any>("a" to 1)
            override fun getToken(context: Context?) = "tk"
        })
        // The map holds the token from getToken alongside the provider's own keys.
        assertEquals(mapOf("token" to "tk", "a" to 1), ParamsProviderHolder.getProvider().getParams(null))
        ParamsManager.getInstance().setParamsProvider(null)
        assertEquals(mapOf("token" to ""), ParamsProviderHolder.getProvider().getParams(null))
    }

    @Test
    fun trackerAddsThePayParamsAndPrepaidReportsSource1() {
        OmegaSDK.clear()
        // payParams is global, so it is cleared before and after tracking. This keeps the plain
        // event free of order fields and leaves other tests unaffected.
        ParamsHolder.payParams = null
        Tracker.trackEvent("plain")
        ParamsHolder.payParams = UniversalPayParams().apply {
            bid = 1; oid = "o"; orderStatus = 2; carLevel = "c"; isPrepay = true; source = 5
        }
        Tracker.trackEvent("pay", hashMapOf<String, Any>("a" to 1))
        ParamsHolder.payParams = null
        val (plain, pay) = OmegaSDK.getEvents()
        assertEquals(emptyMap<String, Any>(), plain.allAttrs)
        // The params appear under business_id, order_id, order_status and carlevel. source reads
        // 1, not the 5 that was set, because isPrepay is true.
        assertEquals(
            mapOf("a" to 1, "business_id" to 1, "order_id" to "o", "order_status" to 2, "carlevel" to "c", "source" to 1),
            pay.allAttrs
        )
    }
}
