/*
 * Pairs an optional label with an arrow flag that defaults to true.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class ConsumerTag(
        val label: String? = null,
        val upArrow: Boolean = true
)
