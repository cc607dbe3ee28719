/*
 * SMS verification result; both fields stay null until assigned.
 */
package com.torveria.duapp.modules.du_mall_account.model

class MaSmsVerifyResultModel {
    var status: Boolean? = null
    var token: String? = null
}
