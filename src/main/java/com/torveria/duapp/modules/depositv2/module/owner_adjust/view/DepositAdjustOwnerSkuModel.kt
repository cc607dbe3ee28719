/*
 * Pairs one SkuModel with a mutable integer status for the owner-adjust view.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

import com.torveria.duapp.modules.depositv2.module.owner_adjust.model.SkuModel

data class DepositAdjustOwnerSkuModel(
    var sku: SkuModel,
    var status: Int
)
