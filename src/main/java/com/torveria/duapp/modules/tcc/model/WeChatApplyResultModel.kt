/*
 * Carries an apply result: each String field may be null and defaults to null, but status is a
 * required Int.
 */
package com.torveria.duapp.modules.tcc.model

data class WeChatApplyResultModel(
    val alipayBound: String? = null,
    val applyNo: String? = null,
    val applymentStateDesc: String? = null,
    val rejectReason: String? = null,
    val signDesc: String? = null,
    val signUrl: String? = null,
    val status: Int,
    val statusDesc: String? = null,
    val jumpRouter: String? = null,
)
