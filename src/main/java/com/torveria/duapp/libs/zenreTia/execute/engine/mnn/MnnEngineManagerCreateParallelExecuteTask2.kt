/*
 * Defines a private suspending block whose only work is a two-millisecond delay.
 */
package com.torveria.duapp.libs.zenreTia.execute.engine.mnn

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private val createParallelExecuteTask: suspend CoroutineScope.() -> Unit = {
    delay(2L)
}
