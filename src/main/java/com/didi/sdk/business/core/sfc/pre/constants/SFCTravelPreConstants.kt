package com.didi.sdk.business.core.sfc.pre.constants

/**
 * Shared keys for params and bundle data used by the pre-trip travel flow.
 */
class SFCTravelPreConstants {
    companion object {
        // params 行程ID
        const val PARAMS_TRAVEL_ID = "params_travel_id"

        // params token
        const val PARAMS_TOKEN = "params_token"

        // params oid
        const val PARAMS_OID = "params_oid"

        // bundle data 行程行前详情
        const val PARAMS_TRAVEL_BEFORE_DETAIL = "bundle_data_travel_before_detail"

    }
}
