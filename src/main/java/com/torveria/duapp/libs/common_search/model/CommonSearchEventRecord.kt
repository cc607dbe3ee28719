package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.modules.router.model.DuTrendActionEventType

/** One search page event as the feed-refresh record takes it; the ids stay null unless known. */
data class CommonSearchEventRecord(
    val eventType: DuTrendActionEventType,
    val query: String?,
    val realQuery: String?,
    val cspuId: String? = null,
    val contentId: String? = null,
    val spuId: String? = null,
    val propertyValueId: String? = null
)
