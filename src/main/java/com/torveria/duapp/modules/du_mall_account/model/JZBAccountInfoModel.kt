/*
 * Sub-account fields default to empty strings; bankInfo is mutable and starts null.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class JZBAccountInfoModel(
    val subAcctNo: String? = "", // 子户号
    val subAcctName: String? = "", // 子户名称
    val subAcctUnpNo: String? = "",// 子户银行编号
    var bankInfo: MaBankInfoModel? = null,

    ) {
}
