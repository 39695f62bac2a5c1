/*
 * Checks that ComponentAction passes the very same JSON and click-callback instances to the
 * component it is executed with. A BottomBarAction executed with no arguments reaches nothing, so
 * the recording component sees exactly one update.
 */
package com.didichuxing.ui.core

import com.didichuxing.ui.core.action.BottomBarAction
import com.didichuxing.ui.core.action.ComponentAction
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class UiCoreTest {
    @Test
    fun actionUpdatesItsComponentOnly() {
        val json = JSONObject().put("title", "x")
        val seen = mutableListOf<Pair<JSONObject?, UIComponent.UIClickCallback?>>()
        val component = object : UIComponent {
            override fun update(json: JSONObject?, callback: UIComponent.UIClickCallback?) { seen += json to callback }
        }
        val cb = object : UIComponent.UIClickCallback { override fun onClick(clickId: String?) {} }
        ComponentAction(json).execute(component, cb)
        BottomBarAction(json).execute()
        assertEquals(1, seen.size)
        assertSame(json, seen[0].first)
        assertSame(cb, seen[0].second)
    }
}
