package com.torveria.duapp.modules.du_mall_common.model.seller

/**
 * @param needAlert 是否需要弹窗
 * @param buttonCancel 取消按钮
 * @param buttonConfirm 确定按钮
 * @param redirectUrl 跳转链接
 */
data class ReturnFreightAbility(
    val needAlert: Boolean = false,
    val info: String? = null,
    val buttonCancel: String? = null,
    val buttonConfirm: String? = null,
    val redirectUrl: String? = null
)
