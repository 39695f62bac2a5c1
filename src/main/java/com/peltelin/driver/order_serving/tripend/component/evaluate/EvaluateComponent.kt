/*
 * Shows a post-trip evaluation card with a detail link below it. The card holds either a series of
 * questionnaire questions with answer buttons or a satisfaction rating row. Callers first pass the
 * activity, order id, travel id and scene through initGlobalData. They then push data through
 * refreshQuestionEvaluateView, refreshEvaluateView or refreshEvaluateDetailEntrance. Tapping an
 * answer uploads it and redraws the questionnaire locally, while rating taps and the detail link
 * open dialog fragments whose submit or dismiss calls refreshEvaluateData to refetch trip detail.
 * Click handlers and callbacks read the stored activity and order id, so initGlobalData has to run
 * before any tap.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.view.DialogHelper
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.FastClickUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ToastHelper2
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.FeedbackQuestionUploader
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.SatisfactionDialogFragment
import com.peltelin.driver.order_serving.tripend.request.TripDetailRequest

class EvaluateComponent : ConstraintLayout {
    private lateinit var rootView: View
    private lateinit var titleView: KfTextView
    private lateinit var contentContainer: LinearLayout
    private lateinit var detailEntrance: KfTextView

    /**
     * Cached satisfaction block that the detail-link listener reads at tap time, so a later
     * refreshEvaluateDetailEntrance or a refetch changes what an existing listener opens.
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null

    private var activity: FragmentActivity? = null

    private var orderId: String? = null
    private var travelId: String? = null
    /**
     * Scene code turned into two request flags: scene 1 sends false as the third argument, and
     * scene 3 sends true as the fourth; for example, scene 3 sends true, true.
     */
    private var scene: Int=0

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews()
    }

    /**
     * Inflates the layout into this view and caches the three child views; every constructor calls
     * it, so the lateinit views are set before any refresh method runs.
     */
    private fun initViews() {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.hh_main_view_component_evaluate, this, true)
        titleView = rootView.findViewById(R.id.component_tv_evaluate_title)
        contentContainer = rootView.findViewById(R.id.component_container_evaluate_content)
        detailEntrance = rootView.findViewById(R.id.component_tv_toDetail)
    }

    /**
     * Only stores the context later read by click handlers and network callbacks; nothing is
     * redrawn here.
     */
    fun initGlobalData(
        activity: FragmentActivity?,
        oid: String?,
        scene: Int,
        travelId: String
    ) {
        this.activity = activity
        this.orderId = oid
        this.travelId = travelId
        this.scene = scene
    }

    /**
     * 刷新调研问卷的逻辑
     *
     * @param questionnaireList 问卷列表
     * @param index             问卷数组遍历的index
     * @param isAutoRun         是否为自动进入下一条问卷
     */
    fun refreshQuestionEvaluateView(
        isAutoRun: Boolean,
        questionnaireList: List<FeedbackQuestionnaire>,
        index: Int
    ) {
        // An index past the end stops the recursive walk, so the auto-advance call from the last
        // question returns here.
        if (index >= questionnaireList.size) {
            return
        }
        val feedbackQuestionnaire = questionnaireList[index]
        val questionTitle = feedbackQuestionnaire.questionBody
        titleView.text = questionTitle

        // The question's answer status filters the answers. When it is 1, only answers with
        // answerIsChosen 1 are drawn, which is the picked one; when it is 0, only unchosen answers
        // are drawn, which is the full option row.
        val questionAnswerStatus = feedbackQuestionnaire.questionAnswerStatus
        // Clears the previous question's buttons, because each call shows exactly one question on
        // the card.
        if (contentContainer.childCount > 0) {
            contentContainer.removeAllViews()
        }
        feedbackQuestionnaire.answerList.forEach { answerItem ->
            if (answerItem == null) {
                return@forEach
            }
            if (questionAnswerStatus != answerItem.answerIsChosen) {
                return@forEach
            }
            val evaluateContent = EvaluateContentView(contentContainer.context)
            // Zero width with weight 1 splits the row equally; for example, three drawn answers
            // each take a third.
            val layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F)
            evaluateContent.layoutParams = layoutParams
            evaluateContent.setOid(orderId)
            evaluateContent.bindQuestion(
                questionAnswerStatus,
                answerItem.answerState,
                answerItem.answerText,
                feedbackQuestionnaire.questionId
            )
            evaluateContent.setDescription(answerItem.answerText)
            // An answered question shows its answer disabled, and with isAutoRun it recurses into
            // the next index. A run from index 0 therefore skips answered questions and ends on
            // the first unanswered one, or on the last question if all are answered.
            if (questionAnswerStatus == 1) {
                evaluateContent.isEnabled = false
                contentContainer.addView(evaluateContent)
                if (isAutoRun) {
                    refreshQuestionEvaluateView(true, questionnaireList, index + 1)
                }
            } else {
                evaluateContent.isEnabled = true
                evaluateContent.setOnClickListener {
                    // Taps that FastClickUtil reports as fast clicks are ignored.
                    if (!FastClickUtil.isFastClick()) {
                        val uploader = FeedbackQuestionUploader()
                        uploader.upload(
                            orderId!!,
                            feedbackQuestionnaire.questionId,
                            feedbackQuestionnaire.questionBody,
                            feedbackQuestionnaire.questionStage,
                            answerItem.answerState,
                            answerItem.answerText,
                            object : NetRequestCallback<BaseNetResponse> {
                                // On success the local model is marked answered instead of being
                                // refetched. Redrawing index shows the chosen answer disabled,
                                // with no recursion since isAutoRun is false, and drawing index +
                                // 1 then replaces it on screen with the next question.
                                override fun onReceiveResponse(requestId: String?, response: BaseNetResponse?) {
                                    answerItem.answerIsChosen = 1
                                    feedbackQuestionnaire.questionAnswerStatus = 1
                                    // 刷新当前的问卷答题展示
                                    refreshQuestionEvaluateView(false, questionnaireList, index)
                                    // 自动刷新下一个问卷答题展示
                                    refreshQuestionEvaluateView(false, questionnaireList, index + 1)
                                }

                                // The model is left unchanged on error, so the options stay
                                // tappable for another try.
                                override fun onReceiveError(requestId: String?, response: BaseNetResponse?) {
                                    ToastManager.getInstance()
                                        .showToast("fail to upload feedback question data")
                                }
                            })
                    }
                }
                contentContainer.addView(evaluateContent)
            }
        }
    }

    /**
     * Routes the detail link by reply state: 0 opens the satisfaction form and 1 opens the
     * evaluation dialog for the chosen entry. Any other value, or an empty title, makes the tap do
     * nothing.
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        if (!StringUtils.isEmpty(evaluateInfo.feedbackChangeText) && feedbackSatisfaction != null) {
            detailEntrance.visibility = VISIBLE
            detailEntrance.text = evaluateInfo.feedbackChangeText
            detailEntrance.setOnClickListener {
                if (!FastClickUtil.isFastClick()) {
                    if (!StringUtils.isEmpty(feedbackSatisfaction?.titleEvaluate)) {
                        if (feedbackSatisfaction?.isReplied == 0) {
                            val fragment = SatisfactionDialogFragment()
                            val bundle = Bundle()
                            bundle.putSerializable("data_feedbackSatisfaction", feedbackSatisfaction)
                            bundle.putString("order_id", orderId)
                            fragment.arguments = bundle
                            // Submitting the form refetches trip detail so the card reflects the
                            // new reply.
                            fragment.setSubCommitListener(object : SubCommitListener{
                                override fun onSubmitCommit() {
                                    refreshEvaluateData()
                                }
                            })
                            DialogHelper.getInstance().show(activity!!.supportFragmentManager, fragment, 0)
                        } else if (feedbackSatisfaction?.isReplied == 1) {
                            // Starts from the first entry and takes the first one whose isChosen
                            // equals isReplied, which is 1; if none matches, the first entry is
                            // shown.
                            var evaluate: ContentEvaluate = feedbackSatisfaction!!.contentEvaluateCollection[0]
                            for (contentEvaluate in feedbackSatisfaction!!.contentEvaluateCollection) {
                                if (contentEvaluate.isChosen == feedbackSatisfaction!!.isReplied) {
                                    evaluate = contentEvaluate
                                    break
                                }
                            }
                            showEvaluateDialog(feedbackSatisfaction!!.isReplied, evaluate)
                        }
                    }
                }
            }
        } else {
            detailEntrance.visibility = GONE
        }
    }

    /**
     * Draws the satisfaction row and sets the detail link from the same data. Before a reply
     * (isReplied 0), entries with isChosen 0 become tappable options and the link is hidden. After
     * a reply, only chosen entries are drawn with their explanation, and the link opens their
     * dialog.
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        titleView.text = feedbackSatisfaction.titleEvaluate
        if (contentContainer.childCount > 0) {
            contentContainer.removeAllViews()
        }
        feedbackSatisfaction.contentEvaluateCollection.forEach { satisfaction ->
            if (satisfaction == null || satisfaction.isChosen != feedbackSatisfaction.isReplied) {
                return@forEach
            }
            val evaluateContent = EvaluateContentView(contentContainer.context)
            val layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F)
            evaluateContent.layoutParams = layoutParams
            evaluateContent.bindContent(satisfaction.stateEvaluate, satisfaction.iconUnchoseUrl)
            if (feedbackSatisfaction.isReplied == 0) {
                evaluateContent.setDescription(satisfaction.iconText)
                evaluateContent.setDescriptionColor(R.color.color_333333)
                evaluateContent.setOnClickListener {
                    if (!FastClickUtil.isFastClick()) {
                        showEvaluateDialog(feedbackSatisfaction.isReplied, satisfaction)
                        EvaluateTracker.trackStateEvaluate(satisfaction.stateEvaluate)
                    }
                }
                detailEntrance.visibility = GONE

            } else {
                evaluateContent.setDescription(satisfaction.explainText)
                // State 3 gets one accent color and every other state gets the other.
                evaluateContent.setDescriptionColor(if (satisfaction.stateEvaluate == 3) R.color.color_FA6528 else R.color.color_FE2D21)
                detailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                // The link listener is replaced for each drawn entry, so if several entries are
                // chosen the last one wins.
                detailEntrance.setOnClickListener {
                    if (!FastClickUtil.isFastClick()) {
                        showEvaluateDialog(feedbackSatisfaction.isReplied, satisfaction)
                        ToastHelper2.showToast(activity!!.resources.getString(R.string.hh_main_review_evaluate_detail))
                    }
                }
                detailEntrance.visibility = VISIBLE
            }
            contentContainer.addView(evaluateContent)
        }
    }

    /**
     * Passes the reply state, the entry and the order id as arguments; dismissing the dialog
     * refetches trip detail so a rating made in it appears on the card.
     */
    private fun showEvaluateDialog(is_evaluate: Int, content: ContentEvaluate) {
        val bundle = Bundle()
        bundle.putInt("is_evaluated", is_evaluate)
        bundle.putSerializable("data_evaluate", content)
        bundle.putString("order_id", orderId)
        val fragment = EvaluateDialogFragment()
        fragment.arguments = bundle
        fragment.setDismissCallback { refreshEvaluateData() }
        DialogHelper.getInstance().show(activity!!.supportFragmentManager, fragment, 0)
    }

    /**
     * Refetches trip detail behind a loading overlay that both callbacks dismiss; a null or empty
     * order id skips the request entirely.
     */
    fun refreshEvaluateData() {
        if (StringUtils.isEmpty(orderId)) {
            return
        }
        LoadingManager.getInstance().showLoading(activity)
        val request = TripDetailRequest()
        request.request(
            orderId!!,
            travelId,
            scene != 1,
            scene == 3,
            object : NetRequestCallback<NTripDetailResponse?> {
                override fun onReceiveResponse(requestId: String?, response: NTripDetailResponse?) {
                    LoadingManager.getInstance().dismissLoading()
                    val evaluateInfo = response?.data?.evaluateInfo
                    evaluateInfo?.let {
                        // When a questionnaire is present, only the cached satisfaction block is
                        // updated, so the questionnaire on screen stays and the detail link uses
                        // the new data. Otherwise the satisfaction row is redrawn.
                        if (evaluateInfo.feedbackQuestionnaireList != null && !evaluateInfo.feedbackQuestionnaireList.isEmpty()) {
                            feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
                        } else {
                            refreshEvaluateView(evaluateInfo.feedbackSatisfaction)
                        }
                    }
                }

                // An error only dismisses the overlay, and the card keeps its current content.
                override fun onReceiveError(requestId: String?, response: BaseNetResponse) {
                    LoadingManager.getInstance().dismissLoading()
                }
            }
        )
    }
}
