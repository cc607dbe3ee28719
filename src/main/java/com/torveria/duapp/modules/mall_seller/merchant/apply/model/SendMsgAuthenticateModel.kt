/*
 * Immutable response record of six fields; only transStatus is non-null, and data-class equality
 * compares all six.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

data class SendMsgAuthenticateModel(
    val resCode: String?,
    val resMsg: String?,
    val outTradeNo: String?,
    val transStatus: Int,
    val channelResCode: String?,
    val channelResMsg: String?,
)
