package com.torveria.duapp.common.utils

/**
 * Receives the errors that the list adapters catch while binding or exposing a row (the module
 * delegate, DuListAdapter, DuDelegateAdapter, DuDelegateInnerAdapter); MainInitTask sets it at
 * start. Nothing is reported while it is null.
 */
object AdapterExceptionHandler {
    @JvmField
    var onException: ((Exception) -> Unit)? = null
}
