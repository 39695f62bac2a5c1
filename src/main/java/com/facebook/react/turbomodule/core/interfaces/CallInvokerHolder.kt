package com.facebook.react.turbomodule.core.interfaces

/**
 * Wrapper for CallInvoker instance. This allows us to, in one string swap, swap between the two
 * implementations for CallInvoker: the sync (NativeMethodCallInvokerHolder) and async
 * (CallInvokerHolder) callInvoker.
 */

interface CallInvokerHolder
