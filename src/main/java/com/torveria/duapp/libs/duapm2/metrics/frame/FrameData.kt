/*
 * Holds one frame's timing record: its start, UI duration, a jank flag and a list of states, with
 * value equality over all four fields. equals needs the exact same runtime class, so a subclass
 * record never equals a plain FrameData. hashCode folds the same four fields with factor 31, so
 * equal records hash alike.
 */
package com.torveria.duapp.libs.duapm2.metrics.frame

import androidx.annotation.Keep

@Keep
open class FrameData(
    /** The time this frame began, in nanoseconds.  */
    val frameStartNanos: Long,
    val frameDurationUiNanos: Long,
    val isJank: Boolean,
    val states: List<StateInfo>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rather than using an is-check keeps equals symmetric once subclasses
        // add fields.
        if (javaClass != other?.javaClass) return false

        other as FrameData

        if (frameStartNanos != other.frameStartNanos) return false
        if (frameDurationUiNanos != other.frameDurationUiNanos) return false
        if (isJank != other.isJank) return false
        // List equality is element by element, through StateInfo.equals.
        if (states != other.states) return false

        return true
    }

    override fun hashCode(): Int {
        var result = frameStartNanos.hashCode()
        result = 31 * result + frameDurationUiNanos.hashCode()
        result = 31 * result + isJank.hashCode()
        result = 31 * result + states.hashCode()
        return result
    }

    override fun toString(): String {
        return "FrameData(frameStartNanos=$frameStartNanos, frameDurationUiNanos=$frameDurationUiNanos, isJank=$isJank, states=$states)"
    }
}
