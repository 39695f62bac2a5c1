/*
 * Default user participation locator. Each call gets a MapPoiRpcService through getRpcService1 at
 * a fixed base address and returns a new UserEXPRepository around it.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.MapPoiRpcService
import com.didi.sdk.keyreport.userexp.repository.UserEXPRepository

class DefaultServiceLocator : UserParticipationServiceLocator() {
    override fun getUserParticipationServiceLocator(context: Context): UserEXPRepository {
        val mapPoiService = RpcServiceFactory.getRpcService1(
            context,
            MapPoiRpcService::class.java,
            "https://map-poi.example"
        )

        return UserEXPRepository(mapPoiService)
    }
}
