/*
 * Bundles four nullable message-center parts: business functions, data source, card factory and
 * tracker delegate. Builder gathers them through chained setters, and the companion build function
 * runs a setup block on a fresh Builder before building the config.
 */
package com.didi.sdk.business.core.msg.api.center

class MsgCenterConfig(val businessFunction: IBusinessFunction?, val msgData: MsgDataSource?, val cardFactory: CardFactory?, val tracker: MsgTracker.ITrackerDelegate?) {
    companion object {
        /**
         * Example: build { setMsgData(source) } gives a config whose other three members stay
         * null.
         */
        inline fun build(block: Builder.() -> Unit): MsgCenterConfig {
            return Builder().apply(block).build()
        }
    }

    class Builder {
        private var mBusinessFunction: IBusinessFunction? = null

        private var mMsgData: MsgDataSource? = null

        private var mCardFactory: CardFactory? = null

        private var mTracker: MsgTracker.ITrackerDelegate? = null

        fun setBusinessFunction(businessFunction: IBusinessFunction): Builder {
            mBusinessFunction = businessFunction
            return this
        }

        fun setMsgData(msgData: MsgDataSource): Builder {
            mMsgData = msgData
            return this
        }

        fun setCardFactory(cardFactory: CardFactory): Builder {
            mCardFactory = cardFactory
            return this
        }

        fun setTracker(tracker: MsgTracker.ITrackerDelegate): Builder {
            mTracker = tracker
            return this
        }

        /**
         * A setter that is never called leaves its member null, and calling a setter twice keeps
         * the last value.
         */
        fun build(): MsgCenterConfig {
            return MsgCenterConfig(mBusinessFunction, mMsgData, mCardFactory, mTracker)
        }
    }
}
