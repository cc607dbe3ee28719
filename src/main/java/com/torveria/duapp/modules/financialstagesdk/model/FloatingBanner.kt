/*
 * Floating banner data: message, icon list, amount text and type, all nullable.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class FloatingBanner(
    val message: String? = null,
    val icon: List<String>? = null,
    val availableAmount: String? = null,
    val unitText: String? = null,
    val floatingBannerType: String? = null,
)
