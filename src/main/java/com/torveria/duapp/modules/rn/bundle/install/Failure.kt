/*
 * Failed install outcome that pairs a RaltaVexError with an optional underlying cause.
 */
package com.torveria.duapp.modules.rn.bundle.install

import raltavex.RaltaVexError

internal data class Failure(
    val error: RaltaVexError,
    val cause: Throwable?,
) : BundleInstallOutcome
