/*
 * Optional countdown time, percent, title and description for an apply result; each field defaults
 * to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ApplyResultCountingDescModel(
    val countDownTime: Long? = null,
    val countDownPercent: Int? = null,
    val countDownTitle: String? = null,
    val countDownDesc: String? = null
)
