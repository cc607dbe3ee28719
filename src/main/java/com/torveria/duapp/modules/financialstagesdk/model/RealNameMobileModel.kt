package com.torveria.duapp.modules.financialstagesdk.model

/**
 * @param mobile 手机号
 */
data class RealNameMobileModel(
    val mobile: String? = null,
    val desc: String? = null
)
