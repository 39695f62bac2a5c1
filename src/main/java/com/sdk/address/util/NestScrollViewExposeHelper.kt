/*
 * Fires a listener's onExposed when its view becomes fully visible inside a NestedScrollView.
 * Scroll changes and global layout passes both run the same check, so the host wires the scroll
 * view in through setScrollListener and/or setGlobalLayoutListener. Each view keeps its exposed
 * state in its R.id.expose_tag tag: it is true after firing and reset to false once the view is no
 * longer fully visible, so scrolling it back in fires again.
 */
package com.sdk.address.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.widget.NestedScrollView

import com.sdk.address.R

import java.util.concurrent.CopyOnWriteArrayList

/**
 * @desc ：嵌套ScrollView曝光工具类
 */
class NestScrollViewExposeHelper : ViewTreeObserver.OnGlobalLayoutListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Iteration runs over a snapshot, so registering or unregistering during a notification pass
     * does not throw ConcurrentModificationException.
     */
    private val listenerList = CopyOnWriteArrayList<OnExposeListener>()

    fun setScrollListener(nestedScrollView: NestedScrollView) {
        // NestedScrollView holds a single scroll-change listener, so this replaces any listener
        // set earlier.
        nestedScrollView.setOnScrollChangeListener(this)
    }

    fun setGlobalLayoutListener(nestedScrollView: NestedScrollView) {
        nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        notifyListenerIfNeed()
    }

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        notifyListenerIfNeed()
    }

    private fun notifyListenerIfNeed() {
        for (listener in listenerList) {
            val view = listener.getView()
            // Views that are not attached are skipped and their tag is left unchanged.
            if (view.isAttachedToWindow) {

                if (isInScreen(view)) {
                    if (view.getTag(R.id.expose_tag) != true) {
                        listener.onExposed()
                        view.setTag(R.id.expose_tag, true)
                    }
                } else {
                    view.setTag(R.id.expose_tag, false)
                }
            }
        }
    }

    private fun isInScreen(view: View): Boolean {
        val localVisibleRect = Rect()
        view.getLocalVisibleRect(localVisibleRect)
        // Only full visibility counts: for a 200px-tall view clipped at the bottom to 150px, the
        // rect is top 0, bottom 150, which gives false.
        return localVisibleRect.top == 0 && localVisibleRect.bottom == view.height
    }

    fun registListener(listener: OnExposeListener) {
        // Duplicate registrations are ignored; a new registration starts the view's tag at false,
        // so the next check can fire it.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
            listener.getView().setTag(R.id.expose_tag, false)
        }
    }

    fun unregistListener(listener: OnExposeListener) {
        // The view's tag is not cleared here.
        listenerList.remove(listener)
    }

    interface OnExposeListener {
        fun getView(): View
        fun onExposed()
    }
}
