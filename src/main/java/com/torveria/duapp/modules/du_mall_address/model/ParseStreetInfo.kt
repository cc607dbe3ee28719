/*
 * Holds a parsed street name, its code and a same flag.
 */
package com.torveria.duapp.modules.du_mall_address.model

data class ParseStreetInfo(
    val street: String? = null,
    val streetCode: String? = null,
    val same: Boolean? = null
)
