package com.torveria.duapp.preloader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.t0_2

/**
 * Runs with a CoroutineScope receiver, so it fits a launch call.
 */
internal val preloadAllAsyncDispatcherBlock: suspend CoroutineScope.() -> Unit = {
    val dispatcher = t0_2.a
    throw NullPointerException()
}
