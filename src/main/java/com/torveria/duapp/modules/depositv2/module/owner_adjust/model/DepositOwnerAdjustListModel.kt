/*
 * Holds one page of DepositOwnerAdjustItemModel entries; the list may be null.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.model

data class DepositOwnerAdjustListModel(
    var lastId: String? = null,
    var list: List<DepositOwnerAdjustItemModel>? = null,
    var limit: Int = 0,
    var total: Int = 0
)
