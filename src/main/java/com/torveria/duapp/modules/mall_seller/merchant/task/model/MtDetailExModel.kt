/*
 * Data class holding nullable brand and category IDs and their display names.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class MtDetailExModel(
    val brandId : String?,
    val categoryId : String?,
    val brandNames : String?,
    val categoryNames : String?,
)
