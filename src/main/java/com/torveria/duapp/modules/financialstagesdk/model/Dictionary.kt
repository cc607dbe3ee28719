package com.torveria.duapp.modules.financialstagesdk.model

/**
 * One option of a server dictionary (career, income, education, contact relation): the code that
 * is sent back and the text that is shown.
 */
data class Dictionary(
    val code: String? = null,
    val desc: String? = null
)
