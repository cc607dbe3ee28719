/*
 * Pairs an agreement's name with its URL; either may be null.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.model

data class AgreementDetail(
    val agreementName: String? = null,
    val agreementUrl: String? = null,
)
