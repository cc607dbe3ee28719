/*
 * Province entry with code, name, postcode and child cities, every field nullable.
 */
package com.torveria.duapp.common.bean

data class Province(
    val administrativeLevel: Int? = null,
    val children: List<City>? = null,
    val code: String? = null,
    val name: String? = null,
    val postcode: String? = null
)
