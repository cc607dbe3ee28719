/*
 * Holds one address row. selected, addressDesc and disabledSuffix are mutable and are read when
 * the row binds.
 */
package com.torveria.duapp.common.helper.address.adapter.model

data class AddressSelectAddressModel(
    val address: String,
    val code: String,
    var selected: Boolean = false,
    var addressDesc: String? = null,
    var disabledSuffix: String? = null,
    val addressType: String? = null,
    val countryCode: String? = null
)
