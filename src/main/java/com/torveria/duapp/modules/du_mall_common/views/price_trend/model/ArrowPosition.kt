/*
 * Five arrow positions: three DOWN variants, plus RIGHT and LEFT.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend.model

enum class ArrowPosition {
    DOWN_LEFT, DOWN_CENTER, DOWN_RIGHT, RIGHT, LEFT
}
