/*
 * Pairs an optional Notify with an optional list of user addresses.
 */
package com.torveria.duapp.modules.du_mall_address.model

import com.torveria.model.UsersAddressModel

data class OrderAddressModel(
    val notify: Notify? = null,
    val list: List<UsersAddressModel>? = null
)
