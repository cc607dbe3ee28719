/*
 * Defines a private suspending block that waits ten minutes.
 */
package com.torveria.duapp.libs.zenreTia.execute.engine.mnn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private val createParallelExecuteTask: suspend CoroutineScope.() -> Unit = {
    try {
        delay(600000L)
    } catch (e: Throwable) {
        // Any failure during the delay, including cancellation, leaves here wrapped as a plain
        // Exception.
        throw Exception(e)
    }
}
