package com.didichuxing.pkg.download.log;

/** Stand-in for the maker's offline-package SDK (not served by any registry): the host's logger as the SDK takes it. */
public interface Logger {
}
