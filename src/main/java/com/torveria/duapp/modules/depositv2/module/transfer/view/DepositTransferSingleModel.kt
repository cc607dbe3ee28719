/*
 * Describes one transfer by allocation number, status text, SKU and quantity; with no arguments
 * every field is null and the quantity is zero.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import com.torveria.duapp.modules.depositv2.module.transfer.model.ProductModel

data class DepositTransferSingleModel(
        val allocationNo: String? = null,
        val statusDesc: String? = null,
        val transferSku: ProductModel? = null,
        val totalQuantity: Int = 0,

        )
