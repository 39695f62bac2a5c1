package com.didichuxing.tracklib;

import java.util.Map;

/** The host's environment for the tracker: the gateway URL and the headers it needs. */
public interface IEnvContext {
    String getUrlKop();

    Map<String, String> getKopHeaders();
}
