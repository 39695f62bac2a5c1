package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One satisfaction level the driver can give; isChosen is 1 for the one given.
 */
public class ContentEvaluate implements Serializable {

    @SerializedName("state_evaluate")
    public int stateEvaluate;
    @SerializedName("is_chosen")
    public int isChosen;
    @SerializedName("icon_unchose_url")
    public String iconUnchoseUrl;
    @SerializedName("icon_text")
    public String iconText;
    @SerializedName("explain_text")
    public String explainText;
}
