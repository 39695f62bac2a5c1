package com.didi.tools.ultron.loader

/** The outcome of a library load, as notifySuccess and notifyFailure hand it on. */
interface Callback {
    fun onSuccess()

    fun onFailure(throwable: Throwable)
}
