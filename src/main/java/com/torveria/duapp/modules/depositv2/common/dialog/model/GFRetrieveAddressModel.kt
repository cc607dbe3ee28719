/*
 * Describes one address by its detail text, user address id, name and masked mobile number, all
 * nullable.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.model

data class GFRetrieveAddressModel(
    val detailAddress: String?,
    val userAddressId: Long?,
    val name: String?,
    val maskMobile: String?
)
