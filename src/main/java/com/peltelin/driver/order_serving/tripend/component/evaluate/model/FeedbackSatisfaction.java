package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The satisfaction question of the trip; isReplied is 1 once the driver has answered it.
 */
public class FeedbackSatisfaction implements Serializable {

    @SerializedName("title_evaluate")
    public String titleEvaluate;
    @SerializedName("is_replied")
    public int isReplied;
    @SerializedName("content_evaluate_collection")
    public List<ContentEvaluate> contentEvaluateCollection;
}
