package com.torveria.duapp.modules.rn.bundle.task

import com.torveria.duapp.modules.rn.bundle.model.InstalledPackage
import raltavex.RaltaVexError

/**
 * What a submitted bundle task ends with, as BundleTaskQueue hands it back.
 */
internal sealed interface BundleTaskResult {
    data class Success(val installed: InstalledPackage, val changed: Boolean) : BundleTaskResult

    data class Failure(val error: RaltaVexError) : BundleTaskResult

    object Cancelled : BundleTaskResult
}
