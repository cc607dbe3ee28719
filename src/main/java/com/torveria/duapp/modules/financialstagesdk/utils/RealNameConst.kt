/*
 * Holds enums for real-name verification: business scenes with a numeric id, and verification
 * methods with a business type id and policy name.
 */
package com.torveria.duapp.modules.financialstagesdk.utils

object RealNameConst {

    // 实名校验的业务场景类型
    enum class VerifyPolicy(val typeId: Int, val desc: String) {
        FORGET_TRADE_PSW(1, "忘记交易密码"),
        PRE_MOBILE_UNAVAILABLE(2, "修改手机号-原手机号不可用")
    }

    // 实名校验方式
    enum class RealNameType(val bizTypeId: Int, val desc: String, val policyName: String) {
        SmsAndIdCard(1, "短信+身份证校验", "IDCARD"),
        BankCard(2, "银行卡校验", "BANKCARD"),
        LIVE(3, "刷脸", "FACE");
    }
}
