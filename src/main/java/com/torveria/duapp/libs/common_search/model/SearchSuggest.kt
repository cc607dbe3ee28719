package com.torveria.duapp.libs.common_search.model

/**
 * The associated words for the typed text (CommonSearchSuggestionViewModel.correlateWord). No caller reads a field of it yet.
 */
class SearchSuggest
