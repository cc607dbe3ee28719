package com.torveria.duapp.libs.networkdiagnose.system

import java.util.concurrent.TimeUnit

/**
 * ICMP traceroute through the system ping tool: for each TTL from 1 up, three single-packet pings
 * with that TTL; the address that answers (the router where the TTL ran out, or the target) is the
 * hop. Runs on the calling thread and ends when the target answers or after MAX_HOPS hops.
 */
object TraceRoute {
    private const val MAX_HOPS = 30
    private const val PROBES_PER_HOP = 3
    private const val PROBE_TIMEOUT_SECONDS = 1L

    private val fromRegex = Regex("""[Ff]rom ([0-9a-fA-F.:]+?):?(?=\s|$)""")
    private val timeRegex = Regex("""time=([0-9.]+) ?ms""")

    interface TraceListener {
        fun onStart(target: String)
        fun onComplete(target: String)
        fun onUpdate(hopNumber: Int, closestHostIp: String?, rrtMs: Double?, rrtDetail: String)
        fun onError(target: String, error: String?)
    }

    fun trace(target: String, listener: TraceListener) {
        listener.onStart(target)
        val tool = if (target.contains(":")) "ping6" else "ping"
        try {
            for (hop in 1..MAX_HOPS) {
                var reached = false
                repeat(PROBES_PER_HOP) {
                    val output = probe(tool, target, hop)
                    val ip = fromRegex.find(output)?.groupValues?.get(1)
                    // Only an echo reply carries a round-trip time; a "Time to live exceeded"
                    // answer names the hop without one.
                    val rtt = timeRegex.find(output)?.groupValues?.get(1)?.toDoubleOrNull()
                    listener.onUpdate(hop, ip, rtt, output.trim())
                    if (ip == target) reached = true
                }
                if (reached) break
            }
            listener.onComplete(target)
        } catch (e: Exception) {
            listener.onError(target, e.toString())
        }
    }

    private fun probe(tool: String, target: String, ttl: Int): String {
        val process = ProcessBuilder(
            tool, "-n", "-c", "1", "-W", PROBE_TIMEOUT_SECONDS.toString(), "-t", ttl.toString(), target
        ).redirectErrorStream(true).start()
        try {
            if (!process.waitFor(PROBE_TIMEOUT_SECONDS + 1, TimeUnit.SECONDS)) return ""
            return process.inputStream.bufferedReader().readText()
        } finally {
            process.destroy()
        }
    }
}
