package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

/**
 * 错误的地址页 设置按钮
 */
data class DepositWrongDeliverySettingModel(
    val cancelButtonText: String? = null,
    val content: String? = null,
    val isPopup: Boolean = false,
    val settingButtonText: String? = null,
    val title: String? = null
)
