/*
 * Carries an optional mobile number, which is null when none is given.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ChangeAccountMobile(
    val mobile: String? = null,
)
