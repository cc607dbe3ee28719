/*
 * Boolean result with optional reject words; defaults are false and null.
 */
package com.torveria.duapp.modules.du_mall_common.model

data class LetterTxtCheckModel(
    val result: Boolean = false,
    val rejectWords: String? = null
)
