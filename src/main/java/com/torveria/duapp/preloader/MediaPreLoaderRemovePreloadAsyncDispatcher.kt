package com.torveria.duapp.preloader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.t0_2

/**
 * The CoroutineScope receiver lets this body start child coroutines.
 */
internal val removePreloadAsyncDispatcherBlock: suspend CoroutineScope.() -> Unit = {
    val dispatcher = t0_2.a
    throw NullPointerException()
}
