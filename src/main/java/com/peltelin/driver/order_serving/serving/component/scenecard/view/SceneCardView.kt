/*
 * A text view that serves as the scene card's view side. The presenter is handed in and stored,
 * visibility is set directly, and each card info replaces the text with its right card's title.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/** The scene card of the serving page: shows the title of the order's right card. */
class SceneCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    KfTextView(context, attrs), ISceneCardView {

    private var presenter: SceneCardPresenter? = null

    override fun getView(): View = this

    override fun setViewVisible(visibleValue: Int) {
        visibility = visibleValue
    }

    override fun setPresenter(presenter: SceneCardPresenter?) {
        this.presenter = presenter
    }

    override fun setSceneCardInfo(info: SceneCardResponse.Data?) {
        // A null info, right card or title sets the text to null, which clears the card instead of
        // keeping the old title.
        text = info?.rightCard?.title
    }
}
