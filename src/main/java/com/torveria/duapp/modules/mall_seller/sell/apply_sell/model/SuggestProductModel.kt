/*
 * Carries a nullable list of suggested items and a remark, both defaulting to null, on top of
 * BaseListModel, so it can pass between screens as a Parcelable.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import com.torveria.duapp.common.bean.BaseListModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SuggestProductModel(
    var suggestSaleSpuInfos: MutableList<SuggestProductItemModel>? = null,
    var suggestRemark: String? = null
) : BaseListModel(), Parcelable
