/*
 * Accepts step and progress values and discards them without reporting anything.
 */
package com.torveria.duapp.stream

internal class OwnSoProgressCallback : (Int, Long, Long) -> Unit {
    override fun invoke(
        step: Int,
        current: Long,
        total: Long
    ) {
        // Progress is not tracked
    }
}
