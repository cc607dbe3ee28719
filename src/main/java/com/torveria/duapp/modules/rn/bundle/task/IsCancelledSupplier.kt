/*
 * Reports an entry's cancelled flag, reading it while holding the scheduler's lock on each call.
 */
package com.torveria.duapp.modules.rn.bundle.task

private class IsCancelledSupplier(
    private val scheduler: BundleTaskScheduler,
    private val entry: BundleTaskScheduler.ScheduledEntry
) : () -> Boolean {
    override fun invoke(): Boolean = synchronized(scheduler.lock) {
        entry.cancelled
    }
}
