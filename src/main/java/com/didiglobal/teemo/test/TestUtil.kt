/*
 * Sets the global IP-stack switches and timeout, then configures the IpStackClient singleton and
 * starts it for a DNS64 test.
 */
package com.didiglobal.teemo.test

import com.didiglobal.teemo.ipstack.NetworkConfig
import com.didiglobal.teemo.ipstack.client.IpStackClient
import com.didiglobal.teemo.ipstack.config.GlobalConfig

object TestUtil {
    fun testDNS64() {
        GlobalConfig.setIpv6Enabled(true)
        GlobalConfig.setDnsEnabled(true)
        GlobalConfig.setSocketEnabled(true)
        GlobalConfig.setTimeoutMillis(10000L)
        GlobalConfig.setCacheEnabled(true)


        // The client is given a new NetworkConfig before any setter on its instance is called.
        IpStackClient.setConfig(NetworkConfig());
        // 设置 IpStackClient
        IpStackClient.getInstance().setEnabled(true);
        IpStackClient.getInstance().setFallback(true);
        IpStackClient.getInstance().setStrict(true);
        IpStackClient.getInstance().setVerbose(true);
        IpStackClient.getInstance().setPrefix("64:ff9b::");
        IpStackClient.getInstance().setRetryCount(1);
        // start() comes last so that every setting above is already in place when the client
        // starts.
        IpStackClient.getInstance().start()
    }
}
