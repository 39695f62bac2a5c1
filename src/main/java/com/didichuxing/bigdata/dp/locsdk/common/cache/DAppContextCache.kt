/*
 * Holds a process-wide application context and the cache directories taken from it.
 * setApplicationContext must run first, because every getter returns null until then.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didichuxing.bigdata.dp.locsdk.common.log.LogConfig
import java.io.File

object DAppContextCache {
    private var applicationContext: Context? = null
    private var cacheDir: File? = null
    private var externalCacheDir: File? = null

    fun setApplicationContext(context: Context) {
        // Only the application context is stored, but the directories come from the context passed
        // in, and logging is set up from it in the same call.
        applicationContext = context.applicationContext
        cacheDir = context.cacheDir
        externalCacheDir = context.externalCacheDir
        LogConfig.getInstance().init(context)
    }

    fun getApplicationContext() = applicationContext

    fun getCacheDir() = cacheDir
    fun getExternalCacheDir() = externalCacheDir
    fun getExternalFilesDir(type: String?): File?{
        // Without a stored context this returns null at once instead of querying the platform.
        applicationContext?:return null
        return applicationContext?.getExternalFilesDir(type)
    }
}
