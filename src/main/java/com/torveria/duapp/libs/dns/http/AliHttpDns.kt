/*
 * Resolves host names through an HTTP DNS service and records each outcome in the tiered DNS
 * cache. Construction schedules a probe request on the given executor, and its answer refreshes
 * the server list held by the client's AliDnsReplaceHostDns. Each resolve call builds a resolve
 * URL from configs and runs it on the shared, lazily built OkHttpClient. It parses the JSON with
 * AliResp and turns the matching entries into a DnsRecord copy with addresses, TTL and client IP.
 * Failures become a record whose message carries the error, and those records are cached too.
 */
package com.torveria.duapp.libs.dns.http

import com.torveria.duapp.libs.okhttp.events.extras
import com.torveria.duapp.libs.dns.Configs
import com.torveria.duapp.libs.dns.DnsRecord
import com.torveria.duapp.libs.dns.DnsResolver
import com.torveria.duapp.libs.dns.DuDnsDeveloper
import com.torveria.duapp.libs.dns.cache.DnsCache
import com.torveria.duapp.libs.dns.cache.TieredDnsCache
import com.torveria.duapp.libs.dns.internal.ExecutorDnsResolver
import com.torveria.duapp.libs.dns.network.NetworkMonitor
import com.torveria.duapp.libs.dns.utils.DnsAddressUtils
import com.torveria.duapp.libs.dns.utils.DuDnsLogger
import com.torveria.duapp.libs.okhttp.events.OkHttpLogger
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import okhttp3.ConnectionPool
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

internal class AliHttpDns(
    executor: Executor,
    cache: TieredDnsCache,
    private val network: NetworkMonitor,
    private val configs: Configs,
) : ExecutorDnsResolver(executor) {

    /**
     * Held as the DnsCache interface; only save is used, once on every resolve result.
     */
    private val cache: DnsCache = cache

    // 12 random characters identifying this resolver instance
    private val sid: String = buildString(12) {
        repeat(12) {
            // Each character comes from the 36-symbol alphabet. The value travels as the sid query
            // parameter and as a call extra, and is written into every result's extra.
            append("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"[Random.nextInt(36)])
        }
    }

    /** Built on first use; ConfigUpdateTask reads the same lazy. */
    @JvmField
    val okHttpClient = lazy {
        // The connect timeout is dohTimeout, capped by what remains of dnsTimeout after
        // localPreTime and 100 ms, then raised to at least 1000 ms. For dohTimeout 3000,
        // dnsTimeout 2500 and localPreTime 500, the cap is 1900 and the result is 1900. With
        // dnsTimeout 1000 the cap is 400, and the floor makes it 1000.
        val timeout =
            configs.dohTimeout.coerceAtMost(configs.dnsTimeout - configs.localPreTime - 100).coerceAtLeast(1000)
        OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.MILLISECONDS)
            .connectionPool(ConnectionPool(10, configs.aliHttpKeepAlive, TimeUnit.SECONDS))
            .hostnameVerifier(HostnameVerifierImpl(configs.aliHttpCA))
            .dns(AliDnsReplaceHostDns(configs))
            // fastFallback(true), v6first(false) and tag("AliHttpDns") belong to a modified OkHttp;
            // the served OkHttp 4.12 has none of them.
            .addNetworkInterceptor(HostHeaderInterceptor())
            .apply {
                if (configs.aliHttpDnsEnableSign) {
                    addInterceptor(SignInterceptor(configs.aliHttpKey))
                }
            }
            .build()
    }

    /**
     * The probe runs on the executor, so the constructor does not wait for it; resolve calls made
     * meanwhile use the stored or seed server list. okHttpClient and sid are declared above this
     * block, so both are already set when it runs.
     */
    init {
        executor.execute {
            // fetch the current server list and hand it to the server-ip dns
            try {
                okHttpClient.value.newCall(buildProbeRequest()).execute().use { response ->
                    if (response.isSuccessful) {
                        val resp = AliResp.parse(response.body?.string())
                        val dns = okHttpClient.value.dns
                        // The type check guards the cast. updateServerIps receives the answering
                        // server's address, read back from the Host header by
                        // Response.InetAddress.
                        if (resp != null && dns is AliDnsReplaceHostDns) {
                            dns.updateServerIps(resp, response.InetAddress())
                        }
                    }
                }
            } catch (error: Exception) {
                // Probe failures are only logged, and the server list then stays as loaded from
                // MMKV or seeded.
                DuDnsLogger.logError("AliHttp", "HttpServerQueryError", error)
            }
        }
        DuDnsLogger.logDebug("http server $sid")
    }

    override fun type(): DnsResolver.Processor {
        return DnsResolver.Processor.HTTP
    }

    override fun resolve(record: DnsRecord): DnsRecord {
        val startMs = System.currentTimeMillis()
        // An IOException, including the UnknownHostException thrown by queryRecord, yields a
        // Failed: message without logging. Any other exception is logged and yields ERROR:.
        val resolved = try {
            if (DuDnsDeveloper.httpDnsDisabled) {
                record.copy(message = "httpdns disabled", responseAtMs = System.currentTimeMillis())
            } else {
                queryRecord(record)
            }
        } catch (error: IOException) {
            record.copy(message = "Failed:${error.message}", responseAtMs = System.currentTimeMillis())
        } catch (error: Exception) {
            DuDnsLogger.logError("AliHttp", "HttpDnsQueryError", error)
            record.copy(message = "ERROR:${error.message}", responseAtMs = System.currentTimeMillis())
        }
        val endMs = System.currentTimeMillis()
        // Timing is overwritten on every branch. responseAtMs set in the copies above is replaced
        // by endMs, and cost spans the whole attempt.
        resolved.requestAtMs = startMs
        resolved.responseAtMs = endMs
        resolved.cost = endMs - startMs
        resolved.extra = sid
        // Disabled and failed results are saved as well as successful ones.
        cache.save(resolved)
        return resolved
    }

    fun buildProbeRequest(): Request {
        val url = HttpUrl.Builder()
            .scheme(if (configs.aliHttpDnsEnableHttps) "https" else "http")
            .host(configs.aliHttpDnsHost)
            .addPathSegments(configs.aliHttpAccount)
            .addPathSegments("ss")
            .addQueryParameter("region", if (configs.httpGlobal) "global" else "cn")
            .build()
        return Request.Builder().url(url).get().build()
    }

    @Throws(IOException::class)
    fun queryRecord(record: DnsRecord): DnsRecord {
        val host = record.host
        // 1 = A record, 28 = AAAA record
        val query = when (record.nsType) {
            1 -> "4"
            28 -> "6"
            else -> "4,6"
        }
        val uri = HttpUrl.Builder()
            .scheme(if (configs.aliHttpDnsEnableHttps) "https" else "http")
            .host(configs.aliHttpDnsHost)
            .addPathSegments(configs.aliHttpAccount)
            .addPathSegments("resolve")
            .addQueryParameter("host", host)
            .addQueryParameter("query", query)
            .addQueryParameter("sid", sid)
            .build()
        val request = Request.Builder().url(uri).get().build()
        val call = okHttpClient.value.newCall(request)
        // Region, record id and sid are attached to this call through extras().
        call.extras()["apmExt-dnsRegion"] = if (configs.httpGlobal) "global" else "cn"
        call.extras()["apmExt-dnsId"] = record.id
        call.extras()["apmExt-dnsSid"] = sid
        // Stays empty when the answering address cannot be read from the Host header.
        var server = ""
        val body = call.execute().use { response ->
            server = response.InetAddress()?.hostAddress ?: ""
            if (!response.isSuccessful) {
                // UnknownHostException is an IOException, so resolve turns this into a Failed:
                // record.
                throw UnknownHostException("HttpFailed,Code=${response.code},${response.message}")
            }
            response.body?.string() ?: throw UnknownHostException("NoResponseBody")
        }
        val resp = AliResp.parse(body) ?: throw UnknownHostException("ParseJsonFailed")
        var ipv4: List<String> = emptyList()
        var ipv6: List<String> = emptyList()
        // The TTL is the minimum over matching entries. If none match, it stays Integer.MAX_VALUE,
        // ipList is empty and the code is -1.
        var ttl = Integer.MAX_VALUE
        var clientIp = ""
        // Only entries for the queried host count. Type 1 fills ipv4 and any other type fills
        // ipv6, with a later entry of the same kind replacing an earlier one; clientIp comes from
        // the last match. For a type-1 entry with ttl 60 and a type-28 entry with ttl 30, ttl
        // becomes 30.
        resp.dns.forEach {
            if (it.host == record.host) {
                if (it.type == 1) {
                    ipv4 = it.ips
                } else {
                    ipv6 = it.ips
                }
                ttl = ttl.coerceAtMost(it.ttl)
                clientIp = it.clientIp
            }
        }

        // IPv6 strings are placed ahead of IPv4 ones before conversion.
        val ips = DnsAddressUtils.resolveAddresses(ipv6 + ipv4)
        // -1 marks an answer with no usable addresses, and 200 an answer with at least one.
        val response = if (ips.isEmpty()) {
            OkHttpLogger.logWarn("AliHttpDns", "empty ip ,host=${record.host},type=${record.nsType},response=$body", null)
            -1
        } else {
            200
        }

        // Set on every successful parse, to an empty string when no entry matched.
        network.locationCode = clientIp
        DuDnsLogger.logDebug("httpdns ${record.host},type=${record.nsType},ips=$ips, server=$server, client=$clientIp")
        return record.copy(
            code = response,
            responseAtMs = System.currentTimeMillis(),
            ipList = ips,
            ttl = ttl,
            clientIp = clientIp,
            serverIP = server
        )
    }
}

/**
 * The server that answered: HostHeaderInterceptor writes the connected route's IP into the network
 * request's Host header (an IP literal, so no lookup happens here).
 */
fun Response.InetAddress(): InetAddress? =
    (networkResponse ?: this).request.header("HOST")?.let { runCatching { InetAddress.getByName(it) }.getOrNull() }
