/*
 * Holds only an optional masked mobile number string.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.model

data class StagesSecretFreeSmsSendModel(
    val maskMobile: String? = null,
)
