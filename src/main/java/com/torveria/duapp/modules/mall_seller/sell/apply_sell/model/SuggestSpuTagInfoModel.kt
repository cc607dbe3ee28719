/*
 * Holds a tag's text, icon URL, stroke color and text color as nullable strings that all default
 * to null, so an empty tag can be built.
 */
package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SuggestSpuTagInfoModel(
        var tagText:String? = null,
        var iconUrl:String? = null,
        var strokeColor:String? = null,
        var textColor:String? = null
):Parcelable
