package com.didi.drn.util.interceptor

/** A request passed along an interceptor chain. */
interface Request<V>
