/*
 * Outcome of an install: Updated with the installed package, Failure with its error, or the
 * singleton Empty, which carries no data.
 */
package com.torveria.duapp.modules.rn.bundle.api

import com.torveria.duapp.modules.rn.bundle.model.InstalledPackage
import raltavex.RaltaVexError

sealed interface InstallResult {
    data class Updated(val installed: InstalledPackage) : InstallResult

    data class Failure(val error: RaltaVexError) : InstallResult

    object Empty : InstallResult
}
