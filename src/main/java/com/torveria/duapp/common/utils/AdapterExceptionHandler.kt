package com.torveria.duapp.common.utils

/**
 * Receives the errors that module adapters catch while binding a view (ModuleAdapterDelegate
 * hides the view and hands the error here). Nothing is reported while no handler is set.
 */
object AdapterExceptionHandler {
    @JvmStatic
    var onException: ((Throwable) -> Unit)? = null
}
