/*
 * Search event carrying an integer state for tab reordering.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchTabReorderStateChange(val state: Int) : SearchEvent2
