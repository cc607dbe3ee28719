/*
 * A SearchEvent2 carrying a single discoverDataNeedUpdate flag.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchRefreshExposure(val discoverDataNeedUpdate: Boolean) : SearchEvent2
