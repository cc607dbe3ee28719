/*
 * Pairs an optional property description with optional price info; @Parcelize generates its
 * Parcelable code.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PdCommonPhotoModel(
    val propertyDesc: String? = null,
    val price: PdCommonPriceInfo? = null
) : Parcelable
