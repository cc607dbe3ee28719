/*
 * Pairs a seller address and a receive address; either may be null and must be checked separately.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.ReceiveAddressBean
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.SellerAddressBean

data class DeliveryDetailAddressModel(
    val sellerAddress: SellerAddressBean?,
    val receiveAddress: ReceiveAddressBean?,
)
