/*
 * Parcelable product image lists, plus an integer flag for whether color-block images are
 * supported.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmSpuImageModel(
    val images: List<PmImageItemModel>? = null,//商品图片
    val colorBlockImages: List<PmColorBlockImageItemModel>? = null,//配色试色图片
    val supportColorBlock: Int = 0
) :
    Parcelable {
    /**
     * Only exactly 1 means supported; the default 0 and any other value mean not supported.
     */
    fun isSupportColorBlock(): Boolean {
        return supportColorBlock == 1
    }
}
