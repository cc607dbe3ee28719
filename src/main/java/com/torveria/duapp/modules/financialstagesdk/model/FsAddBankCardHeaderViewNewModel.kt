/*
 * Add-bank-card header data: optional image address and text, both nullable.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FsAddBankCardHeaderViewNewModel(
    //图片地址
    val image: String? = null,
    val text: String? = null
)
