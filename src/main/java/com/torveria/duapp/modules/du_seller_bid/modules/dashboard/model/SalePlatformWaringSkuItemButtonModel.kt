/*
 * Button descriptor with an integer type that defaults to zero and a nullable label; its companion
 * object declares no members.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model

data class SalePlatformWaringSkuItemButtonModel(
    val buttonType: Int = 0,
    val buttonDesc: String? = null
) {
    companion object
}
