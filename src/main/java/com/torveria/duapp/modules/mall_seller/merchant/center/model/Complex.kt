/*
 * Carries the complex score title, score text and link as nullable strings that can be parceled.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * All three default to null, so callers may pass any subset by name.
 */
@Parcelize
data class Complex (
        val complexScoreTitleText: String? = null,
        val complexUrl: String? = null,
        val complexScoreText: String? = null
):Parcelable
