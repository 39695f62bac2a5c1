/*
 * Gson fills the nullable price title from JSON key price_title; Java-serializable.
 */
package com.peltelin.driver.order_serving.carpool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PriceInfo(
    @SerializedName("price_title")
    val priceTitle: String?
) : Serializable
