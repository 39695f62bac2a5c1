package com.didichuxing.tracklib;

/** What the host hands the tracker about itself; GatewayConfig reads the gateway key and secret. */
public interface ITrackerContext {
    String getAppKey();

    String getAppSecret();
}
