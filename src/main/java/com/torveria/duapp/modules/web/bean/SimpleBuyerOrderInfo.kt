/*
 * Holds one buyer order record with business identifiers, order and sub-order numbers, string
 * timestamps, and integer pay and sub-order status codes; every field is nullable.
 */
package com.torveria.duapp.modules.web.bean

import com.torveria.duapp.NoArgSupport

@NoArgSupport
data class SimpleBuyerOrderInfo(
    val bizChannel: String?,
    val bizCode: String?,
    val bizId: String?,
    val bizType: String?,
    val createTime: String?,
    val feature: String?,
    val inventoryId: String?,
    val modifyTime: String?,
    val orderNo: String?,
    val payStatus: Int?,
    val subOrderNo: String?,
    val subOrderStatus: Int?
)
