/*
 * Holds the login token, the main account and the trusted sub-account list.
 */
package com.torveria.duapp.common.model

/**
 * 登录接口获取用户信息及多账号处理信息
 */
data class LoginAccountInfo(
    val silentToken: String? = "", //协同登录返回token
    val account: AccountUserInfo? = null, //主账号用户信息
    val riskTrustAccountList: List<AccountUserInfo>? = null, //风控信任子账号列表信息
    val abValues: String? = "" //信任阶梯降级分流具体实验
) {
    /**
     * True only for a non-null list with at least one entry, so null and empty both give false.
     */
    fun riskTrustIsEnable(): Boolean {
        return !(this.riskTrustAccountList == null || this.riskTrustAccountList.isEmpty())
    }
}
