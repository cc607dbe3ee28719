package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 补充资料类型
 */
enum class AddInfoType(val key: String, val desc: String) {
    //月收入
    MONTHLY_INCOME("monthlyIncome", "月收入"),
    //职业
    CAREER("career","职业"),
    //学历
    EDUCATION("education", "学历)"),
    //直系关系
    DIRECT_CONTACT("directContract", "直系关系"),
    //非直系关系
    IN_DIRECT_CONTACT("inDirectContract", "非直系关系");
}
