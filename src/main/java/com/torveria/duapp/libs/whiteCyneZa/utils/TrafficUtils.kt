package com.torveria.duapp.libs.whiteCyneZa.utils

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager

import androidx.annotation.Keep

object TrafficUtils {
    /**
     * Exposed to Java as plain static fields. networkStatsManager and subscriberId start null (set
     * on API 29+), so callers must null-check them; bucket is the one reused buffer that
     * NetworkStats.getNextBucket fills.
     */
    @JvmField
    var networkStatsManager: NetworkStatsManager? = null

    @JvmField
    var subscriberId: String? = null

    @JvmField
    val bucket: NetworkStats.Bucket = NetworkStats.Bucket()

    @Keep
    data class TrafficInfo(
        var rxCount: Long = 0L,
        var txCount: Long = 0L,
        var startTime: Long = 0L,
        var endTime: Long = 0L
    )
}
