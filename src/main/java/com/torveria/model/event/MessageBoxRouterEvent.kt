/*
 * Holds one box code that defaults to empty; JvmOverloads gives Java callers a no-argument
 * constructor.
 */
package com.torveria.model.event

data class MessageBoxRouterEvent @JvmOverloads constructor(
    val boxCode: String = ""
)
