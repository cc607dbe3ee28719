package com.torveria.duapp.modules.tcc.model

/** One replaced Alipay account: when and which account. */
data class ReplaceRecordModel(
    val applyDate: String? = null,
    val alipayAccount: String? = null
)
