/*
 * Parcelable value for one good, holding its spu and sku ids; selected defaults to true, both
 * category ids to 0L and tradeChannelType to null.
 */
package com.torveria.duapp.modules.du_mall_common.product

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class MultiGoodInfoModel(
    val spuId: Long,
    val skuId: Long,
    val tradeChannelType: Int? = null,
    val selected: Boolean = true,
    val l1CategoryId: Long = 0L,
    val l2CategoryId: Long = 0L,
) : Parcelable
