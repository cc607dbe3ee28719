/*
 * Forwards a value only when its SearchBoxClickEvent type is 0 and drops every other type; a value
 * of any other class makes the cast throw.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchBoxClickEvent
import kotlinx.coroutines.flow.FlowCollector

class SearchBoxTypeFilter4Collector<T>(private val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as SearchBoxClickEvent).type == 0) {
            downstream.emit(value)
        }
    }

}
