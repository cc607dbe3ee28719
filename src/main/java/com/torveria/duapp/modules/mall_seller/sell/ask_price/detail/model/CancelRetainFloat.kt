/*
 * Parcelable float data with a title, content, wait and cancel button labels and an integer wait
 * time, all nullable and defaulting to null.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CancelRetainFloat(
    val floatTitle: String? = null,
    val floatContent: FloatContentInfo? = null,
    val waitButtonText: String? = null,
    val cancelButtonText: String? = null,
    val cancelWaitTime: Int? = null
) : Parcelable {

}
