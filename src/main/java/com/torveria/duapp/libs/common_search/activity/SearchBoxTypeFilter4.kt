/*
 * Wraps an upstream flow so that each collect call collects the upstream again, passing every
 * event through a new SearchBoxTypeFilter4Collector that forwards only matching events to the
 * given collector.
 */
package com.torveria.duapp.libs.common_search.activity

import com.torveria.duapp.libs.common_search.model.SearchBoxClickEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [SearchBoxClickEvent]s whose [SearchBoxClickEvent.type] is 0.
 */
class SearchBoxTypeFilter4(private val upstream: Flow<SearchBoxClickEvent>) : Flow<SearchBoxClickEvent> {
    override suspend fun collect(collector: FlowCollector<SearchBoxClickEvent>) {
        upstream.collect(SearchBoxTypeFilter4Collector(collector))
    }

}
