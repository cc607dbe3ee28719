/*
 * Holds an address id, name, phone and address text, all nullable.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class SellerAddressBean(
    val addressId: String?,
    val name: String?,
    val tel: String?,
    val address: String?
)
