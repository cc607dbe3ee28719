/*
 * Carries an optional title and four margins, each margin defaulting to zero.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateTitleModel(
    val title: String? = null,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val leftMargin: Int = 0,
    val rightMargin: Int = 0
) {
    /**
     * Prints every field by name, in the same form a data class generates by default.
     */
    override fun toString(): String {
        return "AggregateTitleModel(title=$title, topMargin=$topMargin, bottomMargin=$bottomMargin, leftMargin=$leftMargin, rightMargin=$rightMargin)"
    }
}
