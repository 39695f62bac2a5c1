package com.peltelin.driver.util

import java.net.InetAddress

/** The address as text, as the IP-stack probes compare it. */
fun InetAddress.hostAddressOf(): String? = hostAddress
