/*
 * Matches the period-begin model field for field: title, mutable content, hint.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregatePeriodEndModel(
    val title: String? = null,
    var content: String? = null,
    val hint: String? = null,
)
