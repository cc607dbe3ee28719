/*
 * Carries a countdown's texts and remaining time, anchoring that time to the monotonic clock when
 * the object is built, so showTime keeps shrinking and can go negative.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import android.os.SystemClock

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmAtmosphereTimeModel(
    val type: String? = null,
    val beforeText: String? = null,
    val afterText: String? = null,
    val timeText: String? = null,
    val beginTime: Long = 0L,
    val endTime: Long = 0L,
    val remainingTimeUp: Long = 0L,
    val remainingTime: Long = 0L,
) : Parcelable {

    val endTimeStamps: Long
        get() = remainingTime + localTimeStamp

    /**
     * Read once per instance, and read again after unparceling, since Parcelize restores only
     * constructor properties.
     */
    private val localTimeStamp = SystemClock.elapsedRealtime()

    fun getDynamicText(text: String?): String {
        val isLoading = text.isNullOrEmpty()
        val concatStr = listOfNotNull(beforeText, text, afterText).joinToString("")
        // Null or empty text gives ""; otherwise nulls are skipped, e.g. "Ends ", "3h", null gives
        // "Ends 3h".
        return if (isLoading) ("") else (concatStr)
    }

    val showTime: Long
        get() {
            return endTimeStamps - SystemClock.elapsedRealtime()
        }
}
