/*
 * Wraps an optional property item with three flags, defaulting to no image shown, enabled and
 * unselected.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import com.torveria.duapp.modules.du_mall_common.model.product.PmPropertyItemModel

data class WBSPropertyItemModel(
    val property: PmPropertyItemModel? = null,
    val isShowImage: Boolean = false,
    val isEnable: Boolean = true,
    val isSelected: Boolean = false
)
