/*
 * Describes one SKU by id, logo and property items, and matches it against other property lists.
 * name joins values in level order, containProperties tests for a subset, and equalProperties
 * tests for the same size and the same level-sorted order.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.product.PmPropertyItemModel

@IsNotNetModel
data class WBSSkuInfoModel(
    val skuId: Long = 0L,
    val logoUrl: String = "",
    val propertyItems: List<PmPropertyItemModel>
) {
    /**
     * Recomputed on each read, with null values adding nothing; for example, level 2 "XL" and
     * level 1 "Red" give "RedXL".
     */
    val name: String
        get() {
            // step 1: 根据层级排序
            // step 2: 完后进行拼接
            return propertyItems.sortedBy { it.level }
                .joinToString("") { "${it.value ?: ""}" }
        }

    /**
     * 包含指定属性
     */
    fun containProperties(properties: List<PmPropertyItemModel>?): Boolean {
        // A null or empty target never matches.
        if (properties.isNullOrEmpty()) return false
        // step 1: 当前sku属性个数小于目标属性个数
        if (propertyItems.size < properties.size) return false
        // step 2: 对比两边属性是否相同

        properties.forEach {
            // 只要出现一个不同的，后面就不比了
            if (!propertyItems.contains(it)) return false
        }

        return true
    }

    /**
     * 属性完全相同
     */
    fun equalProperties(properties: List<PmPropertyItemModel>?): Boolean {
        if (properties.isNullOrEmpty()) return false
        // step 1: 当前sku属性个数等于目标属性个数
        if (propertyItems.size != properties.size) return false

        // sortedBy is stable, so items that share a level must appear in the same order on both
        // sides to compare equal.
        return propertyItems.sortedBy { it.level } == properties.sortedBy { it.level }
    }
}
