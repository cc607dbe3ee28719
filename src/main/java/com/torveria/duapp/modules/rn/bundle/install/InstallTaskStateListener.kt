/*
 * Default task-state listener that ignores every BundleTaskExecutionState it receives.
 */
package com.torveria.duapp.modules.rn.bundle.install

import com.torveria.duapp.modules.rn.bundle.task.BundleTaskExecutionState

internal val InstallTaskStateListener: (BundleTaskExecutionState) -> Unit = {}
