package com.didi.drn.api

import org.json.JSONObject

/** A native ability that RN pages call by name through LocalEventModule. */
interface DRNFunction {
    fun invoke(params: JSONObject?, callback: DRNFunctionCallback): JSONObject?
}
