/*
 * Exercises the address module's small helpers under Robolectric: parameter checks, text trimming
 * and highlighting, toggles read through ApolloConfig, map vendor data, tracking events, and a
 * scroll exposure helper. Each test first sets the global state it reads, such as the default
 * locale, Apollo toggles or recorded Omega events. The locale test restores the previous default
 * in finally. The exposure test builds a real scrollable layout so that the helper's layout and
 * scroll listeners see actual positions.
 */
package com.sdk.address.util

import android.app.Activity
import android.graphics.Color
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.didi.common.map.MapVendor
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.sdk.poibase.AddressParam
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoiBaseInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class AddressHelpersTest {

    @Test
    fun addressParamsAreCheckedInOrder() {
        // checkAddressParam reports the first missing piece, so filling one field per step changes
        // the code. It is 2 for null, 5 with no current address, 8 with no target, and 1 once both
        // are set.
        assertEquals(2, AddressParamUtils.checkAddressParam(null).code)
        val param = AddressParam()
        assertEquals(5, AddressParamUtils.checkAddressParam(param).code)
        param.currentAddress = RpcPoiBaseInfo()
        assertEquals(8, AddressParamUtils.checkAddressParam(param).code)
        param.targetAddress = RpcPoiBaseInfo()
        assertEquals(1, AddressParamUtils.checkAddressParam(param).code)

        val locale = Locale.getDefault()
        // The traffic report checks run under a simplified Chinese default locale, which finally
        // restores so that later tests keep the original.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        try {
            param.isDisplayTrafficReport = true
            // With display turned on, product 260 passes and 362 does not.
            param.productid = 260
            assertTrue(AddressParamUtils.isTrafficReportEnabled(param))
            param.productid = 362
            assertFalse(AddressParamUtils.isTrafficReportEnabled(param))
            assertTrue(AddressParamUtils.isSelectTrafficReportEnabled(PoiSelectParam().apply { isDisplayTrafficReport = true }))
            // A global request turns the select-page check off even with display turned on.
            assertFalse(AddressParamUtils.isSelectTrafficReportEnabled(PoiSelectParam().apply { isDisplayTrafficReport = true; isGlobalRequest = true }))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun cityNamesAndHighlights() {
        val context = RuntimeEnvironment.getApplication()
        // The three-character name loses its last character, the two-character name comes back
        // whole, and null gives an empty string.
        assertEquals("北京", AddressTextUtils.stripCitySuffix(context, "北京市"))
        assertEquals("沙市", AddressTextUtils.stripCitySuffix(context, "沙市"))
        assertEquals("", AddressTextUtils.stripCitySuffix(context, null))
        // Lists each colour span as a start-to-end pair sorted by start, so the assertions do not
        // depend on span order.
        fun marked(text: SpannableString) = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
            .map { text.getSpanStart(it) to text.getSpanEnd(it) }.sortedBy { it.first }
        // Every occurrence is marked: b sits at 1 and 4 in abcabc, giving the spans 1-2 and 4-5.
        assertEquals(listOf(1 to 2, 4 to 5), marked(AddressTextUtils.highlight(Color.RED, "abcabc", "b")))
        // A query is plain text, not a pattern.
        assertEquals(listOf(1 to 2, 2 to 4), marked(AddressTextUtils.highlightAll(Color.RED, "a(c*b", "(", "c*")))
        assertEquals(emptyList<Pair<Int, Int>>(), marked(AddressTextUtils.highlight(Color.RED, "abc", "a.")))
        // setTColor takes a colour string; #FFFFFFFF parses to opaque white.
        val label = TextView(context).apply { setTColor("#FFFFFFFF") }
        assertEquals(Color.WHITE, label.currentTextColor)
    }

    @Test
    fun apolloConfigReadsItsToggles() {
        // Clears earlier toggles so the first reads give the defaults: map level 17, fail count 3,
        // and dropoff off.
        Apollo.reset()
        assertEquals(17f, ApolloConfig.getBestViewMapLevel())
        assertEquals(3, ApolloConfig.getSugFailCount())
        assertFalse(ApolloConfig.isOldNewDropoffEnabled())
        // Each toggle carries its parameter in a map; the sug fail count keeps its default of 3
        // because no toggle sets it.
        Apollo.setToggle("map_confirmstart_bestview_maplevel_android", true, mapOf<String, Any>("normal_maplevel" to 15))
        Apollo.setToggle("gray_map_use_recsug_cache", true, mapOf<String, Any>("citysavedcount" to 5))
        Apollo.setToggle("wyc_old_and_new_dropoff_confirm_NA_switch", true, mapOf<String, Any>("is_new" to 1))
        assertEquals(15f, ApolloConfig.getBestViewMapLevel())
        assertEquals(5, ApolloConfig.getCitySavedCount())
        assertEquals(3, ApolloConfig.getSugFailCount())
        assertTrue(ApolloConfig.isOldNewDropoffEnabled())
    }

    @Test
    fun vendorNamesAndPaddingAndTracking() {
        // One name per vendor in enum order; DMAP_ONLY maps to an empty name.
        assertEquals(listOf("gmap", "dmap", "tmap", "", "amap"), MapVendor.values().map { MapVendorUtils.getVendorName(it) })
        assertEquals("wgs84", MapVendorUtils.getCoordinateType(MapVendor.GOOGLE))
        // A null argument still yields a padding, with a bottom of 200.
        assertEquals(200, MapVendorUtils.getMapPadding(null).bottom)
        // Clears the recorded events so that exactly one is left after the call; its two arguments
        // become is_home and is_company.
        OmegaSDK.clear()
        CommonAddressTrack.kf_address_pg_sw("1", "0")
        assertEquals("kf_address_pg_sw", OmegaSDK.getEvents().single().eventId)
        assertEquals(mapOf("is_home" to "1", "is_company" to "0"), OmegaSDK.getEvents().single().allAttrs)
    }

    @Test
    fun aViewIsExposedEachTimeItComesFullyIntoView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val target = View(activity)
        val column = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(target, LayoutParams(LayoutParams.MATCH_PARENT, 100))
            addView(View(activity), LayoutParams(LayoutParams.MATCH_PARENT, 5000))
        }
        val scroll = NestedScrollView(activity).apply { addView(column) }
        activity.setContentView(scroll)
        var exposed = 0
        val helper = NestScrollViewExposeHelper()
        helper.registListener(object : NestScrollViewExposeHelper.OnExposeListener {
            override fun getView() = target
            override fun onExposed() { exposed++ }
        })
        // The layout listener gives the first exposure once the looper idles, and the scroll
        // listener gives the later ones.
        helper.setGlobalLayoutListener(scroll)
        helper.setScrollListener(scroll)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, exposed)
        // At 50 the 100 px view is partly off screen, at 2000 it is gone, and back at 0 it is
        // fully visible again. The count therefore rises to 2 only on the return, and the partial
        // scroll does not count.
        scroll.scrollTo(0, 50)
        scroll.scrollTo(0, 2000)
        scroll.scrollTo(0, 0)
        assertEquals(2, exposed)
    }
}
