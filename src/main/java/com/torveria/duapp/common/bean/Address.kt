/*
 * Address node where every field may be null, including the Province children list.
 */
package com.torveria.duapp.common.bean

data class Address(
    val administrativeLevel: Int? = null,
    val children: List<Province>? = null,
    val code: String? = null,
    val name: String? = null,
    val postcode: String? = null
)
