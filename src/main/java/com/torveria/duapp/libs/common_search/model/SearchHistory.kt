package com.torveria.duapp.libs.common_search.model

/**
 * The search history shown on the suggestion page (CommonSearchSuggestionViewModel.historyWord). No caller reads a field of it yet.
 */
class SearchHistory
