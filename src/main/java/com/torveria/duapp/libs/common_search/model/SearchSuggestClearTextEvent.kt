package com.torveria.duapp.libs.common_search.model

import com.torveria.duapp.libs.common_search.utils.SearchEvent2

/**
 *@Description: 输入框清除
 */
class SearchSuggestClearTextEvent:SearchEvent2
