/*
 * Exception that carries an install stage and a code; the code is also its message.
 */
package com.torveria.duapp.modules.rn.bundle.install

internal class BundleInstallException(
    val stage: String,
    val code: String,
    cause: Throwable? = null,
) : Exception(code, cause)
