package com.torveria.duapp.modules.du_mall_common.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle as repeatOnLifecycleOf

/** Runs [block] each time the lifecycle reaches [state] and cancels it when it falls below (androidx's repeatOnLifecycle). */
suspend fun Lifecycle.repeatOnLifecycle(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
    repeatOnLifecycleOf(state, block)

/** Collects this flow into [action] while [owner] is at least started. */
fun <T> Flow<T>.repeatOnLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.lifecycle.repeatOnLifecycleOf(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
