package com.torveria.duapp.modules.tcc.model

/**
 * @ClassName AggregateAlipayModel
 * @Description 支付宝账号
 */
data class AggregateAlipayModel (
    val title: String? = null,
    var content: String? = null,
    val hint: String? = null
)
