/*
 * Holds an optional pair of left and right strings, both defaulting to null.
 */
package com.torveria.duapp.libs.du_finance_widgets.model

data class LooperTextItemModel(
    val leftText: String? = null,
    val rightText: String? = null
)
