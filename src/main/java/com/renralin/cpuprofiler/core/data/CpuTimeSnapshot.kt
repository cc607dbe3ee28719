package com.renralin.cpuprofiler.core.data

/**
 * Time spent at each frequency, read from a time_in_state file: frequency in kHz to time.
 */
class CpuTimeSnapshot {
    val timeInState: MutableMap<Long, Long> = LinkedHashMap()

    companion object {
        /** The snapshot of a file that is missing or could not be read. */
        @JvmField
        val EMPTY = CpuTimeSnapshot()
    }
}
