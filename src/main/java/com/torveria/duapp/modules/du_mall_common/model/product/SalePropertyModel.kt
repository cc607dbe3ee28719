/*
 * Pairs a nullable level1GatherDesc text with a nullable list of PropertyInfoModel entries.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class SalePropertyModel(
    val level1GatherDesc: String?,
    val list: List<PropertyInfoModel>?
)
