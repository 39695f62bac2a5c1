package com.didi.sdk.foundation.net;

/**
 * The reply of a {@link NetRequest}. Java, so that Kotlin callers may override it with nullable or
 * non-null parameters alike. T is read from the implementing class to parse the reply.
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, BaseNetResponse response);
}
