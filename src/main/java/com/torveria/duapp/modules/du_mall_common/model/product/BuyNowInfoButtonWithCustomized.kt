/*
 * Immutable button state: it defaults to disabled, with no label and zero server time.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyNowInfoButtonWithCustomized(
    val serverTime: Long = 0,
    val buttonEnable: Boolean = false,
    val buttonName: String? = null,
)
