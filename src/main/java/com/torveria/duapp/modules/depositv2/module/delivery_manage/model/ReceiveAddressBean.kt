/*
 * Carries a name, phone number and address, all nullable.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.model

data class ReceiveAddressBean(
    val name: String?,
    val tel: String?,
    val address: String?
)
