/*
 * Resolves host names to IP addresses through the HTTPDNS service held in httpDnsService, which
 * must be assigned before lookup. On any HTTPDNS failure, a config-driven switch picks either a
 * plain DuDns.lookup or up to two DuDns.resolveRecord calls that share one request id. Each
 * outcome is logged with its elapsed time. When every path fails, an UnknownHostException carrying
 * the HTTPDNS error message is thrown.
 */
package com.torveria.duapp.libs.httpdns

import android.os.SystemClock
import app.log2.AppLogger
import com.alibaba.sdk.android.httpdns.HTTPDNSResult
import com.alibaba.sdk.android.httpdns.HttpDnsService
import com.torveria.duapp.libs.dns.DnsResolver
import com.torveria.duapp.libs.dns.DuDns
import app.config2.ConfigCenter
import logger.Loggers
import org.json.JSONObject
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadFactory

object DuHttpDns {

    // 按配置的比例开启 DuDns2
    private val isEnableDuDns2 by lazy {
        // Computed once, on first use: it is true when the config random value is below the
        // enableDuHttpDns2 ratio in OkConfig, which defaults to 1.0. For example, a ratio of 0.3
        // with a random value of 0.5 gives false. Any error while reading or parsing the config
        // gives false.
        val r = try {
            JSONObject(
                ConfigCenter.getModuleConfig("OkConfig")
            ).optDouble("enableDuHttpDns2", 1.0).let { ConfigCenter.getConfig().random < it }
        } catch (e: Throwable) {
            false
        }
        log("isEnableDuDns2 ? $r")
        r
    }

    private var executor: ExecutorService? = null

    /**
     * While this is null, every HTTPDNS attempt throws "not init", so each lookup goes to the
     * fallback path.
     */
    @JvmField
    var httpDnsService: HttpDnsService? = null

    // The thread factory NetManager hands over when it creates the service.
    @JvmField
    var namedFactory: ThreadFactory? = null

    @JvmStatic
    fun log(message: String, info: Boolean = false) {
        if (info) {
            Loggers.getLogger("DuHttpDns").info("DuHttpDns", message)
        } else {
            AppLogger.tag("DuHttpDns").log(message)
        }
    }

    private fun logInfo(message: String) = log(message, true)

    /**
     * Puts IPv6 results ahead of IPv4 ones, so one v6 and two v4 results give three addresses in
     * that order. An empty combined list throws, which makes the caller fall back instead of
     * returning nothing.
     */
    private fun lookupByHttpDns(host: String): ArrayList<InetAddress> {
        val service = httpDnsService ?: throw UnknownHostException("not init")
        val result: HTTPDNSResult = service.getAllByHostAsync(host)
        val ipv6sArray: MutableList<String> = ArrayList()
        if (result.ipv6s != null && result.ipv6s.isNotEmpty()) {
            ipv6sArray.addAll(result.ipv6s)
        }
        ipv6sArray.addAll(result.ips)
        val inetAddressArray = ArrayList<InetAddress>(ipv6sArray.size)
        for (ip in ipv6sArray) {
            inetAddressArray.add(InetAddress.getByName(ip))
        }
        if (inetAddressArray.isEmpty()) {
            throw UnknownHostException("empty ips")
        }
        return inetAddressArray
    }


    @Throws(UnknownHostException::class)
    fun lookup(host: String): List<InetAddress> {
        val startTime = SystemClock.uptimeMillis()
        log("lookup $host ...")
        try {
            val list = lookupByHttpDns(host)
            logInfo("lookup $host http success;$list ;cost ${SystemClock.uptimeMillis() - startTime}")
            return list
        } catch (e0: Throwable) {
            // 未开启 DuDns2 时直接使用本地 dns
            if (!isEnableDuDns2) {
                try {
                    val list = DuDns.lookup(host)
                    logInfo("lookup $host local success;$list ;http ${e0.message} ;cost ${SystemClock.uptimeMillis() - startTime}")
                    return list
                } catch (e1: Throwable) {
                    logInfo("lookup $host failed;local ${e1.message} ;http ${e0.message} ;cost ${SystemClock.uptimeMillis() - startTime}")
                }
            } else {
                try {
                    val requestId = "DuHttpDns-${UUID.randomUUID()}"
                    val r1 = DuDns.resolveRecord(host, requestId, "", false)
                    // When the first record did not come from the HTTP processor, a second
                    // resolution with the same request id is tried, and its IPs are returned if it
                    // succeeded with a non-empty list.
                    if (r1.success() && r1.processor != DnsResolver.Processor.HTTP) {
                        val r2 = DuDns.resolveRecord(host, requestId, "", false)
                        if (r2.success() && r2.ipList.isNotEmpty()) {
                            logInfo("lookup $host backup success ;${r2.ipList} ;processor ${r2.processor} r2 ;http ${e0.message} ;cost ${SystemClock.uptimeMillis() - startTime}")
                            return r2.ipList
                        }
                    }
                    // Reached when r1 came from HTTP, or when r2 failed or was empty.
                    if (r1.success() && r1.ipList.isNotEmpty()) {
                        logInfo("lookup $host backup success ;${r1.ipList} ;processor ${r1.processor} r1 ;http ${e0.message} ;cost ${SystemClock.uptimeMillis() - startTime}")
                        return r1.ipList
                    }
                    logInfo("lookup $host failed;local failed ${r1.message} ;http ${e0.message} ;cost ${SystemClock.uptimeMillis() - startTime}")
                } catch (e1: Throwable) {
                    logInfo("lookup $host failed;local error ${e1.message} ;http ${e0.message} ;cost ${SystemClock.uptimeMillis() - startTime}")
                }
            }
            // Reached only after HTTPDNS and the chosen fallback have both failed. The fallback
            // error is only logged and is not carried in this exception.
            throw UnknownHostException("lookup $host failed; http ${e0.message}")
        }
    }
}
