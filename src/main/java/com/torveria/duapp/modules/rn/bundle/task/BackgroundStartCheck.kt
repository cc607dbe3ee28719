/*
 * Function object that answers whether a scheduled entry may start by delegating to the
 * scheduler's canStart.
 */
package com.torveria.duapp.modules.rn.bundle.task

private class BackgroundStartCheck(
    private val scheduler: BundleTaskScheduler
) : (BundleTaskScheduler.ScheduledEntry) -> Boolean {
    override fun invoke(entry: BundleTaskScheduler.ScheduledEntry): Boolean = scheduler.canStart(entry)
}
