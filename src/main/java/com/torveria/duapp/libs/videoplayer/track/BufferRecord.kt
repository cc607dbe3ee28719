/*
 * Holds the measurements of one buffering episode as a parcelable record and decides from
 * remote-config values whether it counts as a real buffer.
 */
package com.torveria.duapp.libs.videoplayer.track

import android.os.Parcelable
import com.torveria.duapp.common.helper.RemoteConfigHelper
import kotlinx.parcelize.Parcelize
import app.log2.AppLogger

@Parcelize
data class BufferRecord(
    var bufferType: Int = -1,
    var bufferEndType: Int = -1,
    var bufferEndPlayerStarted: Int = -1,
    var bufferEndTs: Long = -1,
    var bufferStartTs: Long = -1,
    var count: Int = 0,
    var bufferDuration: Long = 0,
    //缓冲开始时候的视频播放位置
    var bufferVideoPosition: Long = -1,
    //缓冲开始时候视频是否已经渲染
    var hasRender: Int = -1,
    //是否真的缓冲
    var isRealBuffer: Boolean = true
) : Parcelable {

    // Checks the record against the remote-config thresholds; a negative config value skips that check.
    fun isRealValidBuffer(): Boolean {
        // Starts true and ANDs in each enabled check, so one failing check makes the result false
        // and a skipped check changes nothing.
        var retV = true
        if (RemoteConfigHelper.getInt(200, "video_qos_v535", "buffer_first_duration") >= 0) {
            // The comparison is strict, so with the default 200 a duration of exactly 200 fails,
            // and an untouched record (duration 0) fails.
            retV = retV and (bufferDuration > RemoteConfigHelper.getInt(
                200,
                "video_qos_v535",
                "buffer_first_duration"
            ))
        }

        if (RemoteConfigHelper.getInt(1, "video_qos_v535", "buffer_first_start_invoked") >= 0) {
            // With the default 1, a record left at its initial -1 fails here.
            retV = retV and (bufferEndPlayerStarted == RemoteConfigHelper.getInt(
                1,
                "video_qos_v535",
                "buffer_first_start_invoked"
            ))
        }

        if (RemoteConfigHelper.getInt(1, "video_qos_v535", "buffer_first_has_render") >= 0) {
            // hasRender must match exactly as well, so its initial -1 fails under the default 1.
            retV = retV and (hasRender == RemoteConfigHelper.getInt(
                1,
                "video_qos_v535",
                "buffer_first_has_render"
            ))
        }

        if (RemoteConfigHelper.getInt(0, "video_qos_v535", "buffer_first_buffer_type") >= 0) {
            // A bufferType still at its initial -1 fails against the default 0.
            retV = retV and (bufferType == RemoteConfigHelper.getInt(
                0,
                "video_qos_v535",
                "buffer_first_buffer_type"
            ))
        }

        AppLogger.logger.i("BufferRecord isFirstRealBuffer retV is : $retV")
        return retV
    }
}
