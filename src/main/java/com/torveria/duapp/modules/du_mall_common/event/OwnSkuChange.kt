/*
 * Immutable record of a change to one SKU, with isAdd giving its direction; Parcelize generates
 * the Parcelable code so it can travel in a Bundle.
 */
package com.torveria.duapp.modules.du_mall_common.event

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * Only skuId and isAdd are required; every other field defaults to null, false or 0.
 */
@IsNotNetModel
@Parcelize
data class OwnSkuChange(
    val skuId                :Long,
    val isAdd                :Boolean,
    val ownKey               :String? = null,
    val isPlatformBuy        :Boolean = false,
    val platformBuyTime      :String? = null,
    val createTime           :Long = 0,
    val createTimeStr        :String? = null,
    val honoraryType         :Int = 0,
    val honoraryTitle        :String? = null,
    val brandTitle           :String? = null,         //品牌名称
    val canEval              :Boolean = false,        //是否可评价
    val orderId              :String? = null
) : Parcelable
