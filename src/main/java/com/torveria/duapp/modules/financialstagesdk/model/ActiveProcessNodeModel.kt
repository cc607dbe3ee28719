/*
 * Carries an optional bind card id and target page string, each defaulting to null.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class ActiveProcessNodeModel(
    val bindCardId: String? = null,
    val toPage: String? = null
)
