/*
 * Outcome of locating a bundle, in one of three forms. Full has a single file. Split has a
 * required business file and a base file that may be null. Failure carries the error. Because the
 * interface is sealed, a when over it can be exhaustive.
 */
package com.torveria.duapp.modules.rn.bundle.api

import com.torveria.duapp.modules.rn.bundle.model.BundleRuntimeInfo
import java.io.File
import raltavex.RaltaVexError

sealed interface BundleFileResult {
    data class Full(
        val bundleFile: File,
        val runtimeInfo: BundleRuntimeInfo,
    ) : BundleFileResult

    data class Split(
        val baseBundleFile: File?,
        val buzBundleFile: File,
        val runtimeInfo: BundleRuntimeInfo,
    ) : BundleFileResult

    data class Failure(val error: RaltaVexError) : BundleFileResult
}
