/*
 * Lets callers build a card Holder for a parent and view type, passing a callback that reports
 * unread-count changes.
 */
package com.didi.sdk.business.core.msg.api.center

import android.view.ViewGroup
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg

interface CardFactory {

    fun createCard(parent: ViewGroup, @CardViewType viewType: Int, callBack: ViewHolderCallBack): Holder?

    interface ViewHolderCallBack {
        fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg)
    }
}
