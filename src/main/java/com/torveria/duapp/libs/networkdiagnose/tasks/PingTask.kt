/*
 * Pings one resolved address by ICMP and condenses the outcome into a Result record. call() builds
 * an IcmpPinger with the configured attempt count, interval and timeout, and runs it on the
 * calling thread. A PingListener receives shared success and failure counters, a latency array and
 * an error holder. Once run() returns, those holders are read to compute min, max, average,
 * deviation, loss and elapsed time.
 */
package com.torveria.duapp.libs.networkdiagnose.tasks

import androidx.annotation.Keep
import com.torveria.duapp.common.component.module.NumberStats
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager
import net.pelvito.IcmpPinger
import java.net.InetAddress
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref

/**
 * Ping检测工具类
 */
class PingTask(
        private val host: String,
        internal val address: InetAddress,
        private val traceId: String,
        private val count: Int,
        private val interval: Long,
        private val timeout: Long,
) : Callable<PingTask.Result> {
    /**
     * Blocks for the whole ping run, and the shared holders are read only after run() returns.
     */
    override fun call(): Result {
        val netInfo = NetworkInfoManager.networkInfo().networkId
        val startMillis = System.currentTimeMillis()
        // Each slot starts at -1, so attempts that never get a latency written are dropped by the
        // non-negative filter below.
        val latencies = LongArray(count) { -1L }
        val failCount = Ref.IntRef()
        val successCount = Ref.IntRef()
        val error = Ref.ObjectRef<Throwable>()
        NetworkDiagnoseLogger.debug("Ping", "ping ${address.hostAddress} start")
        val pinger = IcmpPinger(address, PingListener(failCount, successCount, latencies, this, error))
        pinger.maxAttempts = count
        pinger.intervalMillis = interval.toInt()
        val timeoutMillis = timeout.toInt()
        // A negative timeout throws IllegalArgumentException before any ping is sent.
        require(timeoutMillis >= 0) { "Timeout must not be negative: $timeoutMillis" }
        pinger.timeoutMillis = timeoutMillis
        pinger.run()
        val numSuccesses = successCount.element
        val numFailures = failCount.element
        val failureReason: Throwable? = error.element

        // only the attempts that did not fail carry a latency
        val tmp = latencies.filter { it >= 0 }.toLongArray()
        val result = Result(host = host, host_ip = address.hostAddress, trace_id = traceId, netInfo = netInfo).apply {
            total = System.currentTimeMillis() - startMillis
            // Average and extremes fall back to 0 when no latency was recorded, and the average is
            // truncated. For example, latencies 10, 20 and 40 give avg 23, min 10 and max 40.
            avg = if (tmp.isEmpty()) 0 else tmp.average().toInt()
            min = if (tmp.isEmpty()) 0 else tmp.min().toInt()
            max = if (tmp.isEmpty()) 0 else tmp.max().toInt()
            stddev = NumberStats.standardDeviation(tmp.map { it.toInt() }.toIntArray().map { it.toDouble() }.toDoubleArray()).toInt()
            // With no counted attempts the loss is 1, meaning total loss; otherwise it is failures
            // over attempts, so 3 successes and 1 failure give 0.25.
            loss = if ((numSuccesses + numFailures) == 0) 1f else (numFailures * 1f / (numSuccesses + numFailures))
            responseNum = numSuccesses
            count = numSuccesses + numFailures
            throwable = failureReason?.toString()
        }
        return result
    }

    @Keep
    data class Result(
            val method: String = "ping",
            val timestamp: Long = System.currentTimeMillis(),
            val size: Int = 0,
            val host: String? = "",
            var host_ip: String? = "",
            var trace_id: String? = "",
            var count: Int = 0,
            var loss: Float = 0f,
            var min: Int = 0,
            var max: Int = 0,
            var avg: Int = 0,
            var stddev: Int = 0,
            var responseNum: Int = 0,
            var total: Long = 0,
            var throwable: String? = null,
            var netInfo: Any? = "",
    ) {
        /**
         * Passes only when under half the attempts failed and avg is non-zero, so a run with no
         * recorded latencies fails; for example, loss 0.25 with avg 23 passes.
         */
        fun success(): Boolean {
            return loss < 0.5f && avg != 0
        }
    }

}
