package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** Detail page of the add-products float layer (CoAddProductsFloatLayerModel.detailInfo), opened in a web dialog from the tips. */
@Parcelize
data class CoAddDetailInfoModel(
    val title: String? = null,
    val url: String? = null
) : Parcelable
