package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model

//按钮
data class ActionItem(
    val text: String? = null,
    val actionType: String? = null,
    val url: String? = null,
    val alertInfo: AlertInfo? = null
)
