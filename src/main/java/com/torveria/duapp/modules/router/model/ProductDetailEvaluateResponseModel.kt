/*
 * Carries response text and an integer code, defaulting to zero, as a Parcelable.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductDetailEvaluateResponseModel(
    var responseJson: String = "",
    var responseCode: Int = 0
) : Parcelable
