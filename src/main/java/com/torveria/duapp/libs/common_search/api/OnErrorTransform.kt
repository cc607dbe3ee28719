/*
 * Replays the stored flow into the receiving collector through OnErrorCollector, reporting each
 * Error's code and message to the action.
 */
package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnErrorTransform<T : Any>(
    private val thisTransform: Flow<Result2<T>>,
    private val action: (code: Int, msg: String?) -> Unit,
) {
    suspend operator fun FlowCollector<Result2<T>>.invoke() {
        thisTransform.collect(OnErrorCollector(this, action))
    }
}
