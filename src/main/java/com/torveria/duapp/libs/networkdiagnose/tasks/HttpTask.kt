/*
 * Runs one diagnostic GET request and builds a report of its timings and connections, phase by
 * phase. HttpTask copies the caller's OkHttp client with an event listener factory, so each call
 * it makes gets a fresh TimingListener that OkHttp feeds with lifecycle events while the request
 * runs. call() then takes that listener's Result, adds the status code, the optional body, a
 * client address read from a JSON body and any IOException text, and returns it. Result is the
 * mutable report both sides write into, and RedirectInfo records one 3xx hop.
 */
package com.torveria.duapp.libs.networkdiagnose.tasks

import androidx.annotation.Keep
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.Callable
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.internal.closeQuietly
import org.json.JSONException
import org.json.JSONObject

/**
 * With readBody false the body is never read, so responseBody and clientIp stay empty in the
 * result.
 */
internal class HttpTask(client: OkHttpClient, private val url: String, private val readBody: Boolean) :
    Callable<HttpTask.Result> {

    // Each call gets its own timing listener, kept for building the result
    private val client = client.newBuilder()
        .eventListenerFactory { call -> TimingListener(call).also { listener = it } }
        .build()

    /**
     * Written by the factory for each call the copied client creates; call() reads whichever
     * listener was stored last.
     */
    var listener: TimingListener? = null

    /**
     * Never throws IOException: a network failure is stored as text in ioe, httpCode stays -1, and
     * the timings gathered before the failure are still returned.
     */
    override fun call(): Result {
        val request = Request.Builder().url(url).get().build()
        var code = -1
        var body: String? = null
        var clientIp: String? = null
        var error: IOException? = null
        var response: Response? = null
        try {
            response = client.newCall(request).execute()
            code = response.code
            if (readBody) {
                body = response.body?.string()
            }
            // The body is expected to be a JSON object whose "msg" string holds the client
            // address; any other body leaves clientIp empty.
            if (body != null) {
                try {
                    val obj = JSONObject(body)
                    clientIp = obj.getString("msg")
                } catch (ignored: JSONException) {
                }
            }
        } catch (e: IOException) {
            error = e
        }

        // Closed after the body is read so the connection is released; after a failure response is
        // null and nothing is closed.
        response?.closeQuietly()

        // Without a listener only url and domain come from a bare Result, and every timing stays
        // at -1.
        val result = listener?.result ?: Result(url)
        result.httpCode = code
        result.responseBody = body ?: ""
        result.ioe = error?.toString()
        result.clientIp = clientIp?:""

        return result
    }

    class TimingListener(call: Call) : EventListener() {
        /**
         * The host is passed from the parsed request URL, so Result does not parse the URL string
         * again for its default.
         */
        val result = Result(call.request().url.toString(), call.request().url.host)
        /**
         * Keyed by every address a connect was tried on; each list holds the failure text of
         * attempts to that address, so an empty list means no failure was recorded there.
         */
        val connections = mutableMapOf<InetSocketAddress, MutableList<String>>()
        /**
         * -1 marks a phase that has not started yet.
         */
        var callStartTime: Long = -1L
        var dnsStartTime: Long = -1L
        var tcpStartTime: Long = -1L
        var sslStartTime: Long = -1L
        var connectionAcquiredTime: Long = -1L
        val redirectList = ArrayList<RedirectInfo>()

        override fun callStart(call: Call) {
            callStartTime = System.currentTimeMillis()
            result.callStart = callStartTime
        }

        override fun dnsStart(call: Call, domainName: String) {
            dnsStartTime = System.currentTimeMillis()
            // Measured from call start, e.g. callStart at 1000 ms and dnsStart at 1003 ms gives 3.
            result.waitDnsTime = System.currentTimeMillis() - callStartTime
        }

        override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
            result.dnsTime = System.currentTimeMillis() - dnsStartTime
            result.dnsList = inetAddressList.toString()
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            // Only the first attempt sets the start, so when OkHttp tries several routes tcpTime
            // spans every attempt up to the one that succeeds.
            if (tcpStartTime == -1L) {
                tcpStartTime = System.currentTimeMillis()
            }
            if (connections[inetSocketAddress] == null) {
                connections[inetSocketAddress] = mutableListOf()
            }
        }

        override fun connectFailed(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
            ioe: IOException
        ) {
            connections[inetSocketAddress]?.add(ioe.toString())
        }

        override fun connectEnd(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?
        ) {
            result.remoteAddr = inetSocketAddress.toString()
            // OkHttp reports connectEnd after any TLS handshake, so this figure includes the time
            // also counted in sslTime.
            result.tcpTime = System.currentTimeMillis() - tcpStartTime
            result.httpProtocol = protocol?.toString()?:"unknown"
        }

        override fun secureConnectStart(call: Call) {
            if (sslStartTime == -1L) {
                sslStartTime = System.currentTimeMillis()
            }
        }

        override fun secureConnectEnd(call: Call, handshake: Handshake?) {
            result.sslTime = System.currentTimeMillis() - sslStartTime
            // A null handshake leaves the text "null" here.
            result.tlsVersion = handshake?.tlsVersion.toString()
        }

        override fun connectionAcquired(call: Call, connection: Connection) {
            connectionAcquiredTime = System.currentTimeMillis()
            // Start times are cleared so that a later hop measures its own connect and handshake.
            tcpStartTime = -1L
            sslStartTime = -1L
            result.httpProtocol = connection.protocol().toString()
            result.tlsVersion = connection.handshake()?.tlsVersion.toString()
            // No connectStart so far means the connection came from the pool; the map is never
            // cleared, so once any connect happened every later hop reports false.
            result.reuse = connections.isEmpty()
            result.remoteAddr = connection.socket().remoteSocketAddress.toString()
        }

        override fun requestHeadersEnd(call: Call, request: Request) {
            // Assigned rather than added, so each hop restarts the count and the result shows the
            // last request.
            result.sendBytes = request.headers.byteCount()
        }

        override fun requestBodyEnd(call: Call, byteCount: Long) {
            result.sendBytes += byteCount
        }

        override fun responseHeadersStart(call: Call) {
            // Measured from connection acquisition, so DNS and connect time are excluded; each
            // redirect hop resets that base, so the last hop's value remains.
            result.firstByteTime = System.currentTimeMillis() - connectionAcquiredTime
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            result.responseHeader = response.headers.toString().replace("\n",";")
            result.receiveBytes = response.headers.byteCount()
            // 采集当前请求是否302(code扩展可自定义采集)
            if (response.code in 300..399) {
                val redirectUrl = response.header("Location")?:""
                redirectList.add(RedirectInfo(response.request.url.toString(),redirectUrl,response.code))
            }
        }

        override fun responseBodyEnd(call: Call, byteCount: Long) {
            // Shares the connection-acquired base with firstByteTime, so the difference between
            // the two is the body transfer time.
            result.allByteTime = System.currentTimeMillis() - connectionAcquiredTime
            result.receiveBytes += byteCount
        }

        override fun callEnd(call: Call) {
            result.callCost = System.currentTimeMillis() - callStartTime
            // 结束时set connections
            result.connections = connections
            result.redirects = redirectList
        }

        override fun callFailed(call: Call, ioe: IOException) {
            result.callCost = System.currentTimeMillis() - callStartTime
            // 流程未走完 callFailed时set connections
            result.connections = connections
            result.redirects = redirectList
        }

    }

    /**
     * -1 and empty strings mark values that no event filled in.
     */
    @Keep
    data class Result(
        val url: String,
        val domain: String = url.toHttpUrl().host,
        var httpCode: Int = -1,
        var remoteAddr: String = "",
        var clientIp: String = "",
        var waitDnsTime: Long = -1,
        var dnsTime: Long = -1,
        var tcpTime: Long = -1,
        var sslTime: Long = -1,
        var firstByteTime: Long = -1,
        var allByteTime: Long = -1,
        var sendBytes: Long = -1,
        var receiveBytes: Long = -1,
        var callCost: Long = -1,
        var responseHeader: String = "",
        var responseBody: String = "",
        var httpProtocol: String = "",
        var reuse: Boolean = false,
        var desc: String = "",
        var tlsVersion: String = "",
        var callStart : Long = -1,
        var dnsList : String = "",
        var connections: Map<InetSocketAddress, List<String>> = emptyMap(),
        var ioe: String? = null,
        var redirects: List<RedirectInfo> = emptyList()
    ) {
        /**
         * Example: httpCode 204 with no error is a success, while 200 with an IOException raised
         * during the body read is not.
         */
        fun success() = httpCode in 200..299 && ioe == null
    }

    /**
     * toUrl is the raw Location header, empty when the header is absent.
     */
    @Keep
    data class RedirectInfo(
        val fromUrl: String,
        val toUrl: String,
        val code : Int
    )
}
