/*
 * Immutable settings for network quality estimation. Every field has a default, so an instance can
 * be built with no arguments. Estimation stays off unless enable is set true.
 */
package com.torveria.duapp.libs.networkdiagnose

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class NQEConfig(
    val enable: Boolean = false,
    val rtt4G: Long = 272,
    val rtt3G: Long = 511,
    val rtt2G: Long = 1023,
    val kbps4G: Long = 1600,
    val kbps3G: Long = 400,
    val kbps2G: Long = 75,
    val sampleBufferSize: Int = 100,
    val requestFilter: RequestFilter = RequestFilter(),
    val timeWindowSecond: Int = 0,
    val halfLifeSecond: Int = 60,
    val throughputMinRequestsInFlight: Int = 5,
    val minTransferSizeKB: Int = 32,
    val throughputHangingRequestsCwndSizeMultiplier: Int = 1,
    val effectiveConnectionTypeReComputationIntervalSecond: Int = 5,
    val countNewObservationsReceivedComputeEct: Int = 10,
    val httpRttTransportRttMinCount: Int = 5
)
