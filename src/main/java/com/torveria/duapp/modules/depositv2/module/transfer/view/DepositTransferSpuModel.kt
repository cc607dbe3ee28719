/*
 * Holds a product's article number, image URL and name, each nullable with a null default.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

data class DepositTransferSpuModel(
    val articleNumber: String? = null,
    val productImgUrl: String? = null,
    val productName: String? = null,
)
