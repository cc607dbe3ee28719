/*
 * Search event carrying a string state for a valid click.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchValidClickEvent(val state: String) : SearchEvent2
