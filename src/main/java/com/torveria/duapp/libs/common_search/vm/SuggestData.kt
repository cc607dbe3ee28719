package com.torveria.duapp.libs.common_search.vm

/**
 * One answer of the search suggestions that MallSearchSuggestViewModel.suggestList holds; no caller reads a field
 * of it yet.
 */
class SuggestData
