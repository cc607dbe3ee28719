/*
 * Two display states, each carrying an integer code: normal 1, highlight 2.
 */
package com.torveria.duapp.libs.du_finance_dsl_base

enum class ViewState(
        val state: Int
) {
    NORMAL(1),
    HIGHLIGHT(2)
}
