/*
 * Stand-in for the app's backend servers, which can't be had: a small HTTP server on this machine's loopback
 * that answers the endpoints the app calls (each area installs its own, see HomeEndpoints), keeps what it is
 * sent in [state] and answers from it. A run or test seeds [state] before the app asks.
 */
package com.peltelin.driver.backend

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class BackendServer {
    /** Seeded data and what the app has sent, by key; each endpoints file names its keys. */
    val state: MutableMap<String, Any?> = ConcurrentHashMap()
    private val routes = ConcurrentHashMap<String, (Map<String, String>) -> Any?>()
    private val gson = Gson()
    private var server: HttpServer? = null

    init {
        HomeEndpoints.install(this)
    }

    /** Answers [path] (the api name under the base URL) with the handler's result as JSON; the handler gets the request's params. */
    fun route(path: String, handler: (params: Map<String, String>) -> Any?) {
        routes[path.trim('/')] = handler
    }

    /** Starts on 127.0.0.1 at a free port and returns the base URL. */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { answer(it) }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/"
    }

    fun stop() {
        server?.stop(0)
    }

    private fun answer(ex: HttpExchange) = try {
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = decode(ex.requestURI.rawQuery) + decode(body)
        val handler = routes[ex.requestURI.path.trim('/')]
        val (code, json) = if (handler == null) 404 to "{\"errno\":404,\"errmsg\":\"no such endpoint\"}"
        else 200 to gson.toJson(handler(params))
        val bytes = json.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.write(bytes)
    } finally {
        ex.close()
    }

    private fun decode(form: String?): Map<String, String> = form.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        /** The reply envelope: errno 0 is success. */
        fun reply(errno: Int = 0, errmsg: String = "ok", data: Any? = null) =
            mapOf("errno" to errno, "errmsg" to errmsg, "data" to data)
    }
}
