/*
 * Bundles one nullable Address with its language and version, all optional.
 */
package com.torveria.duapp.common.bean

data class AddressModel(
    val address: Address? = null,
    val lang: String? = null,
    val version: Int? = null
)
