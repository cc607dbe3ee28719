/*
 * Pairs a show flag, default false, with optional dialog content.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MallCashExtractPopModel(
    val show: Boolean = false, //是否显示弹框提示
    val popup: MallCashExtractDialogModel? = null,
)
