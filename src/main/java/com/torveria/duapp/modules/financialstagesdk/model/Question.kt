/*
 * Pairs a nullable question string with its nullable answer; neither field has a default.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class Question(
    val question: String?,
    val answer: String?
)
