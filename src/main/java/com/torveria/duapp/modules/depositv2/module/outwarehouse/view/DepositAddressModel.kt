/*
 * Holds the address, business type and number, express number, edit-address status and shipping
 * tip that DepositDetailAddressView reads to draw the card and handle changes.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.view

import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.EditAddressStatusModel
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.model.OrderAddressModel

@IsNotNetModel
data class DepositAddressModel(
    val address: OrderAddressModel? = null,
    val bizType: String? = null,
    val bizNo: String? = null,
    val expressNo: String? = null,
    val editAddressStatus: EditAddressStatusModel? = null,
    val expressTip: String? = null
)
