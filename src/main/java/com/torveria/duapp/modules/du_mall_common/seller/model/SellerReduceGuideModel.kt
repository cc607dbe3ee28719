/*
 * Immutable, Parcelable record (Parcel code generated by @Parcelize) holding nullable spu and sku
 * ids, a float title, content list, link URL and text, activity price and order buttons.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.OrderButtonModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellerReduceGuideModel(
    val spuId: Long?,
    val skuId: Long?,
    val floatTitle: String?,
    val floatContentList: List<FloatContentModel>?,
    val floatUrl: String?,
    val floatUrlText: String?,
    val activityPrice: Long?,
    val buttonList: List<OrderButtonModel>?,
): Parcelable
