/*
 * Predicate that is true exactly when the scheduled entry's task has BACKGROUND priority.
 */
package com.torveria.duapp.modules.rn.bundle.task

private object IsBackgroundEntry : (BundleTaskScheduler.ScheduledEntry) -> Boolean {
    override fun invoke(entry: BundleTaskScheduler.ScheduledEntry): Boolean {
        return entry.task.priority == BundleTaskPriority.BACKGROUND
    }
}
