/*
 * A queued unit of work: task id, request, priority and optional runtime info.
 */
package com.torveria.duapp.modules.rn.bundle.task

import raltavex.MiniRuntimeInfo

internal data class BundleTask(
    val taskId: String,
    val request: BundleRequest,
    val priority: BundleTaskPriority,
    val sessionContext: MiniRuntimeInfo?
)
