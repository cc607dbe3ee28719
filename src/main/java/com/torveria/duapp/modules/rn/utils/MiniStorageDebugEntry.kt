/*
 * Pairs a storage key with a nullable string preview; equality compares both fields.
 */
package com.torveria.duapp.modules.rn.utils

data class MiniStorageDebugEntry(
    val key: String,
    val stringPreview: String?,
)
