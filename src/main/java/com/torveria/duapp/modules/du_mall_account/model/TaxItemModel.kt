/*
 * One tax row: a Long amount, an optional title, a showTip flag that defaults to false and an
 * optional BoxTipModel.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class TaxItemModel(
    val amount: Long = 0,
    val title: String? = null,
    val showTip: Boolean = false,
    val boxTip: BoxTipModel? = null
)
