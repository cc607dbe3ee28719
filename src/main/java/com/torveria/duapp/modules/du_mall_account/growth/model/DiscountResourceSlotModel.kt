/*
 * One resource slot with a nullable title, subtitle, image and jump URL, all defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountResourceSlotModel(
    val title:String?=null,
    val subTitle:String?=null,
    val image:String?=null,
    val jumpUrl:String?=null
)
