package com.torveria.duapp.common.bean

/**
 * A city of the address tree (under a Province); its children are the levels below it, in the same
 * shape. Every field defaults to null.
 */
data class City(
    val administrativeLevel: Int? = null,
    val children: List<City>? = null,
    val code: String? = null,
    val name: String? = null,
    val postcode: String? = null
)
