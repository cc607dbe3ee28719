/*
 * Holds a keyword, a list of any items and a show flag that defaults to true; JvmOverloads lets
 * Java callers omit trailing arguments.
 */
package com.torveria.model.event

data class CommunitySuggestUiEvent @JvmOverloads constructor(
    val keyword: String = "",
    val list: List<Any> = emptyList(),
    val show: Boolean = true
)
