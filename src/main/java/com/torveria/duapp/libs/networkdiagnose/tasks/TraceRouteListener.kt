/*
 * Turns trace-route probe callbacks into PathTemp entries appended to a list the caller owns, and
 * stores any reported error code in a shared holder. Start, finish and error are otherwise only
 * logged against the host.
 */
package com.torveria.duapp.libs.networkdiagnose.tasks

import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import com.torveria.duapp.libs.networkdiagnose.system.TraceRoute
import kotlin.jvm.internal.Ref

class TraceRouteListener(
    val task: TraceRouteTask, 
    val host: String, 
    val probes: ArrayList<TraceRouteTask.PathTemp>, 
    val errorCode: Ref.IntRef
) : TraceRoute.Listener {

    override fun onError(errorCode: Int) {
        this.errorCode.element = errorCode
        NetworkDiagnoseLogger.debug("TraceRoute", "TraceRoute $host onError ")
    }

    override fun onFinish() {
        NetworkDiagnoseLogger.debug("TraceRoute", "TraceRoute $host onFinish ")
    }

    override fun onProbe(destination: String?, ttl: Int, seq: Int, rtt: Double) {
        // A missing hop address is stored as "*", and ttl is shifted down by one, so a probe at
        // TTL 1 is stored with 0.
        val probe = TraceRouteTask.PathTemp(destination ?: "*", ttl - 1, seq, rtt)
        probes.add(probe)
    }

    override fun onStart(str: String?) {
        NetworkDiagnoseLogger.debug("TraceRoute", "TraceRoute $host start $str")
    }
}
