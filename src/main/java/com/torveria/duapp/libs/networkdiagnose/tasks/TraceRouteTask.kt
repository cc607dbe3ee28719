/*
 * Runs a traceroute to one resolved address and turns the per-hop reports into a Result holding
 * one Path summary for each hop. call() passes a listener to TraceRoute.trace. The listener's
 * onUpdate appends a PathTemp sample to a local list and records the latest hop number, while
 * onError resets both. After trace returns, the samples are grouped by hop, reduced to min, max,
 * average, deviation and loss, and sorted with PathComparator. The last hop number becomes the
 * Result code, so a failed trace gives code -1 and no paths.
 */
package com.torveria.duapp.libs.networkdiagnose.tasks

import androidx.annotation.Keep
import com.torveria.duapp.common.component.module.NumberStats
import com.torveria.duapp.libs.networkdiagnose.NetworkDiagnoseLogger
import com.torveria.duapp.libs.networkdiagnose.NetworkInfoManager
import com.torveria.duapp.libs.networkdiagnose.system.TraceRoute
import comparators.PathComparator
import java.net.InetAddress
import java.util.concurrent.Callable

class TraceRouteTask(val host:String,
                     val address: InetAddress,
                     val traceId:String
) :Callable<TraceRouteTask.Result> {


    @Keep
    data class Result(
            val method: String = "mtr",
            val host: String? = "",
            val host_ip: String? = "",
            val type: String = "all",
            val max_paths: Int = 1,
            var paths:List<Path> = listOf(),
            var code: Int = -1,
            var throwable: String? = null,
            var netInfo: Any? = ""
    
    ) {
        /**
         * A Result counts as successful whenever no throwable text has been set, whatever its code
         * is.
         */
        fun success(): Boolean = throwable == null
    }

    class PathTemp(val ip:String, val hop:Int, val seq:Int, val cost:Double){
        override fun hashCode(): Int {
            var result = ip.hashCode()
            result = 31 * result + hop
            result = 31 * result + seq
            result = 31 * result + cost.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PathTemp) return false
            if (ip != other.ip) return false
            if (hop != other.hop) return false
            if (seq != other.seq) return false
            // Costs are compared with Double.compare, which agrees with the Double hash used in
            // hashCode, so equal samples always hash alike.
            if (java.lang.Double.compare(cost, other.cost) != 0) return false
            return true
        }

        override fun toString(): String {
            return "PathTemp(ip=$ip, hop=$hop, seq=$seq, cost=$cost)"
        }

    }

    @Keep
    data class Path(val method: String = "mtr",
                          val type: String = "path",
                          val protocal: String = "ICMP",
                          val timestamp: Long = System.currentTimeMillis(),
                          val host: String? = "",
                          var host_ip: String? = "",
                          var trace_id:String? = "",
                          var lastHop:Int = -1,  //最后一跳
                          var hop:Int = -1,   // ttl
                          var ip: String? = "",
                          var count: Int = 0,  //发送包数
                          var loss: Float = 0f, //丢包
                          var min:Int = 0,
                          var max:Int = 0,
                          var avg:Int = 0,
                          var stddev:Int = 0,
                          var responseNum:Int = 0  //响应数量，count - 超时数 = 响应数
    )


    override fun call(): Result {

        /**
         * Holds the last hop reported by onUpdate and is returned as Result.code. It stays -1 if
         * no update arrives or if onError runs.
         */
        var hop = -1

        var netinfo = NetworkInfoManager.networkInfo().networkId
        val pathList = mutableListOf<PathTemp>()
        val host_ip = address.hostAddress

        TraceRoute.trace(address.getHostAddress(), object : TraceRoute.TraceListener {

            override fun onStart(target: String) {

            }

            override fun onComplete(target: String) {

            }


            override  fun onUpdate(hopNumber: Int, closestHostIp: String?, rrtMs:Double?, rrtDetail:String) {
                // A missing or non-positive round-trip time is stored as 0.0, and the aggregation
                // below counts that as a lost probe rather than a response.
                val cost = if(rrtMs != null && rrtMs > 0.0) rrtMs else 0.0
                // seq repeats the hop number, and a null responder becomes an empty ip.
                pathList.add(PathTemp(closestHostIp?:"",hopNumber,hopNumber, cost))
                hop = hopNumber
                
            }

            override fun onError(target: String, error: String?) {

                hop = -1
                // Dropping the samples gathered so far leaves the Result with an empty path list.
                pathList.clear()
            }
        })

        /**
         * Only samples added before trace returns are seen here. groupBy keeps hops in first-seen
         * order, and the final sort replaces that order.
         */
        val groupBy = pathList.groupBy { it.hop }


        val paths = mutableListOf<Path>()

        groupBy.forEach {

            // Example for one hop with samples 12.0, 0.0 and 15.0: costs is [12.0, 15.0] and loss
            // is 1, giving avg 13, min 12, max 15, loss 1/3 and responseNum 2.
            val costs = it.value.filter { 0.0.equals(it.cost) == false }.map {it.cost}

            val loss = it.value.count { 0.0.equals(it.cost) }
            // The hop's ip comes from its first sample, even if later probes answered from other
            // addresses.
            val pathTemp = it.value.get(0)
            // count is fixed at 3, so loss and responseNum are computed against 3 however many
            // samples the hop has.
            val path = Path(hop = pathTemp.hop, ip = pathTemp.ip, trace_id = this.traceId, count = 3)
            path.avg = if(costs.isEmpty()) 0 else costs.average().toInt()
            path.min = if(costs.isEmpty()) 0 else costs.min().toInt()
            path.max = if(costs.isEmpty())  0 else costs.max().toInt()
            path.stddev = NumberStats.standardDeviation(costs.toDoubleArray()).toInt()
            // A hop with no timed response is reported as full loss, 1.
            path.loss = if(costs.isEmpty()) 1f else (loss * (1f) / path.count)
            path.responseNum = (path.count - loss)

            NetworkDiagnoseLogger.debug("TraceRoute","TraceRoute path  " + path)

            paths.add(path)
        }

        return Result( host = host,host_ip = host_ip,paths =  paths.sortedWith(PathComparator()), code = hop, netInfo = netinfo)
    }

}
