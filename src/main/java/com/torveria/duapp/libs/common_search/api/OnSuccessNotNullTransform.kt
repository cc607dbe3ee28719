/*
 * Replays the stored flow into the receiving collector through OnSuccessNotNullCollector. The
 * action therefore sees only non-null Success data before each value passes on.
 */
package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnSuccessNotNullTransform<T : Any>(
    private val thisTransform: Flow<Result2<T>>,
    private val action: suspend (T) -> Unit,
) {
    suspend operator fun FlowCollector<Result2<T>>.invoke() {
        thisTransform.collect(OnSuccessNotNullCollector(this, action))
    }
}
