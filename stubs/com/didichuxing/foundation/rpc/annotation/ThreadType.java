// Stand-in for the maker's RPC library (not served by any registry).
package com.didichuxing.foundation.rpc.annotation;

/** The thread a request's callback runs on. */
public enum ThreadType {
    MAIN
}
