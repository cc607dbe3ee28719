/*
 * Pairs an untyped close-account value with optional DisableAccount details; both default to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AccountManage(
    val closeAccount: Any? = null,
    val disableAccount: DisableAccount? = null
)
