/*
 * Returns true while the entry is not cancelled. It reads the flag under the scheduler's lock and
 * ignores the execution state it is given.
 */
package com.torveria.duapp.modules.rn.bundle.task

private class KeepRunningPredicate(
    private val scheduler: BundleTaskScheduler,
    private val entry: BundleTaskScheduler.ScheduledEntry
) : (BundleTaskExecutionState) -> Boolean {
    override fun invoke(state: BundleTaskExecutionState): Boolean = synchronized(scheduler.lock) {
        entry.cancelled
    }.not()
}
