/*
 * Carries the scene inputs the edit strategies read; type picks branches in the base strategy, and
 * addressModel may be null.
 */
package com.torveria.duapp.modules.du_mall_address.strategy

import com.torveria.model.UsersAddressModel

data class AddressEditSceneParams(
    val type: Int,
    val isDeposit: Int,
    val isInsure: Boolean,
    val from: Int,
    val pageType: Int,
    @JvmField val addressModel: UsersAddressModel?,
    val isSelectAddress: Boolean,
    val shouldDelayClose: Boolean
)
