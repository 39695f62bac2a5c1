/*
 * Marker interface that gives Callable this library's own type name without adding members.
 */
package com.didi.sdk.the_one_executors.job

import java.util.concurrent.Callable

interface TheOneCallable<T> : Callable<T>
