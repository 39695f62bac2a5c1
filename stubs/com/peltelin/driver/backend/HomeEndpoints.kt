/*
 * Stand-in for the home and agreement endpoints of the app's backend (see BackendServer).
 * Seed: state[AGREEMENT] = the SFC sign-up agreement (a map in the reply's field names, with "sign_id"),
 * state[NOTICE] = the text the home shows a driver who has signed. A signed agreement marks the token signed.
 */
package com.peltelin.driver.backend

import com.peltelin.driver.backend.BackendServer.Companion.reply

object HomeEndpoints {
    const val AGREEMENT = "home.agreement"
    const val NOTICE = "home.notice"
    const val SIGNED = "home.signed"

    fun install(server: BackendServer) {
        val signed: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
        server.state[SIGNED] = signed
        server.route("dGetHomeInfo") { p ->
            val agreement = server.state[AGREEMENT]
            if (agreement == null || p["token"] in signed) {
                reply(data = mapOf("sfc_info" to emptyMap<String, Any>(), "notice" to mapOf("item" to mapOf("text" to server.state[NOTICE]))))
            } else {
                reply(data = mapOf("sfc_info" to mapOf("sign_agreement_info" to agreement)))
            }
        }
        server.route("dSignAgreement/index") { p ->
            val agreement = server.state[AGREEMENT] as? Map<*, *>
            val token = p["token"]
            if (agreement == null || agreement["sign_id"] != p["doc_id"] || token.isNullOrEmpty()) {
                reply(1, "no such agreement or driver")
            } else {
                signed += token
                reply()
            }
        }
    }
}
