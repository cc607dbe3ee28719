/*
 * Parcelable pair of optional recognition items, left and right; each defaults to null, so either
 * side may be missing.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DistinguishCertifiedSecureRecognitionModel(
    val left: DistinguishCertifiedSecureRecognitionItemModel? = null,
    val right: DistinguishCertifiedSecureRecognitionItemModel? = null,
) : Parcelable
