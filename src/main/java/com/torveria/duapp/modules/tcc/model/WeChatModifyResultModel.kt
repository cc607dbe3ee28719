/*
 * Holds a modify result; here status is a nullable String, not an Int.
 */
package com.torveria.duapp.modules.tcc.model

data class WeChatModifyResultModel(
    val status: String? = null,
    val statusDesc: String? = null,
    val desc: String? = null,
)
