/*
 * A parcelable model of a logo URL, a title, two item lists and a detail object, every field
 * nullable and null by default, with a method that deep-copies it.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.common.helper.json.GsonHelper
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CoAddProductsFloatLayerModel(
    val duLogoUrl: String? = null,
    val title: String? = null,
    val introductionList: List<CoIntroductionModel>? = null,
    val additionItemGroupList: List<CoAddBuyMainProductItemModel>? = null,
    val detailInfo: CoAddDetailInfoModel? = null
) : Parcelable {
    /**
     * Copies by writing this object to JSON and parsing it back, so the lists and nested models in
     * the result are new objects not shared with this one; a null parse gives null.
     */
    fun deepCopy(): CoAddProductsFloatLayerModel? {
        return GsonHelper.fromJson(
            GsonHelper.toJson(this),
            CoAddProductsFloatLayerModel::class.java,
            "GsonHelper_fromJson"
        ) as CoAddProductsFloatLayerModel?
    }
}
