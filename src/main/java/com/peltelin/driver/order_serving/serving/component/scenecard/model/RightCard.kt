package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The card the serving page shows on its right for the order's scene. */
class RightCard(
    @SerializedName("title")
    val title: String?
) : Serializable
