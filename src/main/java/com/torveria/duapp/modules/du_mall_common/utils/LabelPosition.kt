/*
 * The four corners where a label can be placed on its host.
 */
package com.torveria.duapp.modules.du_mall_common.utils

enum class LabelPosition {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
}
