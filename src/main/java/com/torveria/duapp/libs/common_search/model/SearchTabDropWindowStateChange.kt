/*
 * Search event carrying an integer state for the tab drop window.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchTabDropWindowStateChange(val state: Int) : SearchEvent2
