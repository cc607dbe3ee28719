/*
 * Holds optional article number, image URL and product name, all null by default.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

data class DepositAdjustOwnerSpuModel(
    val articleNumber: String? = null,
    val productImgUrl: String? = null,
    val productName: String? = null
)
