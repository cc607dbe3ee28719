/*
 * Parcelable benefit record labeled by type, optionally carrying information points and a free
 * purchase offer.
 */
package com.torveria.duapp.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitInfoModel(
    val type: String? = null,
    val informationPoints: InformationPointsModel? = null,
    val freePurchase: FreePurchase? = null
) : Parcelable
