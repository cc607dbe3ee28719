/*
 * Wraps an optional RecommendAmountModel as the amount to confirm, null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class PasswordFreeConfirmInfoModel (
    val confirmAmount: RecommendAmountModel? = null
)
