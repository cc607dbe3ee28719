/*
 * Pairs two optional titles with a recommended amount and a list of available amounts, all
 * defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class PasswordFreePaymentInfoModel (
    val personalPageCheckboxTitle: String? = null,
    val personalPageFloatLayerTitle: String? = null,
    val recommendAmount: RecommendAmountModel? = null,
    val availableAmountList: List<RecommendAmountModel>? = null
)
