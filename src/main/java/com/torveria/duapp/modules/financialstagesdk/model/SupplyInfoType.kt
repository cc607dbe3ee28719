/*
 * Lists the kinds of supplementary info; SupplyInfoDetailModel compares each key with
 * PersonalInfo.key, and desc is the display text.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class SupplyInfoType (
    val key: String,
    val desc: String,
){
    MONTHLY_INCOME("monthlyIncome", "月收入"),
    CAREER("career", "职业"),
    EDUCATION("education", "学历)"),
    DIRECT_CONTACT("directContact", "直系关系"),
    IN_DIRECT_CONTACT("inDirectContact", "非直系关系"),
    QUICK_PAY_SETTING("quick_pay_setting", "免密支付"),
    ;
}
