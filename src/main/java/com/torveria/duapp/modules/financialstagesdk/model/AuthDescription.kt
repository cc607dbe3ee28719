/*
 * Carries one authorization description message, which may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class AuthDescription(
    val message: String?
)
