package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The trip-end evaluation of an order: satisfaction, the entrance text and the questions.
 */
public class EvaluateInfo implements Serializable {

    @SerializedName("feedback_satisfaction")
    public FeedbackSatisfaction feedbackSatisfaction;
    @SerializedName("feedback_change_text")
    public String feedbackChangeText;
    @SerializedName("feedback_questionnaire_list")
    public List<FeedbackQuestionnaire> feedbackQuestionnaireList;
}
