/*
 * Plain, non-Parcelable pair of an optional product name and order number.
 */
package com.torveria.duapp.modules.financialstagesdk.model

data class OrderInfo(
    val productName:String? = null,
    val orderNo:String? = null
)
