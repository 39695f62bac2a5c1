/*
 * Builds the car circle repository by getting a CarCircleRpcService from RpcServiceFactory at a
 * fixed base address and wrapping it. Each call returns a new UserExpCarCircleRepository.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.RpcServiceFactory
import com.didi.sdk.keyreport.tools.CarCircleRpcService
import com.didi.sdk.keyreport.userexp.repository.UserExpCarCircleRepository

class CarCircleServiceLocator : UserExpCarCircleServiceLocator() {
    override fun getCarCircleServiceLocator(context: Context): UserExpCarCircleRepository {
        val carCircleService = RpcServiceFactory.getCarCircleRpcService(
            context,
            CarCircleRpcService::class.java,
            "https://lambda.example/"
        )
        return UserExpCarCircleRepository(carCircleService)
    }
}
