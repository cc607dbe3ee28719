/*
 * Groups nullable charged-weight text fields and a nested linked-text object with a non-null
 * showTextForTips flag.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class ChargedWeight(
    val text: String?,
    val chargedWeightValue: String?,
    val tipsTextForChargedWeight: String?,
    val linkedTextForChargedWeight: LinkedTextForChargedWeight?,
    val showTextForTips: Boolean
)
