/*
 * Account-bind result holding a status, prompt text and error tip text.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateAccountBind(
    val status: String? = null, //状态
    val desc: String? = null,   //提示文案
    val tips: String? = null,   //提示错误文案
)
