/*
 * Search event giving a shown position and whether its drop window is expanded.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchTabDropWindowExpand(val showPosition: Int, val isExpand : Boolean) : SearchEvent2
