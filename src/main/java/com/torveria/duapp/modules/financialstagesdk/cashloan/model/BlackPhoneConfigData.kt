/*
 * Wraps a nullable list of BlackPhoneConfig entries that defaults to null rather than empty.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.model

data class BlackPhoneConfigData(
    val blackList: List<BlackPhoneConfig>? = null
)
