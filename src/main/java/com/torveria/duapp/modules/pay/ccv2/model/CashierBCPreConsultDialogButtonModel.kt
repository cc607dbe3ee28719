package com.torveria.duapp.modules.pay.ccv2.model

/**
 * 预咨询弹窗按钮 data model
 * @param buttonTitle 按钮展示文案
 * @param jumpUrl 按钮跳转 url
 */
data class CashierBCPreConsultDialogButtonModel(
    val buttonTitle: String? = null,
    val jumpUrl: String? = null
)
