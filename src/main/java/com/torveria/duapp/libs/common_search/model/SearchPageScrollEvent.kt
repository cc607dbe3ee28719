/*
 * Pager scroll event; position and positionOffset are required, while pagerWidth and
 * positionOffsetPixels default to 0 and stay mutable.
 */
package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

data class SearchPageScrollEvent(
    var pagerWidth: Int = 0,
    val position: Int,
    val positionOffset: Float,
    var positionOffsetPixels: Int = 0
) : SearchEvent2
