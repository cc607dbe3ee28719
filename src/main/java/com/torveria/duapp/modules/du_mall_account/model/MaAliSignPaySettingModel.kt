/*
 * Wraps a nullable list of sign-pay statuses, null by default.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MaAliSignPaySettingModel(
    val signPayStatusList: List<MaSignPayStatus>? = null
)
