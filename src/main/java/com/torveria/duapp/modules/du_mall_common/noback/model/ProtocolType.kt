/*
 * Pairs each protocol kind with the integer code held in type.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

enum class ProtocolType(val type: Int) {
    TYPE_CUSTOM(0),
    TYPE_LIGHTNING(1),
    TYPE_ORDER(2),

}
