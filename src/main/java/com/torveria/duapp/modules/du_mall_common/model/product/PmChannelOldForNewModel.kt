/*
 * Pairs an optional text with a three-state flag, where null means the flag was not supplied.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class PmChannelOldForNewModel (
    //    以旧换新标签
    val oldForNewAgingText: String? = null,
    val isSkuMinPrice: Boolean? = null
)
