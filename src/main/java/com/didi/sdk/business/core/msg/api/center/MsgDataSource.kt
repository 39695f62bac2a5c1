/*
 * Asks for one page of a tab's messages by page number and size, and gets the PagerInfo back
 * through a NetRequestCallback.
 */
package com.didi.sdk.business.core.msg.api.center

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback

interface MsgDataSource {

    fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo>)
}
