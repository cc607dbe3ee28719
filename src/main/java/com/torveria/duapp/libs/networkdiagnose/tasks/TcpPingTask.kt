/*
 * Measures TCP reachability of one resolved address by repeatedly opening and closing sockets to
 * port 443 within one overall time budget, then summarizes the connect times in a Result. call()
 * makes up to pingCount attempts, gives each a connect timeout equal to the remaining budget, and
 * sleeps intervalMs between attempts. It records only successful connect durations, then derives
 * loss, min, max, average and standard deviation from the attempts actually made.
 */
package com.torveria.duapp.libs.networkdiagnose.tasks

import androidx.annotation.Keep
import com.torveria.duapp.common.component.module.NumberStats
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Callable
import kotlin.math.min

class TcpPingTask(
    private val host: String,
    private val inetAddress: InetAddress,
    private val traceId: String,
    private val pingCount: Int,
    private val intervalMs: Long,
    private val timeoutMs: Long,
) : Callable<TcpPingTask.Result> {

    private val port = 443

    override fun call(): Result {
        // endTime is the single deadline shared by all attempts and sleeps, so timeoutMs bounds
        // the whole run, not each connect.
        val endTime = System.currentTimeMillis() + timeoutMs
        val startTime = System.currentTimeMillis()
        val networkId = NetworkInfoManager.networkInfo().networkId
        val inetSocketAddress = InetSocketAddress(inetAddress.hostAddress, port)
        val pingTimes = IntArray(pingCount)
        var success = 0
        var failed = 0
        var lastException: IOException? = null
        for (i in 0 until pingCount) {
            val currentTime = System.currentTimeMillis()
            val delta = endTime - currentTime
            // With 15 ms or less left the loop stops, so the connect timeout below is at least 16;
            // a timeout of 0 would make Socket.connect wait without limit.
            if (delta <= 15) {
                break
            }
            // ping
            val timeout = delta.toInt()
            val socket = Socket()
            var e: IOException? = null
            try {
                socket.connect(inetSocketAddress, timeout)
            } catch (throwable: Throwable) {
                try {
                    socket.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (throwable is IOException) {
                    e = throwable
                } else {
                    throw throwable
                }
            }
            if (e == null) {
                try {
                    socket.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
                // success doubles as the write index, so successful times are packed at the front,
                // e.g. attempts ok, fail, ok with pingCount 4 give [t0, t2, 0, 0].
                pingTimes[success] = (System.currentTimeMillis() - currentTime).toInt()
                success++
                NetworkDiagnoseLogger.debug("TcpPing", "ping $i time ${pingTimes[success - 1]}")
            } else {
                lastException = e
                failed++
            }
            val sleep = endTime - System.currentTimeMillis()
            // Stops when the remaining budget cannot cover a full interval, so the sleep below
            // always lasts intervalMs.
            if (sleep <= intervalMs) {
                break
            }
            Thread.sleep(min(intervalMs, sleep))
        }
        // Drops the unused trailing slots so the statistics see only real times.
        val validTimes = pingTimes.copyOfRange(0, success)

        val response = Result(
            host = host,
            trace_id = traceId,
            host_ip = inetAddress.hostAddress,
            port = port,
            netInfo = networkId
        ).apply {
            total = System.currentTimeMillis() - startTime
            avg = if (validTimes.isEmpty()) 0 else validTimes.average().toInt()
            min = if (validTimes.isEmpty()) 0 else validTimes.min()
            max = if (validTimes.isEmpty()) 0 else validTimes.max()
            stddev =
                NumberStats.standardDeviation(validTimes.map { it.toDouble() }.toDoubleArray())
                    .toInt()
            // When no attempt ran, loss is 1; otherwise, e.g., 1 failure in 4 attempts gives 0.25.
            loss = if (success + failed == 0) 1f else failed * 1f / (success + failed)
            this.responseNum = success
            count = success + failed
            throwable = lastException?.toString()
        }
        return response
    }

    @Keep
    data class Result(
        val method: String = "tcpping",
        // 时间戳
        val timestamp: Long = System.currentTimeMillis(),
        val host: String? = "",
        var host_ip: String? = "",
        var trace_id: String? = "",
        var port: Int = -1,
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
        fun success(): Boolean {
            // Needs loss under half and a nonzero average, so a run whose connects all rounded to
            // 0 ms also reports false.
            return loss < 0.5f && avg != 0
        }
    }
}
