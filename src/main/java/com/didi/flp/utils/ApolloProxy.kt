package com.didi.flp.utils

/** The fusion settings the VDR plugin starts the engine with. */
class ApolloProxy private constructor() {
    class FlpConfig {
        var isUseGnss = false
        var fusionVersion = 0
        var is84 = false
    }

    val config = FlpConfig()

    companion object {
        private val instance = ApolloProxy()

        @JvmStatic
        fun getInstance() = instance
    }
}
