/*
 * Gson fills these public fields from the JSON keys poi_guide_res, ar_guide_res, guide_card_info
 * and search_id, extending HttpResultBase.
 */
package com.sdk.poibase.model.guideinfo;

import com.google.gson.annotations.SerializedName;
import com.sdk.poibase.model.HttpResultBase;

public class PoiGuideInfo extends HttpResultBase {
    @SerializedName("poi_guide_res")
    public String poiGuideRes;
    @SerializedName("ar_guide_res")
    public String arGuideRes;
    @SerializedName("guide_card_info")
    public GuideCardInfo guideCardInfo;
    @SerializedName("search_id")
    public String searchId;
}
