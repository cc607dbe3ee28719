/*
 * Binds a throwable to an optional error callback as one postable action; a null callback is
 * skipped.
 */
package com.torveria.duapp.modules.rn.utils

class ErrorAction(private val errorCallback: ((Throwable) -> Unit)?, private val error: Throwable) : () -> Unit {

    override fun invoke() {
        errorCallback?.invoke(error)
    }
}
