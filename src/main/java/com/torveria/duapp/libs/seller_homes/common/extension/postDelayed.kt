package com.torveria.duapp.libs.seller_homes.common.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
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

/**
 * Runs block after delay in the owner's lifecycle scope, so it is dropped once the owner is
 * destroyed.
 */
fun LifecycleOwner.postDelayed(delay: Long, block: () -> Unit): Job = lifecycleScope.postDelayed(delay, block)
