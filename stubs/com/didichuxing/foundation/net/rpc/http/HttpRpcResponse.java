package com.didichuxing.foundation.net.rpc.http;

/** Stand-in for the maker's RPC SDK (not served by any registry): the HTTP response type that response interceptors pass on. */
public class HttpRpcResponse {
}
