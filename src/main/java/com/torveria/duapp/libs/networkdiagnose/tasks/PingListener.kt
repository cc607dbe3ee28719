/*
 * Records one ICMP ping run into holders the caller owns and reads afterwards: lost replies raise
 * failCount, answered replies raise successCount and keep their latency, and the latest exception
 * lands in error. Each event is also logged with the task's address.
 */
package com.torveria.duapp.libs.networkdiagnose.tasks

import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import kotlin.jvm.internal.Ref
import net.pelvito.IcmpPinger

class PingListener(
    val failCount: Ref.IntRef, 
    val successCount: Ref.IntRef, 
    val latencies: LongArray, 
    val task: PingTask, 
    val error: Ref.ObjectRef<Throwable>
) : IcmpPinger.PingListener {

    override fun onError(exception: Exception?) {
        error.element = exception
        NetworkDiagnoseLogger.debug("Ping", "ping ${task.address.hostAddress} $exception")
    }

    override fun onFinish() {
        NetworkDiagnoseLogger.debug("Ping", "ping ${task.address.hostAddress} finish")
    }

    // A cost of -1 marks a lost reply
    override fun onReply(seq: Int, cost: Long) {
        if (cost == -1L) {
            failCount.element += 1
        } else {
            successCount.element += 1
            // seq indexes latencies directly, so it must be below latencies.size.
            latencies[seq] = cost
        }
        NetworkDiagnoseLogger.debug("Ping", "ping ${task.address.hostAddress} $cost")
    }
}
