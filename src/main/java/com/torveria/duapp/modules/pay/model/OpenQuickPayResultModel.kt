/*
 * Holds three nullable strings for a quick-pay result, all defaulting to null.
 */
package com.torveria.duapp.modules.pay.model

data class OpenQuickPayResultModel(
    val confId: String? = null,
    val resContent: String? = null,
    val resDescribe: String? = null
)
