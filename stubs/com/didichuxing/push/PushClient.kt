// Stand-in for the maker's push SDK (its long connection to the push server can't be had): once started, it hands
// each message that a run or a test delivers, a type with a payload, to the one listener the app gave it.
package com.didichuxing.push

object PushClient {

    fun interface MessageListener {
        fun onMessage(type: Int, payload: String?)
    }

    @Volatile
    private var listener: MessageListener? = null

    /** The host the connection was started for. */
    @Volatile
    var host: String? = null
        private set

    fun start(host: String, listener: MessageListener) {
        this.host = host
        this.listener = listener
    }

    /** Delivers a message as if it came over the connection; false when the client was not started. */
    fun deliver(type: Int, payload: String?): Boolean {
        val l = listener ?: return false
        l.onMessage(type, payload)
        return true
    }
}
