/*
 * Checks the trip-end evaluate card in Robolectric against a local backend. seed() stores one
 * EvaluateInfo for order o1 in the backend's TRIPS state, and the card only ever receives deep
 * copies of it. Any change later seen on that stored object was therefore made by the backend
 * while handling the card's uploads. The first test answers a question, which moves the card to
 * the next one, and then uses the detail entrance: first to pick a satisfaction level in a choice
 * dialog, then to open a dialog titled with the chosen level. The second test loads the levels
 * behind a loading dialog and confirms one through an alert.
 */
package com.peltelin.driver.order_serving

import com.peltelin.driver.passTapGuard
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.R
import com.peltelin.driver.awaitMain
import com.peltelin.driver.backend.BackendServer
import com.peltelin.driver.backend.ServingEndpoints
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import com.google.gson.Gson
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TripEndEvaluateTest {
    private var server: BackendServer? = null

    @After
    fun stop() {
        server?.stop()
    }

    /**
     * Answers are numbered from 1 in the order given; for example, question("q1", "Yes", "No")
     * gives Yes answerState 1 and No answerState 2.
     */
    private fun question(id: String, vararg answers: String) = FeedbackQuestionnaire().apply {
        questionId = id
        questionBody = "Question $id"
        answerList = answers.mapIndexed { i, text -> FeedbackQuestionnaire.Answer().apply { answerState = i + 1; answerText = text } }
    }

    /**
     * The explain text is the icon text plus ", thanks"; for example, level(1, "Bad") explains as
     * "Bad, thanks".
     */
    private fun level(state: Int, text: String) = ContentEvaluate().apply {
        stateEvaluate = state
        iconText = text
        explainText = "$text, thanks"
    }

    /**
     * Must run after startBackend, since it writes into server!!.state. It returns the very object
     * the backend holds, so tests can watch the backend change it.
     */
    private fun seed(): EvaluateInfo {
        val info = EvaluateInfo().apply {
            feedbackChangeText = "Change"
            feedbackSatisfaction = FeedbackSatisfaction().apply {
                titleEvaluate = "How was the trip?"
                // Good (state 3) comes first and Bad (state 1) second, so index 1 means Bad both
                // in the dialog and in the card.
                contentEvaluateCollection = listOf(level(3, "Good"), level(1, "Bad"))
            }
            feedbackQuestionnaireList = listOf(question("q1", "Yes", "No"), question("q2", "Fast", "Slow"))
        }
        @Suppress("UNCHECKED_CAST")
        (server!!.state[ServingEndpoints.TRIPS] as MutableMap<String, EvaluateInfo>)["o1"] = info
        return info
    }

    /**
     * Lets 2 s of main-looper time pass so that a dialog opened by a tap is showing before the
     * test reads it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    @Test
    fun answeringAQuestionUploadsItAndMovesOnAndTheEntranceOpensTheSatisfactionDialogs() {
        server = startBackend()
        val info = seed()
        // Each call makes a fresh deep copy through a JSON round trip, so the card never shares
        // objects with the backend's state.
        val copy = { Gson().fromJson(Gson().toJson(info), EvaluateInfo::class.java) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = EvaluateComponent(activity)
        activity.setContentView(card)
        card.initGlobalData(activity, "o1", 3, "t1")
        card.refreshQuestionEvaluateView(true, copy().feedbackQuestionnaireList, 0)
        val title = card.findViewById<TextView>(R.id.component_tv_evaluate_title)
        val answers = card.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
        assertEquals("Question q1", title.text)
        assertEquals(2, answers.childCount)
        passTapGuard()
        // Taps the second answer, No; the backend then marks q1 answered and chooses only index 1,
        // which gives answerIsChosen [0, 1].
        answers.getChildAt(1).performClick()
        awaitMain { title.text == "Question q2" }
        assertEquals(1, info.feedbackQuestionnaireList[0].questionAnswerStatus)
        assertEquals(listOf(0, 1), info.feedbackQuestionnaireList[0].answerList.map { it.answerIsChosen })

        val entrance = card.findViewById<TextView>(R.id.component_tv_toDetail)
        // The entrance is refreshed from a new copy each time so that it reflects the backend's
        // latest state.
        card.refreshEvaluateDetailEntrance(copy())
        assertEquals("Change", entrance.text)
        passTapGuard()
        entrance.performClick()
        idle()
        // Picks item 1, the Bad level, in the choice dialog.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 1, 1)
        awaitMain { info.feedbackSatisfaction.isReplied == 1 }
        assertEquals(listOf(0, 1), info.feedbackSatisfaction.contentEvaluateCollection.map { it.isChosen })
        // After the reply, the entrance is rebuilt from the updated copy, and tapping it now opens
        // a dialog titled with the chosen level's icon text.
        card.refreshEvaluateDetailEntrance(copy())
        passTapGuard()
        entrance.performClick()
        idle()
        assertEquals("Bad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
    }

    @Test
    fun satisfactionIsGivenInTheDialogAndThenShownAsReplied() {
        server = startBackend()
        seed()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = EvaluateComponent(activity)
        activity.setContentView(card)
        card.initGlobalData(activity, "o1", 2, "t1")
        val title = card.findViewById<TextView>(R.id.component_tv_evaluate_title)
        val levels = card.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
        val entrance = card.findViewById<TextView>(R.id.component_tv_toDetail)
        card.refreshEvaluateData()
        // The loading dialog must be visible while the fetch is pending; the last assertion checks
        // that it is gone by the end.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        awaitMain { levels.childCount == 2 }
        assertEquals("How was the trip?", title.text)
        passTapGuard()
        // Taps Good, the first level, and then confirms it with the alert's positive button;
        // afterwards the card shows one level plus the entrance.
        levels.getChildAt(0).performClick()
        idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { levels.childCount == 1 && entrance.isShown }
        assertEquals(activity.getString(R.string.hh_main_review_evaluate_detail), entrance.text)
        // Any non-AlertDialog still showing here would be the loading dialog, left undismissed.
        assertTrue(ShadowDialog.getShownDialogs().none { it !is AlertDialog && it.isShowing })
    }
}
