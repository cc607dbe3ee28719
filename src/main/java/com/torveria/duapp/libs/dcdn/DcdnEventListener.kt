/*
 * Watches one call's DNS, connect, response and failure events, and reacts only when the DNS
 * result or route carries a CnameConfig tag. dnsEnd2 and connectionAcquired take the config from
 * those tags, and connectionAcquired also stores the route and checks whether the connected IP is
 * in the ddos list. The DNS and TCP tags go to a DcdnTagRecorder. responseHeadersEnd decides
 * whether the origin looks missing and passes the route and connection pool to onOriginMissing. A
 * failure before any dcdn route was acquired sets the shared connectionFailed flag and runs
 * onCallFailed.
 */
package com.torveria.duapp.libs.dcdn

import okhttp3.Call
import okhttp3.Connection
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.Protocol
import okhttp3.RealCall
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.Internal
import okhttp3.internal.connection.RealConnectionPool
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.UnknownHostException

class DcdnEventListener(
    private val config: DcdnConfig,
    private val onCallFailed: () -> Unit,
    private val onOriginMissing: (route: Route, pool: RealConnectionPool) -> Unit
) : EventListener() {
    // CNAME config tagged on the current DNS result / route
    private var cnameConfig: CnameConfig? = null

    // Dcdn-related
    private var dcdnRoute: Route? = null
    /**
     * True when the acquired connection's IP is one of the ddos DNS addresses; responseHeadersEnd
     * then skips the origin check and the HTTP tag recording.
     */
    private var addressInDdosList: Boolean = false

    /**
     * Collects DNS, TCP and HTTP tags for this call; the HTTP tags end up in the call extras.
     */
    private val tagTracker = DcdnTagRecorder()

    override fun callFailed(call: Call, ioe: IOException) {
        // Every callback returns early for calls without a CnameConfig tag.
        if (cnameConfig == null) return

        // Only a failure before any dcdn connection was acquired counts, and unreachable-network
        // or unknown-host errors are excluded, so an offline device does not clear the DNS cache.
        if (dcdnRoute == null) {
            if (!(ioe.message?.contains("ENETUNREACH") == true
                        || ioe.cause.toString().contains("ENETUNREACH")
                        || ioe is UnknownHostException)
            ) {
                // Companion field, so the flag is shared by every listener instance until a later
                // connectionAcquired resets it.
                connectionFailed = true
                onCallFailed()
            }
        }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        if (cnameConfig == null) return

        // recordTcp
        tagTracker.recordTcpTags(call, false)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        // Overwrites the value from dnsEnd2, so for a pooled connection the route's own tag
        // decides.
        cnameConfig = connection.route().tag(CnameConfig::class.java)
        if (cnameConfig == null) return

        dcdnRoute = connection.route()

        val dcdnDnsResults = connection.route().tag(DcdnDnsResults::class.java)
        // Compares raw address bytes with each ddos entry; it yields false when the tag or its
        // ddos list is null.
        addressInDdosList = dcdnDnsResults
            ?.ddosIpList
            ?.addresses()
            ?.let { ddosAddresses ->
                connection
                    .route()
                    .socketAddress()
                    .address
                    .let { address ->
                        ddosAddresses.any {
                            address.address.contentEquals(it.address)
                        }
                    }
            } ?: false

        val dnsTags = connection.route().tags()
        tagTracker.recordDnsTags(call, dnsTags)

        // recordTcp
        tagTracker.recordTcpTags(call, addressInDdosList)

        // reset the connection failure flag
        connectionFailed = false
    }

    override fun dnsEnd2(call: Call, hostname: String, dns: Dns, result: Dns.Result) {
        // The CnameConfig tag on the DNS result marks this lookup as dcdn-managed.
        cnameConfig = result.tag(CnameConfig::class.java)
        if (cnameConfig == null) return

        // recordDns
        tagTracker.recordDnsTags(call, result.tags())

    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        val cc = cnameConfig ?: return

        if (addressInDdosList) return

        val domain = cc.host
        if (domain == config.sourceHost) return

        val responseCode = response.code()
        val xOriginStatus = response.header("X-Origin-Status")

        // True when the header is missing or not an integer; for example, a missing header with
        // code 503 and failed5xxHttpCode set triggers onOriginMissing.
        val xOriginNoFailed = xOriginStatus?.toIntOrNull() == null
        val httpCodeFailed = config.failedHttpCodes.contains(responseCode)
        // Integer division makes any code from 400 to 499 match; the 5xx check matches every code
        // from 500 up.
        val http4xxFailed = config.failed4xxHttpCode && responseCode / 100 == 4
        val http5xxFailed = config.failed5xxHttpCode && responseCode >= 500

        if (xOriginNoFailed && (httpCodeFailed || http4xxFailed || http5xxFailed)) {
            val route = dcdnRoute ?: return
            // The pool is taken from the call's client, so the handler can evict the failing
            // route's connections.
            val pool = Internal.instance.realConnectionPool((call as RealCall).client.connectionPool())
            onOriginMissing(route, pool)
        }

        // A missing header is stored as an empty string, and the map is exposed under the
        // "apmProp-httpTags" extras key.
        tagTracker.httpTags["X-Origin-Status"] = response.header("X-Origin-Status") ?: ""
        call.extras()["apmProp-httpTags"] = tagTracker.httpTags
    }

    companion object {
        var connectionFailed: Boolean = false
    }
}
