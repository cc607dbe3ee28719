/*
 * Plain holder of a nullable orderNo and a payTypeId defaulting to 0, not Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.mall

data class PositOrderCreateModel(
    val orderNo: String? = null,
    val payTypeId: Int = 0
)
