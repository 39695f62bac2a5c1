package com.didi.sdk.business.orderselector.model

/** The last touch on the grab button: its tool type and where on the screen it was. */
class OrderSelectorCheatModel {
    var toolType: Int = 0
    var rawX: Float = 0f
    var rawY: Float = 0f
}
