/*
 * Lists the corner layouts a DSL can name, each tied to the string that applyCornerRadius matches.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.dslview

enum class YogaCornerType(
    val type: String,
) {
    ALL("allCorners"),
    BOTTOM_ALL("bottomAll"),
    TOP_ALL("topAll"),
    BOTTOM_LEFT_TOP_RIGHT("bottomLeft|topRight"),
    BOTTOM_LEFT("bottomLeft"),
    TOP_RIGHT("topRight"),
}
