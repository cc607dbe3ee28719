/*
 * Pairs a list of bill entries with a lastId; both may be null.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class AccountBillModel(
    val accountBillList: List<AccountBillListItemModel>? = null,
    val lastId: String? = null
)
