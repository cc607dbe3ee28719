/*
 * Search event carrying the integer position of the newly selected tab.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchTabChangedEvent(val tabPosition: Int) : SearchEvent2
