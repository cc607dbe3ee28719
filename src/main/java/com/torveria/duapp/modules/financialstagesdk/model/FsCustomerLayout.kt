/*
 * Carries an optional icon string and URL string, each defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FsCustomerLayout (
    val customerIcon: String? = null,
    val customerUrl: String? = null
)
