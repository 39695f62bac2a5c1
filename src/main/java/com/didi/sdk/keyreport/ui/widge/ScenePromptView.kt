/*
 * Shows either a loading area or an error area in one frame, using children inflated from a fixed
 * layout. The init block inflates before any lookup, so each child reference finds a view.
 * showLoadingView and showErrorView set the two containers to opposite visibility. findCachedView
 * keeps found children in a map until clearViewCache empties it.
 */
package com.didi.sdk.keyreport.ui.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.didi.sdk.keyreport.R

class ScenePromptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Maps a view id to its found child. Only findCachedView writes to it, and only clearViewCache
     * empties it.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    private val loadingContainer: ViewGroup
    private val errorContainer: View
    private val errorTitleView: View
    private val errorSummaryView: View
    private val errorRetryBtn: View


    init {
        LayoutInflater.from(context).inflate(R.layout.widget_scene_prompt_view, this)
        loadingContainer = findViewById(R.id.scene_prompt_loading_view)
        errorContainer = findViewById(R.id.scene_prompt_error_view)
        errorTitleView = findViewById(R.id.scene_prompt_error_title_view)
        errorSummaryView = findViewById(R.id.scene_prompt_error_summary_view)
        errorRetryBtn = findViewById(R.id.scene_prompt_error_retry_btn)
    }

    /**
     * Old content is removed first. A view still attached to another parent is not added, because
     * Android rejects a child that already has one.
     */
    fun setLoadingView(loadingView: View) {
        loadingContainer.removeAllViews()
        if (loadingView.parent == null) {
            loadingContainer.addView(loadingView)
        }
    }

    /**
     * The default of false hides the summary. The title and the retry button never change
     * visibility here.
     */
    fun showErrorView(showRetrySummary: Boolean = false) {
        loadingContainer.visibility = View.GONE
        errorContainer.visibility = View.VISIBLE
        if (showRetrySummary) {
            errorSummaryView.visibility = View.VISIBLE
        } else {
            errorSummaryView.visibility = View.GONE
        }
    }

    fun showLoadingView() {
        loadingContainer.visibility = View.VISIBLE
        errorContainer.visibility = View.GONE
    }

    fun setRetryClickListener(clickListener: OnClickListener) {
        errorRetryBtn.setOnClickListener(clickListener)
    }

     fun clearViewCache() {
        viewCache.clear()
    }

    // 先查缓存，未命中再 findViewById 并缓存结果
    fun <T: View> findCachedView(id: Int): T? {
        var view: View? = viewCache[id]

        // An id that is not found is not stored, so later calls search for it again.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }

        // Erasure makes this cast unchecked, so a wrong T fails only where the caller uses the
        // result.
        @Suppress("UNCHECKED_CAST")
        return view as T?
    }


}
