/*
 * Sign-page data: reqNo defaults to null; the other two need explicit values.
 */
package com.torveria.duapp.modules.pay.model

data class QuickBindUrlModel(
    val reqNo: String? = null,
    val pageSignParam: String?,//signParam
    val pageSignJumpUrl: String?//签约链接
)
