package com.torveria.duapp.modules.du_mall_account.model

/**
 * 微信支付后开通免密支付信息
 */
data class WXPayAfterUseModel(
    val prompt: Boolean? = false, // 是否显示开通弹框
    val buttonTitle: String? = null, // 按钮文案
    val aliSign: Boolean? = false, // 微信头签约支付宝头
    val wxSign: Boolean? = false, // 微信头签约微信头
    val show: Boolean? = false, // 按钮按钮是否显示
    val sign: Boolean? = false // 是否签约
)
