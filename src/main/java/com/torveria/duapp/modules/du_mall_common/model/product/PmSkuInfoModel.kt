/*
 * Pairs a SKU id with a non-null list of custom properties.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class PmSkuInfoModel(
        val skuId: Long,
        val properties: List<PmCustomProperty>
)
