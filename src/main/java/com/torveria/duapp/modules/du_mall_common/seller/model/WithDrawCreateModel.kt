/*
 * Pairs an integer status with an optional withdrawNo string and is not Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class WithDrawCreateModel(
    val status: Int,
    val withdrawNo: String?,
)
