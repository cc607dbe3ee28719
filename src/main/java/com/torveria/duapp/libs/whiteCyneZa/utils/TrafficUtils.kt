package com.torveria.duapp.libs.whiteCyneZa.utils

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager

import androidx.annotation.Keep

object TrafficUtils {
    /**
     * Both fields are exposed to Java as plain static fields and start null, so callers must
     * null-check them.
     */
    @JvmField
    var networkStatsManager: NetworkStatsManager? = null

    @JvmField
    var trafficBucket: NetworkStats.Bucket? = null

    @Keep
    data class TrafficInfo(
        var rxCount: Long = 0L,
        var txCount: Long = 0L,
        var startTime: Long = 0L,
        var endTime: Long = 0L
    )
}
