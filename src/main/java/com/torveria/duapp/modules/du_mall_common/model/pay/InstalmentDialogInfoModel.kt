package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * 分期弹窗信息
 */
data class InstalmentDialogInfoModel(
    // 商品名称
    val productName: String? = null,
    // 不弹窗的时候确认信息
    val noDialogConfirmMsg: String? = null,
    // 不弹窗的时候确认按钮文案
    val noDialogConfirmButton: String? = null,
)
