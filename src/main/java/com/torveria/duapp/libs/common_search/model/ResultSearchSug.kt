package com.torveria.duapp.libs.common_search.model

/**
 * One answer of the suggestion query, emitted by the suggestion helper's flows. No caller reads a field of it yet.
 */
class ResultSearchSug
