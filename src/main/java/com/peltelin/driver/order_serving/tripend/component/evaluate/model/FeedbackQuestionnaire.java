package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One question put to the driver after the trip, with its answers; questionAnswerStatus is 1 once answered.
 */
public class FeedbackQuestionnaire implements Serializable {

    @SerializedName("question_id")
    public String questionId;
    @SerializedName("question_body")
    public String questionBody;
    @SerializedName("question_stage")
    public int questionStage;
    @SerializedName("question_answer_status")
    public int questionAnswerStatus;
    @SerializedName("answer_list")
    public List<Answer> answerList;

    /** An answer; answerIsChosen is 1 for the one the driver gave. */
    public static class Answer implements Serializable {
        @SerializedName("answer_state")
        public int answerState;
        @SerializedName("answer_text")
        public String answerText;
        @SerializedName("answer_is_chosen")
        public int answerIsChosen;
    }
}
