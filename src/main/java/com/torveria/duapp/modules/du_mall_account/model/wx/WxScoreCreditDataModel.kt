/*
 * Immutable holder for credit display values; all fields are nullable, with isWxSign defaulting to
 * false and repayMoney to 0.
 */
package com.torveria.duapp.modules.du_mall_account.model.wx

data class WxScoreCreditDataModel(

    val isWxSign: Boolean? = false,
    val advTitle: String? = null,
    val wxCreditIcon: String? = null,
    val wxCreditName: String? = null,
    val advImageUrl: String? = null,
    val openButtonTitle: String? = null,
    val reapyMoneyTitle: String? = null,
    val repayMoney: Long? = 0,
    val orderCount: String? = null,
    val creditOpenedTitle: String? = null
)
