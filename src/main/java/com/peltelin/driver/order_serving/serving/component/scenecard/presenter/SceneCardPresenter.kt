/*
 * Connects the scene card view to the network call. setView stores the view, onCreatePage hands
 * this presenter to it, and getSceneCardInfo shows or hides the view based on the reply. Callbacks
 * check the stored view for null, so they do nothing without one.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import android.view.View
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

class SceneCardPresenter(context: Context) {
    private var mView : ISceneCardView? = null

    fun setView(view : ISceneCardView) {
        this.mView = view
    }

    fun onCreatePage() {
        mView?.setPresenter(this)
    }

    fun getSceneCardInfo(oid: String) {
        SceneCardRequest().getSceneCard(oid, object : NetRequestCallback<SceneCardResponse> {
            override fun onReceiveResponse(resKey: String, response: SceneCardResponse?) {
                // A null reply or any nonzero errno hides the card, and so does a transport error.
                // Only errno 0 shows it.
                if (response == null || response.errno != 0) {
                    mView?.setViewVisible(View.GONE)
                    return
                }

                mView?.setViewVisible(View.VISIBLE)
                // The data object may still be null here and is passed on unchanged.
                mView?.setSceneCardInfo(response?.data)
            }

            override fun onReceiveError(resKey: String, response: BaseNetResponse) {
                mView?.setViewVisible(View.GONE)
            }
        })
    }

    fun onDestroyPage() {

    }
}
