/*
 * Suspend block that only throws NullPointerException when it runs.
 */
package com.torveria.duapp.preloader

import kotlinx.coroutines.CoroutineScope

internal val removePreloadAsyncBodyBlock: suspend CoroutineScope.() -> Unit = {
    throw NullPointerException()
}
