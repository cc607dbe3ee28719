/*
 * Holds an optional device model and version, both defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.model

data class BlackPhoneConfig(
    val deviceModel: String? = null,
    val deviceVersion: String? = null
)
