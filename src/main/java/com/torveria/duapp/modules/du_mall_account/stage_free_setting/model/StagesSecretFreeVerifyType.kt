/*
 * Holds two optional strings, verifyType and maskMobile, each defaulting to null when omitted.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.model

data class StagesSecretFreeVerifyType(
    val verifyType: String? = null,
    val maskMobile: String? = null
)
