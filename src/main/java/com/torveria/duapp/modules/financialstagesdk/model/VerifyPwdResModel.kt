package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Reply of the old withdraw password check: whether it matched and the business number the new
 * password is set under.
 */
data class VerifyPwdResModel(
    val flg: Boolean? = null,
    val bizNo: String? = null
)
