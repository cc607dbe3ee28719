/*
 * Groups sender, receiver and back addresses; only senderAddress is mutable and may be reassigned
 * later.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import com.torveria.duapp.modules.du_mall_common.model.AppointAddressModel

data class AppointAddressDTO(
    var senderAddress: AppointAddressModel?,
    val receiverAddress: AddressDTO?,
    val backAddress: AddressDTO?
)
