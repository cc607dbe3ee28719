/*
 * Pairs a response with an info model in one Parcelable; either may stay null.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductDetailEvaluateModel(
    var response: ProductDetailEvaluateResponseModel? = null,
    var infoModel: ProductDetailEvaluateInfoModel? = null
) : Parcelable
