/*
 * Holds an optional title and content text; both default to null.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class BoxTipModel(
    val title: String? = null,
    val content: String? = null
)
