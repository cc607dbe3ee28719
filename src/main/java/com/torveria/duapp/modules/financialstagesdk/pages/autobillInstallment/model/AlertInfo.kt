package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

//弹窗信息
data class AlertInfo(
    val titleText: String? = null,
    val textDetail: String? = null,
    val leftButtonTitle: String? = null,
    val rightButtonTitle: String? = null
)
