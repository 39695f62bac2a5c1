package com.didi.drn.util.interceptor

/** A response returned back along an interceptor chain. */
interface Response<T>
