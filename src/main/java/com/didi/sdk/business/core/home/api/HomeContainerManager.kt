package com.didi.sdk.business.core.home.api

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.UserInfo
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.HomeInfo
import com.didi.sdk.business.core.home.api.model.HomeNoticeModel
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnSignedFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetEngine
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.home.model.HomeResponse
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home container: loads the home data from the backend, publishes it to the pages and picks the SFC page
 * that fits the driver, and passes the title bar's height to the pages.
 */
class HomeContainerManager private constructor() {
    private val listeners = CopyOnWriteArrayList<IHomeContainerListener>()
    private var titleBarHeight = 0
    private val homeNoticeData = MutableLiveData<SFCInfo?>()
    private val noticeData = MutableLiveData<HomeNoticeModel?>()

    val homeNotice: LiveData<SFCInfo?> = homeNoticeData
    val noticeLiveData: LiveData<HomeNoticeModel?> = noticeData

    /** A page added after the title bar was laid out is told its height at once. */
    fun addListener(listener: IHomeContainerListener) {
        listeners.addIfAbsent(listener)
        if (titleBarHeight > 0) listener.onTitleBarHeightChanged(titleBarHeight)
    }

    fun removeListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    fun setTitleBarHeight(height: Int) {
        if (height == titleBarHeight) return
        titleBarHeight = height
        listeners.forEach { it.onTitleBarHeightChanged(height) }
    }

    /** Loads the home data; a failed load keeps what is shown. */
    fun refresh() {
        val request = NetRequest.Builder().url("dGetHomeInfo").params(UserInfo.getInstance().getUserParams()).build()
        NetEngine.getInstance().sendRequest(request, object : NetRequestCallback<HomeResponse<HomeInfo>> {
            override fun onReceiveResponse(id: String?, response: HomeResponse<HomeInfo>?) {
                if (response == null || response.errno != 0) return
                noticeData.value = response.data?.notice
                homeNoticeData.value = response.data?.sfcInfo
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {}
        })
    }

    /** The sign-up page while the backend offers an agreement to sign, else the page that SFC is unavailable. */
    fun pageFor(info: SFCInfo?): Fragment =
        if (info?.signAgreementInfo != null) SFCUnSignedFragment.newInstance() else SFCUnavailableFragment.newInstance()

    companion object {
        @JvmField
        val instance = HomeContainerManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
