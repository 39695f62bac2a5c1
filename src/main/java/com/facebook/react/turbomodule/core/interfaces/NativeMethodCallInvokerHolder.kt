package com.facebook.react.turbomodule.core.interfaces

/**
 * Wrapper for NativeMethodCallInvoker instance in C++. This allows us, in a one line swap,
 * to swap between the two: the sync (NativeMethodCallInvokerHolder) and async (CallInvokerHolder)
 * callInvoker.
 */

interface NativeMethodCallInvokerHolder
