package com.torveria.duapp.common.helper.address.model

/**
 * The address levels, from the top down; each level's items carry its name as addressType.
 */
object AddressType {
    val orderedTypes: List<String> = listOf("country", "province", "city", "district", "street")
}
