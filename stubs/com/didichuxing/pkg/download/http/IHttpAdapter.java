package com.didichuxing.pkg.download.http;

/** Stand-in for the maker's offline-package SDK (not served by any registry): the host's HTTP client as the SDK takes it. */
public interface IHttpAdapter {
}
