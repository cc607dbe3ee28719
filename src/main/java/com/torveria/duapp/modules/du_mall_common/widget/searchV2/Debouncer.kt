package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Collapses text submitted within [debounceTime] ms into one call of [action] with the latest text,
 * run in [coroutineScope] (a lifecycle scope, so pending work ends with its owner).
 */
class Debouncer(
    private val coroutineScope: CoroutineScope,
    private val debounceTime: Long,
    private val action: (String) -> Unit
) {
    private var pending: Job? = null

    fun submit(value: String) {
        pending?.cancel()
        pending = coroutineScope.launch {
            delay(debounceTime)
            action(value)
        }
    }

    fun debounce(value: String) = submit(value)

    fun cancel() {
        pending?.cancel()
        pending = null
    }
}
