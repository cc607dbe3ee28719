/*
 * Passes every result on to the downstream collector unchanged. For each Error, it first calls the
 * action with the error's code and message.
 */
package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.FlowCollector

class OnErrorCollector<T : Any>(
    private val downstream: FlowCollector<Result2<out T>>,
    private val action: (code: Int, msg: String?) -> Unit,
) : FlowCollector<Result2<out T>> {
    override suspend fun emit(result2: Result2<out T>) {
        // The action runs before the error is forwarded, so it sees each error first.
        if (result2 is Result2.Error) action.invoke(result2.code, result2.msg)
        downstream.emit(result2)
    }
}
