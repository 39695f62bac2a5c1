/*
 * Holds config key names for the strived and passenger-cancel card texts and their title, subtitle
 * and tts fields.
 */
package com.didi.sdk.business.core.broadorder.view.apollo

class BroadOrderViewApollos {
    companion object {
        const val strivedCardText: String = "hhdriver_strived_card_text"  // 卡片文本
        const val strivedTitle: String = "title"
        const val strivedSubtitle: String = "subtitle"
        const val strivedTts: String = "tts"
        const val passengerCancelCardText: String = "hhdriver_passenger_cancel_card_text"  // 卡片文本(乘客取消订单)
        /**
         * Values match the strived field keys; only the card key differs.
         */
        const val passengerCancelTitle: String = "title"
        const val passengerCancelSubtitle: String = "subtitle"
        const val passengerCancelTts: String = "tts"
    }
}
