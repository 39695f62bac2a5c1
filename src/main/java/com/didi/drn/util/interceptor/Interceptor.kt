/*
 * Lets an interceptor read its chain's request and call proceed to get a response.
 */
package com.didi.drn.util.interceptor

import java.io.IOException

interface Interceptor<T, V> {
    fun intercept(chain: Chain<T, V>): Response<T>
    interface Chain<T, V> {
        fun request(): Request<V>
        // Declares IOException for Java callers, which intercept does not declare.
        @Throws(IOException::class)
        fun proceed(request: Request<V>): Response<T>
    }
}
