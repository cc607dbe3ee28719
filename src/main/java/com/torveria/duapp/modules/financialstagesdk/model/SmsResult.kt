/*
 * Wraps one masked mobile string, which is null when not supplied.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class SmsResult(
    val maskMobile: String? = null
)
