/*
 * Immutable apply result in which transChannel has no default, so every construction must pass it.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class CreditApplyModel(
    val status: String? = null,
    val processNode: String? = null,
    val transChannel:Boolean,
    val transSource: String? = null,
)
