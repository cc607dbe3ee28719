/*
 * Wraps one optional text value, null by default, compared by value.
 */
package com.torveria.duapp.modules.tcc.model

data class AggregateBindBankcardTipsModel(
    val text: String? = null
)
