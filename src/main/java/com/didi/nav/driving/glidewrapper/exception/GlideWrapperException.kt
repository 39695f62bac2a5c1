package com.didi.nav.driving.glidewrapper.exception

/** A failed image load, as RequestWrapperListener receives it. */
class GlideWrapperException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
