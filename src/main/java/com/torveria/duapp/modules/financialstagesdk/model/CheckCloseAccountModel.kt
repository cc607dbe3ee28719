/*
 * Outcome of an account-closing check: a nullable result code and failure reason.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class  CheckCloseAccountModel(
    val checkResult: Int? = null,//检查结果
    val failReason: String? = null //失败原因
)
