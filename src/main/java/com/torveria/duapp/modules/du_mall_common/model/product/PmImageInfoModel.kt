/*
 * Parcelable holder for an image layout type code and optional SPU image data.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PmImageInfoModel(
    val imageLayoutType: Int = 0,
    val spuImage: PmSpuImageModel? = null,
) : Parcelable
