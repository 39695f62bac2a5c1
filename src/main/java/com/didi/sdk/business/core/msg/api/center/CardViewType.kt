/*
 * Annotation whose companion holds the integer codes 0 to 3 that createCard takes as viewType,
 * covering text, picture, service-number and broadcast cards.
 */
package com.didi.sdk.business.core.msg.api.center

annotation class CardViewType {
    companion object {
        /**
         * 系统消息 -> 文本
         */
        const val HOLDER_TYPE_TEXT = 0

        /**
         * 系统消息 -> 图片
         */
        const val HOLDER_TYPE_PIC = 1

        /**
         * 服务号消息
         */
        const val HOLDER_TYPE_SERVICE_NOTICE = 2

        /**
         * 广播消息
         */
        const val HOLDER_TYPE_BROADCAST = 3
    }
}
