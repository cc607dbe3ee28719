/*
 * Read-only tab entry with an integer bid type, a selection flag and a label, all defaulted.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model

data class SalePlatformWaringMainTabItemModel(
    val bidType: Int = 0,
    val select: Boolean = false,
    val tabDesc: String? = null
)
