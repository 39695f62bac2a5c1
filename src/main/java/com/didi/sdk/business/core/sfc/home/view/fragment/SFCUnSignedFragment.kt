/*
 * Shows a screen that asks the user to sign an agreement, filled from the home container's
 * homeNotice data. When the view is created, it sizes the banner from the screen width, registers
 * as a container listener, wires the checkbox and submit button, then observes homeNotice to fill
 * the image, agreement text and button label. Submitting sends the cached agreement info and the
 * checkbox state to AgreementSigner, and a successful sign asks the container to refresh. The
 * listener added in initListener is removed in onDestroyView.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.api.AgreementSigner
import com.didi.sdk.business.api.PrivacyProtocolServiceProvider
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.api.TrackerManager
import com.didi.sdk.business.api.WebNavigator
import com.didi.sdk.business.core.home.api.HomeContainerManager
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.databinding.HhSfcFragmentUnsignedBinding
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.ColorUtils
import com.didi.sdk.tools.utils.ktx.ContextUtils
import com.didi.sdk.tools.utils.ktx.ScreenUtils

class SFCUnSignedFragment : androidx.fragment.app.Fragment(), IHomeContainerListener {

    /**
     * Lazy, so the binding is inflated once per fragment instance and onCreateView returns that
     * same root every time it runs.
     */
    private val binding by lazy {
        HhSfcFragmentUnsignedBinding.inflate(layoutInflater)
    }

    //协议
    private var signAgreementInfo: SFCInfo.SignAgreementInfo? = null

    //是否同意
    private var isAgreePolicy: Boolean = false

    companion object {
        fun newInstance(): Fragment {
            return SFCUnSignedFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The banner is sized before data arrives, and listeners are wired before the observer
        // first calls updateCheckAgreeBtn.
        initView()
        initListener()
        initData()
        TrackerManager.instance.trackEvent("hh_sfc_recuit_pg_sw")
    }

    override fun onDestroyView() {
        HomeContainerManager.instance.removeListener(this)
        super.onDestroyView()
    }

    private fun initListener() {
        HomeContainerManager.instance.addListener(this)
        //是否同意协议
        binding.checkIcon.setOnClickListener {
            isAgreePolicy = !isAgreePolicy
            updateCheckAgreeBtn()
        }
        //提交按钮
        binding.btnSubmit.setOnClickListener {
            TrackerManager.instance.trackEvent("hh_sfc_recuit_submit_ck")
            // Local copy of the mutable field so the null check smart-casts and the value can't
            // change mid-build.
            val signAgreementInfo = signAgreementInfo
            if (signAgreementInfo == null) {
                ToastManager.instance.showToast(R.string.hh_sfc_get_agreement_fail_tip)
                return@setOnClickListener
            }
            // isAgreed carries the checkbox state even when false; if agreementContent is null,
            // the title, content, subtitle, buttonText and privacyUrl fields stay null.
            val param = PrivacyProtocolServiceProvider.SignParams().also {
                it.isAgreed = isAgreePolicy
                it.title = signAgreementInfo.agreementContent?.title
                it.content = signAgreementInfo.agreementContent?.content
                it.subtitle = signAgreementInfo.agreementContent?.subtitle
                it.buttonText = signAgreementInfo.agreementContent?.buttonText
                it.privacyUrl = signAgreementInfo.agreementContent?.privacyUrl
                it.linkUrl = signAgreementInfo.linkUrl
                it.signId = signAgreementInfo.signId
                it.signVersion = signAgreementInfo.signVersion
            }
            AgreementSigner.instance.sign(param, object : PrivacyProtocolServiceProvider.PrivacyProtocolShowCallback {
                override fun onRefused() {
                }

                override fun onSignSucceed() {
                    // Only a successful sign triggers a refresh; refusal, failure and dialog
                    // display do nothing here.
                    HomeContainerManager.instance.refresh()
                }

                override fun onSignFailed() {
                }

                override fun onDialogShown() {
                }

            })
        }
    }

    private fun initView() {
        val screenWidth = ScreenUtils.getScreenWidth()
        val bannerImgW = 958
        val bannerImgH = 444
        val bannerErrorImgW = 650
        val bannerErrorImgH = 1104
        // Float math runs left to right and is truncated; for a 1080 px screen: 1080*958/650 ≈
        // 1591.75, *444/1104 ≈ 640.16, giving 640 px.
        val finalHeight =
            (screenWidth * 1f * bannerImgW / bannerErrorImgW * bannerImgH / bannerErrorImgH).toInt()
        val bannerViewLayoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bannerViewLayoutParams.height = finalHeight
        binding.bannerView.layoutParams = bannerViewLayoutParams
    }

    private fun initData() {
        // Bound to viewLifecycleOwner, so updates stop with the view; each emission overwrites the
        // cached agreement, even with null.
        HomeContainerManager.instance.homeNotice.observe(viewLifecycleOwner) { homeNotice: SFCInfo? ->
            signAgreementInfo = homeNotice?.signAgreementInfo
            val signAgreementInfo = homeNotice?.signAgreementInfo
            binding.nivImg.loadImage(signAgreementInfo?.imageUrl)
            binding.tvAgreement.text = StringUtils.highlight(signAgreementInfo?.title, ColorUtils.getColor(R.color.color_1586F0))
            binding.btnSubmit.text = signAgreementInfo?.subtitle
            //打开协议
            binding.tvAgreement.setOnClickListener {
                val noticeUrl = homeNotice?.signAgreementInfo?.linkUrl
                if (!StringUtils.isEmpty(noticeUrl)) {
                    WebNavigator.instance.open(ContextUtils.getContext(), noticeUrl ?: "")
                }
            }
            // Redraws the checkbox from the current isAgreePolicy, which survives data updates.
            updateCheckAgreeBtn()
        }

    }

    private fun updateCheckAgreeBtn() {
        if (isAgreePolicy) {
            binding.checkIcon.setImageResource(R.drawable.hh_sfc_icon_check_selected)
        } else {
            binding.checkIcon.setImageResource(R.drawable.hh_sfc_icon_check_unselected)
        }
    }

    override fun onTitleBarHeightChanged(topMargin: Int) {
        // Sets the scroll view's top margin to the value passed in; assigning layoutParams back
        // applies the change.
        val scrollLayoutParams = binding.scrollView.layoutParams as? ViewGroup.MarginLayoutParams
        scrollLayoutParams?.topMargin = topMargin
        binding.scrollView.layoutParams = scrollLayoutParams
    }
}
