/*
 * Search event that reports a configuration state change as a plain string.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchConfigurationChanged(
    val state: String
) : SearchEvent2
