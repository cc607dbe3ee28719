/*
 * Maps each cross-border scene to a fixed integer id that differs from its ordinal.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog

/**
 * 跨境场景枚举
 */
enum class OverseaScene(val sceneId:Int) {
    CONFIRM_ORDER(0),
    ORDER_DETAIL_V1(2),
    THREE_2_ONE(6),
    CASHIER_PAY(3),
    CASHIER_WX_FRIEND_PAY(4)
}
