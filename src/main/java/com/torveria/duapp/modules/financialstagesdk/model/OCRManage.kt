/*
 * Carries an OCR validity flag, a message and account-info red-point data.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class OCRManage(
    val effective: Boolean? = false,  /*true 有效 false无效*/
    val msg: String? = null,
    val accountInfoRedPoint: FsAccountInfoRedPointModel? = null
)
