/*
 * Data event holding a single box code; its empty default allows construction with no arguments.
 */
package com.torveria.model.event

data class MsgBoxItemRemoveEvent @JvmOverloads constructor(val boxCode: String = "")
