/*
 * Parcelable holder pairing an optional IdentifyOptionalModel with mutable showBorder and addMore
 * flags, both false by default.
 */
package com.torveria.duapp.modules.mall_seller.merchant.camera.model

import android.os.Parcelable
import com.torveria.duapp.common.bean.IdentifyOptionalModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PhotoOptionalModel(
    val model: IdentifyOptionalModel? = null,
    var showBorder: Boolean = false,
    var addMore: Boolean = false
) : Parcelable
