/*
 * Immutable record of one video playback: its URL plus five read-only Long timing fields.
 */
package com.torveria.duapp.libs.duapm2.support

import androidx.annotation.Keep

@Keep
class PlayVideoMetric(
        val url: String,
        val playBeginTime:Long,
        val playDuration: Long,
        val fromVideoTime:Long,
        val toVideoTime:Long,
        val videoTotalDuration:Long
)
