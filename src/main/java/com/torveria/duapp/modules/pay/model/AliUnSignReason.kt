/*
 * Holds one reason option; text is the only var property, so it can be set after construction.
 */
package com.torveria.duapp.modules.pay.model

data class AliUnSignReason(
    val id: Long = 0L,
    val context: String? = null,
    val isSupportText: Boolean = false,
    val isCheck: Boolean = false,
    var text: String? = null
)
