/*
 * Turns the stored result flow into plain values by collecting it through
 * SuccessDataNotNullCollector, keeping only non-null Success data.
 */
package com.torveria.duapp.libs.common_search.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessDataNotNullTransform<T : Any>(
    private val thisTransform: Flow<Result2<T>>,
) {
    suspend operator fun FlowCollector<T>.invoke() {
        thisTransform.collect(SuccessDataNotNullCollector(this))
    }
}
