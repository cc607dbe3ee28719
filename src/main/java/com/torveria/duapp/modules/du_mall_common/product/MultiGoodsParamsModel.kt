/*
 * Parcelable bundle for a multi-goods request: source strings, title, an extras string and a list
 * of MultiGoodInfoModel entries.
 */
package com.torveria.duapp.modules.du_mall_common.product

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so calling the constructor with no arguments gives accessSource 2 and
 * an empty goods list.
 */
@IsNotNetModel
@Parcelize
data class MultiGoodsParamsModel(
    val pageSource: String? = null,
    val sceneSource: String? = null,
    val accessSource: Int = 2,
    val title: String? = null,
    val pageExtras: String? = null,
    val goods: List<MultiGoodInfoModel> = emptyList()
) : Parcelable {
    companion object
}
