/*
 * Search event carrying an integer state for view pager scrolling.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchViewPagerScroll(val state: Int) : SearchEvent2
