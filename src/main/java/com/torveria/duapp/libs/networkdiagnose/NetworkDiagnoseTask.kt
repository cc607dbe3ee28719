/*
 * Runs one network diagnosis from start to finish on the calling thread and publishes progress
 * through NetworkDiagnosis.reportResult. It collects base network info, then probes one URL per
 * host from the given resources, or from the configured dewu API and CDN lists. Only if a probe
 * fails and no resources were supplied does it probe a random sample of configured third-party
 * URLs. Both host callbacks share one AtomicInteger, so progress indexes keep rising across both
 * phases. Any throwable is stored as a string, and the result is marked completed, reported again
 * and followed by clearing currentTraceId.
 */
package com.torveria.duapp.libs.networkdiagnose

import com.torveria.duapp.libs.networkdiagnose.tasks.DiagnosisHostTask
import okhttp3.HttpUrl.Companion.toHttpUrl
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

private const val TAG = "NetworkDiagnosis"

/**
 * A Runnable so it can be handed to an executor, but all work, including every
 * DiagnosisHostTask.call(), happens synchronously inside run.
 */
class NetworkDiagnoseTask(
    val type: Int,
    val moduleName: String,
    val issueId: String,
    val traceId: String,
    val resources: List<String>,
    val payload: Any?,
) : Runnable {

    override fun run() {
        val result = NetworkDiagnoseResult(
            diagnoseType = type,
            module = moduleName,
            issueId = issueId,
            traceId = traceId,
            extraInfo = payload
        )
        // Starts at 0, so the first incrementAndGet below yields index 1, and the two callbacks
        // continue the same sequence from there.
        val seq = AtomicInteger()
        val defaultHostCallback = HostDiagnoseCallback(seq, type, issueId, traceId, moduleName)
        val secondaryCallback =
            SecondaryHostDiagnoseCallback(seq, type, issueId, traceId, moduleName)
        NetworkDiagnoseLogger.info(
            TAG,
            "diagnosis2 run: module:$moduleName , issueId:${result.issueId}, traceId:${result.traceId}"
        )
        try {
            //基础网络信息
            val networkInfo = NetworkInfoManager.networkInfo()
            result.baseNetInfo = networkInfo
            // Reports a shallow copy tagged with the next index. The baseNetInfo object is still
            // the same instance that the public IP fields are written into later.
            NetworkDiagnosis.reportResult(result.copy(index = seq.incrementAndGet()))
            NetworkDiagnoseLogger.info(TAG, "diagnosis2 baseNetInfo: ${result.baseNetInfo}")
            // An empty list means the configured defaults are used, and the same emptiness later
            // decides whether the third-party fallback may run at all.
            val dewuResources = resources.ifEmpty {
                NetworkDiagnosis.config.dewuApiTestResource + NetworkDiagnosis.config.dewuCdnTestResource
            }
            NetworkDiagnoseLogger.debug(TAG, "diagnosis2  dewuResources: $dewuResources")

            //du网站
            result.dewuDiagnoseResult = dewuResources.distinctBy { it.toHttpUrl().host }.associate { resource ->
                val host = resource.toHttpUrl().host
                // distinctBy keeps only the first URL per host, so two dewu URLs on one host yield
                // one probe. toHttpUrl throws on a malformed URL, which ends the whole run in the
                // catch block.
                val hostResult = DiagnosisHostTask(
                    networkInterface = traceId,
                    httpClient = NetworkDiagnosis.defaultClient,
                    host = host,
                    url = resource,
                    executor = NetworkDiagnosis.executor,
                    dns = NetworkDiagnosis.dns,
                    maxIpCount = NetworkDiagnosis.config.dewuMaxTestingIpPerHost,
                    dnsTimeoutMillis = TimeUnit.SECONDS.toMillis(NetworkDiagnosis.config.dnsTimeOut),
                    pingTimeoutMillis = TimeUnit.SECONDS.toMillis(NetworkDiagnosis.config.pingTime),
                    traceRouteTimeoutMillis = TimeUnit.SECONDS.toMillis(NetworkDiagnosis.config.tracerouteTimeOut),
                    httpTimeoutMillis = TimeUnit.SECONDS.toMillis(NetworkDiagnosis.config.httpRequestTimeOut),
                    alwaysTraceRoute = NetworkDiagnosis.config.alwaysTraceRoute,
                    pingCount = NetworkDiagnosis.config.pingCount,
                    pingPacketSize = NetworkDiagnosis.config.pingIntervalMs,
                    latencyThresholdMillis = NetworkDiagnosis.config.traceRouteWhenPingCost,
                    followRedirects = true,
                    reporter = defaultHostCallback
                ).call()
                // The client IP seen by the HTTP test goes to publicIPv4 if it contains a dot,
                // else to publicIPv6 if it contains a colon. With several hosts, the last one that
                // reports an address wins.
                val clientIp = hostResult.httpTestResult?.clientIp
                clientIp?.let {
                    when {
                        it.contains(".") -> result.baseNetInfo?.publicIPv4 = it
                        it.contains(":") -> result.baseNetInfo?.publicIPv6 = it
                    }
                }
                host to hostResult
            }
            //1、判断得物域名是否全部测试成功
            val dewuDiagnoseResult = result.dewuDiagnoseResult
            // An empty map counts as success, so nothing tested means no fallback.
            val allDewuTestSuccess =
                dewuDiagnoseResult.isEmpty() || dewuDiagnoseResult.all {
                    it.value.success()
                }
            NetworkDiagnoseLogger.info(
                TAG,
                "diagnosis2  allDewuTestSuccess: $allDewuTestSuccess ${result.dewuDiagnoseResult}"
            )
            //2、杜网异常,尝试测试第三方资源
            if (!allDewuTestSuccess && resources.isEmpty()) {
                // Draws are made with replacement. With 5 urls and randomCount 3, the picks might
                // be indexes 2, 2 and 4, and distinctBy then leaves at most two hosts. When urls
                // has fewer entries than randomCount, all of them are used, which also keeps
                // nextInt from being called on an empty list.
                val thirdResources =
                    (NetworkDiagnosis.config.thirdHttpTestResource.run {
                        //随机选取 randomCount 个
                        if (urls.size < randomCount) {
                            urls
                        } else {
                            arrayListOf<String>().apply {
                                for (i in 0 until randomCount) {
                                    add(urls[Random().nextInt(urls.size)])
                                }
                            }
                        }
                    })
                NetworkDiagnoseLogger.debug(TAG, "diagnosis2  thirdResources: $thirdResources")
                result.thirdDiagnoseResult = thirdResources.distinctBy { it.toHttpUrl().host }.associate { resource ->
                    val host = resource.toHttpUrl().host
                    // Resolves with the client's own DNS and uses the config's dump flag, unlike
                    // the dewu hosts, which use NetworkDiagnosis.dns and always dump.
                    host to DiagnosisHostTask(
                        networkInterface = traceId,
                        httpClient = NetworkDiagnosis.defaultClient,
                        host = host,
                        url = resource,
                        executor = NetworkDiagnosis.executor,
                        dns = NetworkDiagnosis.defaultClient.dns,
                        maxIpCount = NetworkDiagnosis.config.thirdMaxTestingIpPerHost,
                        dnsTimeoutMillis = TimeUnit.SECONDS.toMillis(NetworkDiagnosis.config.dnsTimeOut),
                        pingTimeoutMillis = TimeUnit.SECONDS.toMillis(NetworkDiagnosis.config.pingTime),
                        traceRouteTimeoutMillis = TimeUnit.SECONDS.toMillis(NetworkDiagnosis.config.tracerouteTimeOut),
                        httpTimeoutMillis = TimeUnit.SECONDS.toMillis(NetworkDiagnosis.config.httpRequestTimeOut),
                        alwaysTraceRoute = NetworkDiagnosis.config.alwaysTraceRoute,
                        pingCount = NetworkDiagnosis.config.pingCount,
                        pingPacketSize = NetworkDiagnosis.config.pingIntervalMs,
                        latencyThresholdMillis = NetworkDiagnosis.config.traceRouteWhenPingCost,
                        followRedirects = NetworkDiagnosis.config.thirdHttpTestResource.dump,
                        reporter = secondaryCallback
                    ).call()
                }
            }
        } catch (e: Throwable) {
            // Results assigned before the failure stay in the result. A throw inside associate
            // leaves that map unassigned, because the assignment happens only after associate
            // returns.
            result.throwable = e.toString()
            NetworkDiagnoseLogger.error(TAG, "unexpectedException ,traceId:$traceId", e)
        } finally {
            result.completed = true
            NetworkDiagnoseLogger.info(
                TAG,
                "diagnosis2 run: module:$moduleName , issueId:${result.issueId}, traceId:${result.traceId} done!"
            )
        }
        // The final report sends the original object rather than a copy, with completed set to
        // true.
        NetworkDiagnosis.reportResult(result)
        // Clearing under the class lock makes the null trace id visible to any code that
        // synchronizes on the NetworkDiagnosis class.
        synchronized(NetworkDiagnosis::class.java) {
            NetworkDiagnosis.currentTraceId = null
        }
    }
}
