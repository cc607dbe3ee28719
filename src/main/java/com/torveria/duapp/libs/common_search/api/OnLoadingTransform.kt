/*
 * Replays the stored flow into the receiving collector through OnLoadingCollector, running the
 * action before each Loading value passes on.
 */
package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnLoadingTransform<T : Any>(
    private val thisTransform: Flow<Result2<T>>,
    private val action: suspend () -> Unit,
) {
    suspend operator fun FlowCollector<Result2<T>>.invoke() {
        thisTransform.collect(OnLoadingCollector(this, action))
    }
}
