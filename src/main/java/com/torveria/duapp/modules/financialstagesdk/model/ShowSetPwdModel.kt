/*
 * Holds whether to show password setup, plus an optional token.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ShowSetPwdModel(val showSetPwd: Boolean,val token: String? = null)
