package com.torveria.duapp.modules.financialstagesdk.model

/**
 * 底部按钮 model
 */
data class RepayBtn(
    val title: String? = null,
    val subTitle: String? = null,
    val tipTitle: String? = null,
    val entranceTitle: String? = null,
    val billStatus: String? = null
)
