/*
 * Search event that carries a single searchContent string as a SearchEvent2.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchAddHistoryWord(
    val searchContent: String
) : SearchEvent2
