/*
 * Runs a staged network diagnosis of one host on a shared executor: an HTTP request first, then a
 * DNS lookup, then for each resolved address an ICMP ping, a TCP ping and, when needed, a
 * traceroute. The run stops early when a stage settles the outcome. HTTP success ends it, DNS
 * failure ends it, and the address loop ends at the first address whose two pings both succeed
 * under the latency threshold. Each stage's result is also pushed to the listener as a partial
 * Result holding only that field, and the combined Result is returned at the end. A wait that
 * times out becomes a failure result holding the exception text.
 */
package com.torveria.duapp.libs.networkdiagnose.tasks

import androidx.annotation.Keep
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import okhttp3.Dns
import okhttp3.OkHttpClient

internal class DiagnosisHostTask(
    private val networkInterface: String,
    private val httpClient: OkHttpClient,
    private val host: String,
    private val url: String,
    private val executor: ExecutorService,
    private val dns: Dns,
    private val maxIpCount: Int,
    private val dnsTimeoutMillis: Long,
    private val pingTimeoutMillis: Long,
    private val traceRouteTimeoutMillis: Long,
    private val httpTimeoutMillis: Long,
    private val pingCount: Int,
    private val pingPacketSize: Long,
    private val alwaysTraceRoute: Boolean,
    private val latencyThresholdMillis: Long,
    private val followRedirects: Boolean,
    private val reporter: ResultListener
) : Callable<DiagnosisHostTask.Result> {

    /**
     * Receives one partial Result per finished stage, in this order: HTTP, DNS, then ping, TCP
     * ping and traceroute for each address tested.
     */
    internal interface ResultListener {
        fun onResult(host: String, result: Result)
    }

    @Keep
    data class Result(
        var httpTestResult: HttpTask.Result? = null,
        var dnsResult: DnsTask.Result? = null,
        var pingResults: List<PingTrace>? = null,
    ) {
        /**
         * Only the HTTP stage decides success, and a null httpTestResult counts as failure
         * whatever DNS or ping data is present.
         */
        fun success(): Boolean = httpTestResult?.success() ?: false
    }

    /**
     * Holds one tested address; traceRouteTestResult stays null when the traceroute was skipped.
     */
    @Keep
    data class PingTrace(
        var pingTestResult: PingTask.Result? = null,
        var tcpPingResult: TcpPingTask.Result? = null,
        var traceRouteTestResult: TraceRouteTask.Result? = null,
    )

    override fun call(): Result {
        val startTime = System.currentTimeMillis()
        // Http test: 请求一个测试接口
        val httpResultFuture = executor.submit(
            HttpTask(
                httpClient,
                url,
                followRedirects
            )
        )
        /**
         * Bounded by httpTimeoutMillis alone; the DNS and ping waits get separate budgets.
         */
        val httpResult: HttpTask.Result = try {
            httpResultFuture.get(httpTimeoutMillis, TimeUnit.MILLISECONDS)
        } catch (e: TimeoutException) {
            HttpTask.Result(
                url,
                ioe = e.toString()
            )
        }
        NetworkDiagnoseLogger.debug(
            "DiagnosisHost",
            "Diagnosis $host , httpResult: ${httpResult.httpCode} $httpResult "
        )
        reporter.onResult(host, Result(
            httpTestResult = httpResult
        ))
        /**
         * When HTTP works, the remaining stages are not run, so dnsResult and pingResults are null
         * in the returned value.
         */
        if (httpResult.success()) {
            return Result(
                httpTestResult = httpResult
            )
        }

        // Dns test: 对主机进行dns查询
        val dnsResultFuture = executor.submit(DnsTask(dns, host))
        val dnsResult: DnsTask.Result = try {
            dnsResultFuture.get(dnsTimeoutMillis, TimeUnit.MILLISECONDS)
        } catch (e: TimeoutException) {
            DnsTask.Result(throwable = e.toString())
        }
        NetworkDiagnoseLogger.debug("DiagnosisHost", "Diagnosis $host , dnsResult: $dnsResult")
        reporter.onResult(host, Result(dnsResult = dnsResult))
        /**
         * DNS success means at least one address came back, so the loop below never starts with an
         * empty list after this check.
         */
        if (!dnsResult.success()) {
            return Result(
                httpTestResult = httpResult,
                dnsResult = dnsResult,
            )
        }


        // 基于dns结果，ping host 对应的IP地址的联通性进行探测，返回是否返回成功；
        // 若失败：对每个ip进行traceroute，并返回路由信息；
        // 若成功：看看是否需要包括 traceroute 的结果

        // 如果是IPV4和IPV6交替的,先尝试IPV6
        val inetAddressList = if (dnsResult.inetAddressList.size >= 2) {
            // Example: [v6a, v6b, v6c, v4a] becomes v6a, v4a, v6b, v6c. Each pass takes one from
            // each family until a side runs out, then the rest of the other side follows.
            val (inet6AddressList, inet4AddressList) = dnsResult.inetAddressList.partition { it is Inet6Address }
            // When only one family is present, the DNS order is kept unchanged.
            if (inet6AddressList.isNotEmpty() && inet4AddressList.isNotEmpty()) {
                val iter6 = inet6AddressList.iterator()
                val iter4 = inet4AddressList.iterator()
                val result = mutableListOf<InetAddress>()
                while (iter6.hasNext() || iter4.hasNext()) {
                    if (iter6.hasNext()) result.add(iter6.next())
                    if (iter4.hasNext()) result.add(iter4.next())
                }
                result
            } else {
                dnsResult.inetAddressList
            }
        } else {
            dnsResult.inetAddressList
        }
        /**
         * Example: maxIpCount 3 with 5 addresses tests 3. A zero or negative maxIpCount gives an
         * empty range, so pingResults is empty.
         */
        val dnsIpCountForTest = maxIpCount.coerceAtMost(inetAddressList.size)
        val traces = mutableListOf<PingTrace>()
        for (i in 0 until dnsIpCountForTest) {
            val address = inetAddressList[i]
            NetworkDiagnoseLogger.debug("DiagnosisHost", "Diagnosis $host ,detect ip $address")
            val currentTimeMillis = System.currentTimeMillis()
            // Both pings run at the same time and share this one deadline. Example: with
            // pingTimeoutMillis 1000, if the ICMP result takes 700 ms, the TCP wait gets about 300
            // ms.
            val timeoutMillis = currentTimeMillis + pingTimeoutMillis
            // ping test 自身的超时比等待结果的时间要短
            val pingTestResultFuture =
                executor.submit(
                    PingTask(
                        host,
                        address,
                        networkInterface,
                        pingCount,
                        pingPacketSize,
                        pingTimeoutMillis - 20
                    )
                )
            // tcp ping test 自身的超时比等待结果的时间要短
            val tcpPingPingResultFuture =
                executor.submit(
                    TcpPingTask(
                        host,
                        address,
                        networkInterface,
                        pingCount,
                        pingPacketSize,
                        pingTimeoutMillis - 20
                    )
                )

            // coerceAtLeast(0) keeps the wait from going negative once the deadline has already
            // passed.
            val pingTestResult: PingTask.Result = try {
                pingTestResultFuture.get(
                    (timeoutMillis - System.currentTimeMillis()).coerceAtLeast(
                        0
                    ), TimeUnit.MILLISECONDS
                )
            } catch (e: TimeoutException) {
                PingTask.Result(throwable = e.toString())
            }
            reporter.onResult(host, Result(pingResults = listOf(PingTrace(pingTestResult = pingTestResult))))
            NetworkDiagnoseLogger.debug(
                "DiagnosisHost",
                "Diagnosis $host / $address , pingResult $pingTestResult"
            )

            val tcpPingTestResult: TcpPingTask.Result = try {
                tcpPingPingResultFuture.get(
                    (timeoutMillis - System.currentTimeMillis()).coerceAtLeast(
                        0
                    ), TimeUnit.MILLISECONDS
                )
            } catch (e: TimeoutException) {
                TcpPingTask.Result(throwable = e.toString())
            }
            reporter.onResult(host, Result(pingResults = listOf(PingTrace(tcpPingResult = tcpPingTestResult))))
            NetworkDiagnoseLogger.debug(
                "DiagnosisHost",
                "Diagnosis $host / $address , tcpPingResult $tcpPingTestResult"
            )

            // ping 成功且延迟较低的情况下不跑 traceroute，除非无论如何都要跑 traceroute
            val traceRouteTestResult = if (pingTestResult.success() && tcpPingTestResult.success() && pingTestResult.avg < latencyThresholdMillis
                && !alwaysTraceRoute
            ) {
                // 避免 MTR 的时间开销
                null
            } else {
                // 网络有问题的情况下需要跑 traceroute
                val traceRouteTestResultFuture =
                    executor.submit(TraceRouteTask(host, address, networkInterface))
                // Traceroute gets its own full traceRouteTimeoutMillis, not what is left of the
                // ping deadline.
                val traceRouteTestResult: TraceRouteTask.Result = try {
                    traceRouteTestResultFuture.get(
                        traceRouteTimeoutMillis,
                        TimeUnit.MILLISECONDS
                    )
                } catch (e: TimeoutException) {
                    TraceRouteTask.Result(throwable = e.toString())
                }
                reporter.onResult(host, Result(pingResults = listOf(PingTrace(traceRouteTestResult = traceRouteTestResult))))
                traceRouteTestResult
            }
            NetworkDiagnoseLogger.debug(
                "DiagnosisHost",
                "Diagnosis $host / $address , traceRouteResult $traceRouteTestResult"
            )
            // Added for every tested address, whether or not the traceroute ran.
            traces += PingTrace(pingTestResult, tcpPingTestResult, traceRouteTestResult)

            // Same test as the traceroute skip but without alwaysTraceRoute, so a good address
            // still ends the loop after its forced traceroute.
            if (pingTestResult.success() && tcpPingTestResult.success() && pingTestResult.avg < latencyThresholdMillis) break
        }

        NetworkDiagnoseLogger.debug(
            "DiagnosisHost",
            "Diagnosis $host COMPLETE! cost ${System.currentTimeMillis() - startTime},traceCount ${traces.size}"
        )
        /**
         * toList hands back a read-only copy of the traces collected.
         */
        return Result(
            httpTestResult = httpResult,
            dnsResult = dnsResult,
            pingResults = traces.toList(),
        )
    }
}
