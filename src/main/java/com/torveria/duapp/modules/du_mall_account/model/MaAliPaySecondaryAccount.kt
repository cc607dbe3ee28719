/*
 * Holds settlement way, account and bank info; isBindBankAccount is true only when settleWay
 * equals BANK_CARD exactly.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MaAliPaySecondaryAccount(
    val settleWay:String?="",
    var settleAccount:String? = "",
    val bankInfo: MaBankInfoModel? = null
){
    fun isBindBankAccount() = settleWay == "BANK_CARD"
}
