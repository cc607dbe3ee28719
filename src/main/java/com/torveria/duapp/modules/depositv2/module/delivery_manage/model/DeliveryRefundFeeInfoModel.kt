/*
 * Pairs a nullable title with nullable content text; either may be absent.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class DeliveryRefundFeeInfoModel(
    //标题
    val title: String?,
    //内容
    val content: String?
)
