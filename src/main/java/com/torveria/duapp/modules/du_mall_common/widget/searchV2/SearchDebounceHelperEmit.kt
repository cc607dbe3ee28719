package com.torveria.duapp.modules.du_mall_common.widget.searchV2

/**
 * Suspends the caller while the query is emitted into inputFlow.
 */
internal suspend fun Debouncer.emitQuery(query: String) {
    inputFlow.emit(query)
}
