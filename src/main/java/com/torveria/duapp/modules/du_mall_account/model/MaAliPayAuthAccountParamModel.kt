/*
 * Carries an optional return URL and set-account log id, both null by default.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MaAliPayAuthAccountParamModel(
    val returnUrl: String? = null,
    val setAccountLogId: Long? = null
)
