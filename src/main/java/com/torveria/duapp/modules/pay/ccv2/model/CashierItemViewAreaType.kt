/*
 * Maps each view area to an integer code; desc is a constructor parameter only, so it is not kept
 * as a property.
 */
package com.torveria.duapp.modules.pay.ccv2.model

/**
 *  1:上区
 *  2:下区
 */
enum class CashierItemViewAreaType(
    val type: Int,
    desc: String,
) {
    AREA_TYPE_TOP(1, "上区"),
    AREA_TYPE_BOTTOM(2, "下区"),
}
