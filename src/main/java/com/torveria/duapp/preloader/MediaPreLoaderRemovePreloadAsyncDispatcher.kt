/*
 * Suspend block for preload removal that reads Dispatchers.IO without switching context, and then
 * throws NullPointerException.
 */
package com.torveria.duapp.preloader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

internal val removePreloadAsyncDispatcherBlock: suspend CoroutineScope.() -> Unit = {
    val dispatcher = Dispatchers.IO
    throw NullPointerException()
}
