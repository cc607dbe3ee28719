/*
 * Suspend block that looks up Dispatchers.IO without switching to it, and then throws
 * NullPointerException.
 */
package com.torveria.duapp.preloader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal val preloadAllAsyncDispatcherBlock: suspend CoroutineScope.() -> Unit = {
    val dispatcher = Dispatchers.IO
    throw NullPointerException()
}
