/*
 * Contract between the stopover-arrival card and its presenter: the presenter attaches itself,
 * pushes the address text, and shows, hides or queries the card.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter

interface IArriveStopoverPointView : IView {
    fun setPresenter(presenter: ArriveStopoverPointPresenter)
    fun refreshCardView(address: String?)
    fun showView(show: Boolean)
    fun isShowing(): Boolean
}
