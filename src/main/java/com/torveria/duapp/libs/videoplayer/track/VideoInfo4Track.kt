/*
 * Holds metadata about one video for tracking. Two setters keep derived fields in step: assigning
 * videoUrl fills host from the URL, and assigning contentCreateAt recomputes isCreatedToday
 * against the current clock.
 */
package com.torveria.duapp.libs.videoplayer.track

import android.net.Uri
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
class VideoInfo4Track : Parcelable {
    var videoUrl: String = ""
        set(value) {
            // An empty string is ignored, so videoUrl and host keep their earlier values.
            if (value.isNotEmpty()) {
                host = Uri.parse(value).host.toString()
                field = value
            }
        }
    var host = ""

    var width = 0
    var height = 0

    var videoTotalDuration = 0L

    var bitrateAvg = 0L

    /** 帧率  */
    var fps = 0.0
    var isVr = 0
    var contentCreateAt: Long = -1L
        set(value) {
            val curTs = System.currentTimeMillis()
            val curCalendar = Calendar.getInstance()
            val userCalendar = Calendar.getInstance()
            // The value is taken as seconds, hence the factor 1000 before building a Date.
            userCalendar.time = Date(value * 1000)
            curCalendar.time = Date(curTs)
            // Year, month and day are compared in the device's default time zone.
            isCreatedToday = curCalendar[Calendar.YEAR] == userCalendar[Calendar.YEAR]
                    && curCalendar[Calendar.MONTH] == userCalendar[Calendar.MONTH]
                    && curCalendar[Calendar.DAY_OF_MONTH] == userCalendar[Calendar.DAY_OF_MONTH]
            field = value
        }

    /**
     * position in feed of video content
     */
    var positionInFeed: Int = 0

    var isCreatedToday = false

    override fun describeContents(): Int = 0
}
