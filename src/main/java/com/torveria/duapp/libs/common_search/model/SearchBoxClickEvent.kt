package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchBoxClickEvent(
    val type: Int
) : SearchEvent2 {
    /**
     * Empty companion object, so extension members can be declared on SearchBoxClickEvent.
     */
    companion object
}
