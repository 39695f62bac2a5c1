/*
 * Sends requests through NetEngine to a local backend started with token t1. NetRequestCallback
 * puts success replies in reply and failures in error. sign runs the sign-agreement call and waits
 * on the main thread until either one arrives. The server is stopped after each test.
 */
package com.didi.sdk.foundation.net

import com.peltelin.driver.app.providerdelegate.api.SignAgreementBiz
import com.peltelin.driver.awaitMain
import com.peltelin.driver.backend.HomeEndpoints
import com.peltelin.driver.startBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetEngineTest {
    private val server = startBackend("t1")
    private var reply: BaseNetResponse? = null
    private var error: BaseNetResponse? = null
    /**
     * onReceiveResponse receives server replies, including refusals with a nonzero errno.
     * onReceiveError receives transport and endpoint failures.
     */
    private val callback = object : NetRequestCallback<BaseNetResponse> {
        override fun onReceiveResponse(id: String?, response: BaseNetResponse?) { reply = response }
        override fun onReceiveError(id: String?, response: BaseNetResponse?) { error = response }
    }

    @After
    fun stop() = server.stop()

    private fun sign(docId: String) {
        runBlocking { SignAgreementBiz.requestSignAgreement("v1", docId, callback) }
        // The callback arrives on the main thread, so the test waits there until either field is
        // set.
        awaitMain { reply != null || error != null }
    }

    @Test
    fun signingSendsDocAndTokenAndTheBackendKeepsIt() {
        server.state[HomeEndpoints.AGREEMENT] = mapOf("sign_id" to "d1")
        sign("d1")
        assertEquals(0, reply!!.errno)
        // An accepted sign records token t1 in the backend's SIGNED set.
        assertTrue("t1" in server.state[HomeEndpoints.SIGNED] as Set<*>)
    }

    @Test
    fun aRefusalOfTheServerArrivesAsAResponseWithItsErrno() {
        server.state[HomeEndpoints.AGREEMENT] = mapOf("sign_id" to "d1")
        sign("other")
        // Doc "other" does not match the expected "d1". The refusal arrives through
        // onReceiveResponse with errno 1, not through onReceiveError.
        assertEquals(1, reply!!.errno)
    }

    @Test
    fun unknownEndpointAndNoServerArriveAsErrors() {
        NetEngine.getInstance().sendRequest(NetRequest.Builder().url("nothing").build(), callback)
        awaitMain { error != null }
        // An unknown path comes back through onReceiveError with errno 404.
        assertEquals(404, error!!.errno)
        server.stop()
        // Cleared so that sign waits for the new failure instead of returning on the old 404.
        error = null
        sign("d1")
        // With the server stopped, the failure carries NetEngine.ERRNO_NET.
        assertEquals(NetEngine.ERRNO_NET, error!!.errno)
    }
}
