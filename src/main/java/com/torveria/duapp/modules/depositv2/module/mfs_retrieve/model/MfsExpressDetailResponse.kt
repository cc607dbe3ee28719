/*
 * Carries optional express-delivery texts, original and discounted price strings and a recommended
 * pay type, each defaulting to null.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.model

import android.os.Parcelable
import com.torveria.duapp.modules.depositv2.module.recaption.model.RecommendExpressPayType
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from these constructor properties.
 */
@Parcelize
data class MfsExpressDetailResponse(
    val title: String? = null,
    val forecastText: String? = null,
    val expressDesc: String? = null,
    val originExpressPrice: String? = null,
    val discountExpressPrice: String? = null,
    val tips: String? = null,
    val recommendExpressPayType: RecommendExpressPayType? = null,
):Parcelable
