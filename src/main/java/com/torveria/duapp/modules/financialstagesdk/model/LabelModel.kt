/*
 * Pairs an optional text with an optional url, both null by default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class LabelModel(
    val text: String? = null,
    val url: String? = null
)
