package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent

/**
 * A data class, so two events with equal searchContent compare equal.
 */
data class SearchAddHistoryWord(
    val searchContent: String
) : SearchEvent
