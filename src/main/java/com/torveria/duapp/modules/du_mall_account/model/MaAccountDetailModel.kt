/*
 * Wraps account details and derives Boolean checks from the raw fields; the int flags count only
 * when exactly 1, and the string checks treat null and empty alike.
 */
package com.torveria.duapp.modules.du_mall_account.model

//账户详情
data class MaAccountDetailModel(
    val isSetLoginPassword: Int,//登录密码设置状态 是否设置登录密码： 1是 0否
    var isSetWithdrawPassword: Int,//1:已设置 0:未设置
    var isCertify: Int,//是否通过实人认证：1是，0否
    val bindMobile: String?, // 绑定手机号
    val trueName: String?, // 开户姓名
    var aliPayAccount: String?, // 支付宝账号
    var bankAccountInfo: MaCashBankAccountInfo?, // 银行卡账号信息
    var isOpenQuickPayConf: Int, // 是否开通快捷支付：1是 0否
    val aliPasswordFreePayStatus: Int, //0默认 1签约成功 2签约失败
    val duPayBioPayDTO: MaAccountPaySettingBioModel? = null,
    val bindingUrl: String? = null
) {
    val isBindAliPayAccount: Boolean
        get() = !aliPayAccount.isNullOrEmpty()

    /**
     * False when bankAccountInfo is null or when its cardNo is null or empty.
     */
    val isBindBankAccount: Boolean
        get() = !bankAccountInfo?.cardNo.isNullOrEmpty()

    val isBindMobile: Boolean
        get() = !bindMobile.isNullOrEmpty()

    /**
     * Any value other than 1, such as 2, reads as false.
     */
    val isOpenQuickPay: Boolean
        get() = isOpenQuickPayConf == 1

    val isSetWithdrawPsd: Boolean
        get() = isSetWithdrawPassword == 1


    val isCertified: Boolean
        get() = isCertify == 1

}
