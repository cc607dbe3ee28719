package com.torveria.duapp.libs.common_search.model

/**
 * The hot-word (suggestion) answer of SearchService.hotSearchNew; no caller reads a field of it yet.
 */
class SearchSuggestionModel
