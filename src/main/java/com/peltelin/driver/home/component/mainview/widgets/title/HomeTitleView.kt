/*
 * Home screen header bar. It pads its top by the status bar height so the inflated title layout
 * sits below the status bar, and it registers itself as click listener for the personal-centre and
 * message-centre buttons. A click is ignored when FastClickUtil reports a fast click. Otherwise
 * the click is tracked and the matching screen opens, and opening the message box also hides the
 * unread red dot.
 */
package com.peltelin.driver.home.component.mainview.widgets.title

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.StatusBarUtil
import com.didi.sdk.tools.widgets.NetImageView
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.widgets.msg.HomeMsgRedDotView
import com.peltelin.driver.home.main.DriverActivity
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.util.HomeClickTracker

class HomeTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    View.OnClickListener, LifecycleObserver {

    init {
        // Top padding equals the status bar height, which lets the background drawable extend
        // behind the status bar.
        setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
        setBackgroundResource(R.drawable.shape_bg_home_page_header)
        LayoutInflater.from(context).inflate(R.layout.layout_home_title_view, this, true)

        findViewById<NetImageView>(R.id.personalCenterBtn).setOnClickListener(this)
        findViewById<NetImageView>(R.id.msgCenterBtn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Gives up on a null view or when isFastClick is true; isFastClick is checked only once an
        // id is present.
        val id = v?.id?.takeIf { !FastClickUtil.isFastClick() } ?: return
        when (id) {
            R.id.personalCenterBtn -> {
                HomeClickTracker.trackPersonalCenterClick()
                context.startActivity(Intent(context, DriverActivity::class.java))
            }
            R.id.msgCenterBtn -> {
                HomeClickTracker.trackMsgCenterClick()
                MsgBoxActivity.launch(context)
                // INVISIBLE keeps the dot's space so the layout does not shift; no code in this
                // view shows it again.
                findViewById<HomeMsgRedDotView>(R.id.msgTipsDotView).visibility = View.INVISIBLE
            }
        }
    }
}
