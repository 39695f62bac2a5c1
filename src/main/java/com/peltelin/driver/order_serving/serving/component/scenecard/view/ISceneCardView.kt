/*
 * Contract the presenter drives: visibility takes View.GONE or View.VISIBLE, and the card data may
 * arrive null even while the view is shown.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

interface ISceneCardView : IView {
    fun setViewVisible(visibleValue : Int)

    fun setPresenter(presenter : SceneCardPresenter?)

    fun setSceneCardInfo(info: SceneCardResponse.Data?)
}
