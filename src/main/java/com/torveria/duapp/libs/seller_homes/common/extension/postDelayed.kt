package com.torveria.duapp.libs.seller_homes.common.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @return The delayed job (coroutine)
 */
fun CoroutineScope.postDelayed(delay: Long, block: () -> Unit): Job = launch {
    // A non-positive delay runs block without suspending. Cancelling the Job before the delay ends
    // skips block.
    if (delay > 0) {
        delay(delay)
    }
    block.invoke()
}
