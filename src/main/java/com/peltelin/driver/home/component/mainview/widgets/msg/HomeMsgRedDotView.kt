package com.peltelin.driver.home.component.mainview.widgets.msg

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The red dot on the message button that tells of unread messages; its layout gives it its colour. */
class HomeMsgRedDotView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
