/*
 * Adds the frame overrun to the API 24 record, with each override chaining to its parent. Equality
 * therefore covers the start time, the UI, CPU and overrun durations, the jank flag and the
 * states. The exact class check at the root keeps an instance from ever matching either parent
 * type.
 */
package com.torveria.duapp.libs.duapm2.metrics.frame

import androidx.annotation.Keep

@Keep
class FrameDataApi31(
    frameStartNanos: Long,
    frameDurationUiNanos: Long,
    frameDurationCpuNanos: Long,
    val frameOverrunNanos: Long,
    isJank: Boolean,
    states: List<StateInfo>
) : FrameDataApi24(frameStartNanos, frameDurationUiNanos, frameDurationCpuNanos, isJank, states) {
    override fun equals(other: Any?): Boolean {
        // super.equals checks the class before the cast
        return super.equals(other) && frameOverrunNanos == (other as FrameDataApi31?)!!.frameOverrunNanos
    }

    /**
     * Extends the parent's hash the same way, so a change to any of the fields changes the result.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + frameOverrunNanos.hashCode()
        return result
    }

    /**
     * The string is split only for length, and the overrun appears between the CPU duration and
     * the jank flag.
     */
    override fun toString(): String {
        return "FrameData(frameStartNanos=${frameStartNanos}, frameDurationUiNanos=$frameDurationUiNanos, frameDurationCpuNanos=$frameDurationCpuNanos, " +
                "frameOverrunNanos=$frameOverrunNanos, isJank=$isJank, states=$states)"
    }
}
