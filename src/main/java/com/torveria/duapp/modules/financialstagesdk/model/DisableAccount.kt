package com.torveria.duapp.modules.financialstagesdk.model

/**
 * Account disable entry of the settings page; enable tells whether the account is disabled.
 */
data class DisableAccount(
    val enable: Boolean? = null
)
