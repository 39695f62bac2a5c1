/*
 * Marker interface extending Runnable without adding any members.
 */
package com.didi.sdk.the_one_executors.job

interface TheOneJob : Runnable
