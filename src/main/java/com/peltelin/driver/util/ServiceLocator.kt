package com.peltelin.driver.util

import android.content.Context
import java.net.InetAddress

/** The app's one way to system services and address text. */
object ServiceLocator {
    @JvmStatic
    fun getSystemService(context: Context, name: String): Any? = context.getSystemService(name)

    @JvmStatic
    fun toIpString(address: InetAddress): String = address.hostAddress ?: ""
}
