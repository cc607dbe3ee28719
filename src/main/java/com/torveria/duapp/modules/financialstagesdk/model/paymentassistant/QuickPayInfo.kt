package com.torveria.duapp.modules.financialstagesdk.model.paymentassistant

/**
 * enableOpen defaults to true while open and disableStatus default to false. All three can still
 * be null.
 */
data class QuickPayInfo(
    val open: Boolean? = false, // 秒验是否开通
    val disableStatus: Boolean? = false, // 是否不支持开通 true-不支持；false-可支持
    val enableOpen: Boolean? = true,// 是否可开通；不可开通时展示去使用按钮
    val statusText: String? = null,//  状态描述文案, e.g.已开通/开通后仅付款验证身份更快捷
    val productName: String? = null,//  信用产品名称
    val subTitle: String? = null,//  第二主标题, e.g.开通后支付宝消费场景快速认证
    val buttonTitle: String? = null,//  主按钮标题
)
