/*
 * Names the two display kinds, TEXT and ICON.
 */
package com.torveria.duapp.modules.du_mall_common.order.view

enum class ButtonListMoreViewType {
    TEXT, ICON
}
