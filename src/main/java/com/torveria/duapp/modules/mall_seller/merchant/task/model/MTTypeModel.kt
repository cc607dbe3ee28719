/*
 * Data class holding nullable code, value and state info strings.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.model

data class MTTypeModel(
    val code: String?,
    val value: String?,
    val stateInfo: String?,
) {
    companion object
}
