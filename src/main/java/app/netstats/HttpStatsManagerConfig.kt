package app.netstats

/**
 * As a data class, equals and copy cover every field, including the listener.
 */
data class HttpStatsManagerConfig(
    val diagnoseListener: TrafficCallback,
    val weakHttpRtt: Int,
    val goodHttpRtt: Int,
    val dnsWeakCostTime: Int,
    val pingWeakCostTime: Int,
    val diagnoseTriggerMinimumInterval: Int,
    val passiveDetectionEnable: Boolean,
    val failureCountTriggerDiagnose: Int,
    val netCheckDomainList: List<String>,
    val whiteHttpMethodList: List<String>,
    val calcAvgThroughputInRecentCallCount: Int,
    val calcAvgThroughputInMs: Int
)
