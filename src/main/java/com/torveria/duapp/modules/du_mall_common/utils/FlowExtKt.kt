/*
 * Collects the flow in a new coroutine launched in the given scope and hands each emitted value to
 * the collector; cancelling the returned Job stops collection.
 */
@file:JvmName("FlowExtKt")

package com.torveria.duapp.modules.du_mall_common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

inline fun <T> Flow<T>.launchCollect(
    scope: CoroutineScope,
    crossinline collector: suspend (value: T) -> Unit
): Job = scope.launch {
    this@launchCollect.collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector(value)
        }
    })
}
