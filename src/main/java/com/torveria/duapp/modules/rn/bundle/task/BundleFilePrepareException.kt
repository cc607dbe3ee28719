/*
 * Exception that carries a RaltaVexError and uses its error code as the message.
 */
package com.torveria.duapp.modules.rn.bundle.task

import raltavex.RaltaVexError

internal class BundleFilePrepareException(
    val error: RaltaVexError,
    cause: Throwable? = null
) : IllegalStateException(error.errorCode, cause)
