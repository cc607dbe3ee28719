package com.torveria.duapp.modules.du_mall_common.widget.searchV2

/**
 * Hands the query to the debouncer, which runs its action with the latest query once input pauses.
 */
internal suspend fun Debouncer.emitQuery(query: String) {
    submit(query)
}
