/*
 * Parcelable snapshot of two speeds, two playable durations and a weak-network flag.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoFloatingSpeedModel(
    val totalSpeed: Float,
    val playingSpeed: Float,
    val playableDuration: Long,
    val remainPlayableDuration: Long,
    val isWeakNet: Boolean
) : Parcelable {
    /**
     * Gives "max" when the remaining duration equals Long.MAX_VALUE, else its decimal digits, e.g.
     * 1500 gives "1500".
     */
    val remainPlayableDurationDesc: String
        get() = if (remainPlayableDuration == Long.MAX_VALUE) {
            "max"
        } else {
            remainPlayableDuration.toString()
        }
}
