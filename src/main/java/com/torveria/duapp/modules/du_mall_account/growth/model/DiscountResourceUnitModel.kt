/*
 * Groups a nullable list of resource slots under an optional title.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountResourceUnitModel(
    val title:String?=null,
    val resources:List<DiscountResourceSlotModel>?=null
)
