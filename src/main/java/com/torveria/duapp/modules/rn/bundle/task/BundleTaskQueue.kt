package com.torveria.duapp.modules.rn.bundle.task

import kotlinx.coroutines.Deferred

/**
 * Takes bundle tasks and runs them in the background; the Deferred completes with the task's result.
 */
internal interface BundleTaskQueue {
    fun submit(task: BundleTask): Deferred<BundleTaskResult>
}
