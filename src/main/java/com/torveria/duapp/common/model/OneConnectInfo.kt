/*
 * Mutable value holder; cost and turn default to -1, success to false.
 */
package com.torveria.duapp.common.model

data class OneConnectInfo(
        var cost: Long = -1,
        var isSuccess: Boolean = false,
        var turn: Int = -1,
        var ip: String? = "",
)
