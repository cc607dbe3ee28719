package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A main product of the add-products float layer with the products that can be added to it.
 * index and selected are set by the dialog.
 */
@Parcelize
data class CoAddBuyMainProductItemModel(
    val title: String? = null,
    val imgUrl: String? = null,
    val additionSkuInfoList: List<CoAdditionProductModel>? = null,
    var index: Int = 0,
    var selected: Boolean = false
) : Parcelable
