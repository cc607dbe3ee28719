package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

/**
 *  是否需要请求
 */
data class SearchWordChangeEvent(val needRequest: Boolean) : SearchEvent2
