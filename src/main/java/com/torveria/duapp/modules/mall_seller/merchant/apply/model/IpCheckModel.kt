/*
 * Data pair of an integer code and an optional description.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

data class IpCheckModel(
    val code:Int,
    val desc:String?
)
