/*
 * The four named phases of a bundle task, from PREPARING to COMMITTING.
 */
package com.torveria.duapp.modules.rn.bundle.task

internal enum class BundleTaskExecutionState {
    PREPARING,
    DOWNLOADING,
    INSTALLING,
    COMMITTING
}
