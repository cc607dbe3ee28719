package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent

data class SearchBoxClickEvent(
    val type: Int
) : SearchEvent {
    /**
     * Empty companion object, so extension members can be declared on SearchBoxClickEvent.
     */
    companion object
}
