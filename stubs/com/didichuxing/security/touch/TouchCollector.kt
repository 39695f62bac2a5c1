// Stand-in for the maker's security SDK's touch collector (it sends touch traces to the anti-cheat service, which
// can't be had): it keeps the touches and the order id they were made for until it is reset.
package com.didichuxing.security.touch

object TouchCollector {

    class Touch(val toolType: Int, val rawX: Float, val rawY: Float)

    val touches: MutableList<Touch> = java.util.concurrent.CopyOnWriteArrayList()

    @Volatile
    var orderId: String? = null
        private set

    fun collect(toolType: Int, rawX: Float, rawY: Float) {
        touches.add(Touch(toolType, rawX, rawY))
    }

    fun bindOrder(orderId: String?) {
        this.orderId = orderId
    }

    fun reset() {
        touches.clear()
        orderId = null
    }
}
