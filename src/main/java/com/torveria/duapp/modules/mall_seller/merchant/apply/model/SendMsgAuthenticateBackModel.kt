/*
 * Immutable result record for an authentication check; every field is nullable except the Boolean
 * passed.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

data class SendMsgAuthenticateBackModel(
    val oriReqNo: String?,
    val certName: String?,
    val certNo: String?,
    val passed: Boolean, //对比结果true通过-false不通过
    val reason: String?
)
