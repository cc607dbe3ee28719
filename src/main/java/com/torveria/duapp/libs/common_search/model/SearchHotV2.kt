package com.torveria.duapp.libs.common_search.model

/**
 * One hot word of the suggestion page (CommonSearchSuggestionViewModel.hotWord). No caller reads a field of it yet.
 */
class SearchHotV2
