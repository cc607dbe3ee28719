package com.torveria.duapp.modules.financialstagesdk.model

/**
 * The user's basic identity shown on an apply node.
 */
data class UserBasicInfo(
    val name: String? = null,
    val certNo: String? = null
)
