/*
 * Adds a CPU duration to the base frame record and folds it into equality, hashing and the printed
 * form, after the base fields.
 */
package com.torveria.duapp.libs.duapm2.metrics.frame

import androidx.annotation.Keep

@Keep
open class FrameDataApi24(
    frameStartNanos: Long,
    frameDurationUiNanos: Long,
    val frameDurationCpuNanos: Long,
    isJank: Boolean,
    states: List<StateInfo>
) : FrameData(frameStartNanos, frameDurationUiNanos, isJank, states) {
    /**
     * A FrameDataApi31 passes through here as well, and its own override then adds the overrun
     * comparison.
     */
    override fun equals(other: Any?): Boolean {
        // super.equals checks the class before the cast
        return super.equals(other) && frameDurationCpuNanos == (other as FrameDataApi24?)!!.frameDurationCpuNanos
    }

    /**
     * Continues the base hash with the same factor 31, so records equal under equals get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + frameDurationCpuNanos.hashCode()
        return result
    }

    /**
     * Prints the same FrameData prefix as the base class, so only the fields listed show which
     * type it is.
     */
    override fun toString(): String {
        return "FrameData(frameStartNanos=${frameStartNanos}, frameDurationUiNanos=$frameDurationUiNanos, frameDurationCpuNanos=$frameDurationCpuNanos, isJank=$isJank, states=$states)"
    }
}
