/*
 * A SearchEvent2 carrying one state string, with no fixed set of values here.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchRefreshHistoryEvent(val state: String) : SearchEvent2
