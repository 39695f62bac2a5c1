/*
 * Shows a card with a stopover-point address and a confirm button, and forwards confirm taps to
 * the presenter. The layout is inflated in init, and unless the app theme is plain style, a
 * gradient background is drawn behind it. The presenter pushes the address through refreshCardView
 * and toggles the card with showView.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.didi.sdk.business.api.AppThemeProvider
import com.didi.sdk.foundation.tools.DrawableUtil
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.ColorUtil
import com.didi.sdk.tools.utils.DisplayUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter

class ArriveStopoverPointView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    View.OnClickListener, IArriveStopoverPointView {

    /**
     * Nullable so that taps arriving before setPresenter are ignored instead of failing.
     */
    private var presenter: ArriveStopoverPointPresenter? = null
    private val gradientView: View
    private val addressTv: KfTextView
    private val confirmBtn: KfTextView

    override fun getView(): ArriveStopoverPointView {
        return this
    }

    override fun setPresenter(presenter: ArriveStopoverPointPresenter) {
        this.presenter = presenter
    }

    override fun showView(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden card takes no layout space.
        visibility = if (show) VISIBLE else GONE
    }

    override fun isShowing(): Boolean {
        // Only VISIBLE counts as showing, so INVISIBLE also reports false.
        return visibility == VISIBLE
    }

    override fun refreshCardView(address: String?) {
        // A null address leaves the text view empty.
        addressTv.text = address
    }

    init {
        // Passing this as the parent attaches the inflated layout to this RelativeLayout, so root
        // is this view and the lookups below search its children.
        val root = LayoutInflater.from(context).inflate(R.layout.hh_view_arrive_stopover_point, this)
        gradientView = root.findViewById(R.id.arrive_stopover_point_gradient_view)
        addressTv = root.findViewById(R.id.arrive_stopover_point_address_tv)
        confirmBtn = root.findViewById(R.id.arrive_stopover_point_confirm_btn)
        if (!AppThemeProvider.getInstance().isPlainStyle()) {
            applyGradientBackground()
        }
        confirmBtn.setOnClickListener(this)
    }

    private fun applyGradientBackground() {
        val mainColor = AppThemeProvider.getInstance().getThemeColor()
        // The gradient runs from the theme color at 10% alpha at the top down to white.
        val topColor = ColorUtil.withAlpha(mainColor, 0.1f)
        val bg = DrawableUtil.setGradient(
            android.graphics.drawable.GradientDrawable(),
            topColor, Color.WHITE,
            android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
            DisplayUtil.dpToPx(10f), DisplayUtil.dpToPx(10f), 0f, 0f
        )
        gradientView.background = bg
    }

    override fun onClick(v: View?) {
        // Drops taps that FastClickUtil reports as too quick, so one press cannot confirm twice.
        if (FastClickUtil.isFastClick()) {
            return
        }
        // The view is the shared click listener, so the id decides which button was pressed.
        if (v?.id == R.id.arrive_stopover_point_confirm_btn) {
            presenter?.onButtonClick(ArriveStopoverPointPresenter.BUTTON_CONFIRM)
        }
    }
}
