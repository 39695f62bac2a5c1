/*
 * Contract for a grey style strategy: apply takes the Application.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

/**
 * 灰度模式策略接口
 */
interface GreyStyleStrategy {
    fun apply(app : Application)
}
