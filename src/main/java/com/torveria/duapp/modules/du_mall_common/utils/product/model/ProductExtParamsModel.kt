/*
 * Parcelable carrier for two nullable strings: coupon token and growth source.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductExtParamsModel(val couponToken: String?, val growthSource: String?):Parcelable
