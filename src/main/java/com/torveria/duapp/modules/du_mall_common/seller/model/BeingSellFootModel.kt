/*
 * Immutable pair that defaults to showText false and null content when arguments are omitted.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class BeingSellFootModel(val showText : Boolean = false, val content : String? = null)
