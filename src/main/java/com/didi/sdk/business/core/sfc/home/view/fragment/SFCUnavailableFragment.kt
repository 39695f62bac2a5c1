/*
 * Shows an empty-state screen whose message text follows the home container's notice live data,
 * and pushes its title bar down by the height the container reports. The fragment registers as a
 * container listener once its view exists and unregisters before the view is torn down. The notice
 * observer is tied to the view lifecycle, so it stops with the view.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.HomeNoticeModel
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnavailableBinding

class SFCUnavailableFragment : Fragment(), IHomeContainerListener {

    /**
     * Inflated lazily once per fragment instance, so every onCreateView call returns the same root
     * view.
     */
    private val binding by lazy { HhSfcFragmentUnavailableBinding.inflate(layoutInflater) }

    companion object {
        fun newInstance(): Fragment = SFCUnavailableFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initData()
    }

    override fun onDestroyView() {
        // Pairs with the addListener call in onViewCreated, so height callbacks stop once the view
        // is destroyed.
        HomeContainerManager.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.getInstance()
            .addListener(this)
    }

    private fun initData() {
        HomeContainerManager.getInstance().noticeLiveData.observe(viewLifecycleOwner) { notice ->
            updateContent(notice)
        }
    }

    private fun updateContent(noticeModel: HomeNoticeModel?) {
        binding.emptyLayout.icon.setImageResource(R.drawable.hh_sfc_icon_empty)
        // A null notice or item sets null text, leaving the message blank.
        binding.emptyLayout.text.text = noticeModel?.item?.text
        binding.emptyLayout.hint.visibility = View.GONE
    }

    //region IHomeContainerListener
    override fun onTitleBarHeightChanged(height: Int) {
        // For example, height 48 sets topMargin to 48, and reassigning the params makes the view
        // lay itself out again.
        binding.titleBarView.layoutParams = (binding.titleBarView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = height
        }
    }
    //endregion
}
