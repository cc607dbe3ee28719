/*
 * Holds a nullable title and a nullable list of benefit strings, made Parcelable for passing
 * between Android components.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecommendBidding95BenefitModel(
    val title: String?,
    val benefitList: List<String>?
) : Parcelable
