/*
 * Immutable settings bundle for HTTP traffic statistics and network diagnosis; the @JvmField
 * properties are read from Java as public fields, the rest through generated getters.
 */
package app.netstats

data class HttpStatsManagerConfig(
    @JvmField val diagnoseListener: TrafficCallback,
    val weakHttpRtt: Int,
    val goodHttpRtt: Int,
    @JvmField val dnsWeakCostTime: Int,
    @JvmField val pingWeakCostTime: Int,
    val diagnoseTriggerMinimumInterval: Int,
    val passiveDetectionEnable: Boolean,
    val failureCountTriggerDiagnose: Int,
    @JvmField val netCheckDomainList: List<String>,
    val whiteHttpMethodList: List<String>,
    @JvmField val calcAvgThroughputInRecentCallCount: Int,
    @JvmField val calcAvgThroughputInMs: Int
)
