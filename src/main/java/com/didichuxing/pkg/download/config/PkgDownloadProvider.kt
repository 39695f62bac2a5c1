/*
 * Contract the host app implements to hand the download module its HTTP adapter, logger, city,
 * token, environment, update host, poll interval and Application, marked
 * @ServiceProviderInterface.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceProviderInterface
interface PkgDownloadProvider {
    /**
     * Nullable returns let a provider leave those values unset; getLogger, getXenv and
     * getApplication must always return one.
     */
    fun getHttpAdapter(): IHttpAdapter?
    fun getLogger(): Logger
    fun getCityId(): String?
    fun getToken(): String?
    fun getXenv(): String
    fun getUpdateHost(): String?
    fun pollInterval(): Int?
    fun getApplication(): Application
}
