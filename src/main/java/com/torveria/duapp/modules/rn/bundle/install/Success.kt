/*
 * Successful install outcome: the bundle directory, and whether this call published it.
 */
package com.torveria.duapp.modules.rn.bundle.install

import java.io.File

internal data class Success(
    val bundleDirectory: File,
    val newlyPublished: Boolean,
) : BundleInstallOutcome
