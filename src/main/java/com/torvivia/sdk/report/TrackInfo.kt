package com.torvivia.sdk.report

/**
 * One IM send being tracked, from DuReportManager.recordTrackStart until MessageReportHelper
 * reports its result (delay from startTime, retries, request and response on failure).
 */
class TrackInfo(
    val domain: String = "",
    val scene: String = "",
    val protocol: String = "",
    val msgId: String = "",
    val topic: String = "",
    var request: String? = null,
    var response: String? = null,
) {
    var startTime: Long = 0L
    var retryCount: Int = 0
    /** When the answer arrived (calibrated time); 0 when none did. */
    var recvMsgTs: Long = 0L
}

/** The outcome a tracked send is reported with; request and response go along unless Succeed. */
enum class TrackResult(val status: Int) {
    Succeed(0),
    Failed(1),
}

/** Puts [value] under [key]; a null value leaves the map as it is. */
internal fun MutableMap<String, String>.putOrSet(key: String, value: String?) {
    if (value != null) put(key, value)
}
