/*
 * Pairs an optional quota with a mutable selection flag that starts false.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.model

data class StagesSecretFreePaymentLimitModel(
    val quota: QuotaModel? = null,
    var isSelected: Boolean = false
)
