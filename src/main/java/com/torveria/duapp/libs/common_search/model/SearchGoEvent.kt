/*
 * SearchEvent2 event that wraps a single non-null SearchInfo value.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchGoEvent(val searchInfo: SearchInfo) : SearchEvent2
