/*
 * Wraps one nullable sign parameter string, null when not given.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MaAliPaySignParamModel(
    val signParam: String? = null
)
