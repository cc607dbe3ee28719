/*
 * Collapses bursts of trigger calls into one callback: each emit() pushes a value into a shared
 * flow, and the collector started in init calls the function only after delayMills pass with no
 * newer value.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class DebounceHelper<T>(
    private val scope: CoroutineScope,
    delayMills: Long,
    function: ((T) -> Unit)?
) {
    private val inputFlow = MutableSharedFlow<T>()
    init {
        // The collector runs in scope, so cancelling scope stops every later callback.
        inputFlow
            .debounce(delayMills)
            .onEach { function?.invoke(it) }.launchIn(scope)
    }

    // Emits `true` as the trigger value into the debounced flow.
    @Suppress("UNCHECKED_CAST")
    fun emit(): Job = scope.launch {
        inputFlow.emit(true as T)
    }
}
