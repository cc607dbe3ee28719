/*
 * Data class for a prize entry. Its two below-info strings are mutable, and every other field is
 * read-only.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class PrizeModel(
    val prizeCode: String?,
    val prizeType: String?,
    val prizeContent: String?,
    val isDel: Int,
    val extInfo: PrizeExtInfoModel?,
    val prizeTemplate: PrizeTemplateModel?,
    var belowLeftInfo: String?,
    var belowRightInfo: String?,
)
