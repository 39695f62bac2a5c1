/*
 * Stand-in for the order-serving and trip-end endpoints of the app's backend (see BackendServer).
 * Seed: state[TRIPS] = order id -> its trip-end evaluation (an EvaluateInfo), state[STOPOVERS] = order id -> the
 * stopover addresses still ahead (a MutableList, the current one first), state[SCENE_CARDS] = order id -> its
 * right card (a map in the reply's field names). Answers, satisfaction and stopover arrivals change that state;
 * each arrival is also kept in state[ARRIVALS] as "oid:address".
 */
package com.peltelin.driver.backend

import com.peltelin.driver.backend.BackendServer.Companion.reply
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ServingEndpoints {
    const val TRIPS = "serving.trips"
    const val STOPOVERS = "serving.stopovers"
    const val SCENE_CARDS = "serving.scene_cards"
    const val ARRIVALS = "serving.arrivals"

    fun install(server: BackendServer) {
        val trips = ConcurrentHashMap<String, EvaluateInfo>()
        val stopovers = ConcurrentHashMap<String, MutableList<String>>()
        val sceneCards = ConcurrentHashMap<String, Any>()
        val arrivals = CopyOnWriteArrayList<String>()
        server.state[TRIPS] = trips
        server.state[STOPOVERS] = stopovers
        server.state[SCENE_CARDS] = sceneCards
        server.state[ARRIVALS] = arrivals
        server.route("dGetTripDetail") { p ->
            val trip = trips[p["oid"]] ?: return@route reply(1, "no such order")
            val evaluate = if (p["need_evaluate"] != "1") null else EvaluateInfo().apply {
                feedbackSatisfaction = trip.feedbackSatisfaction
                feedbackChangeText = trip.feedbackChangeText
                feedbackQuestionnaireList = if (p["need_questionnaire"] == "1") trip.feedbackQuestionnaireList else null
            }
            reply(data = mapOf("evaluate_info" to evaluate))
        }
        server.route("dUploadFeedbackQuestion") { p ->
            val question = trips[p["oid"]]?.feedbackQuestionnaireList?.find { it.questionId == p["question_id"] }
            val answer = question?.answerList?.find { it.answerState.toString() == p["answer_state"] }
                ?: return@route reply(1, "no such question or answer")
            answer.answerIsChosen = 1
            question.questionAnswerStatus = 1
            reply()
        }
        server.route("dSubmitSatisfaction") { p ->
            val satisfaction = trips[p["oid"]]?.feedbackSatisfaction
            val level = satisfaction?.contentEvaluateCollection?.find { it.stateEvaluate.toString() == p["state_evaluate"] }
                ?: return@route reply(1, "no such order or level")
            level.isChosen = 1
            satisfaction.isReplied = 1
            reply()
        }
        server.route("dArriveStopoverPoint") { p ->
            val oid = p["oid"].orEmpty()
            val ahead = stopovers[oid]
            if (ahead.isNullOrEmpty()) return@route reply(1, "no stopover ahead")
            arrivals += "$oid:${ahead.removeAt(0)}"
            reply(data = mapOf("next_address" to ahead.firstOrNull()))
        }
        server.route("dGetSceneCard") { p ->
            val card = sceneCards[p["oid"]] ?: return@route reply(1, "no scene card")
            reply(data = mapOf("right_card" to card))
        }
    }
}
