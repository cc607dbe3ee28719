/*
 * Parcelable counters and an average for seek activity, all defaulting to zero.
 */
package com.torveria.duapp.libs.videoplayer.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeekInfo4Track(
    var seekNum: Int = 0,
    var manualSeekNum: Int = 0,
    var seekDurationAvg: Double = 0.0
) : Parcelable
