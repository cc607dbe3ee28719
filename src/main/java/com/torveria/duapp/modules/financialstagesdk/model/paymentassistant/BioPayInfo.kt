/*
 * Carries the state and display texts of a biometric payment option, including the title, content
 * and two button labels of a close dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.model.paymentassistant

/**
 * Omitted flags default to false and omitted texts to null.
 */
data class BioPayInfo(
    val open: Boolean? = false, // 生物支付是否开通
    val disableStatus: Boolean? = false, // 是否不支持开通 true-不支持；false-可支持
    val bioPayTypeName: String? = null,//  生物支付名称，如人脸/指纹中哪一个
    val descContent: String? = null,//  描述文案
    val tipsTitle: String? = null, // tips标题
    val tipsContent: String? = null,// tips文案
    val closeWindowTitle: String? = null,//  弹窗标题
    val closeWindowContent: String? = null,//  弹窗文案
    val closeWindowLeftButtonContent: String? = null,//  左按钮文案
    val closeWindowRightButtonContent: String? = null,//  右按钮文案
)
