/*
 * Carries two optional after-sales highlight tags and is Parcelable, so it can travel inside a
 * Bundle.
 */
package com.torveria.duapp.modules.du_mall_common.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AsExpressionModel(
    // 售后权益突出表达
    val afterSalesRightsTag: String?,
    // 换新权益突出表达
    val exchangeRightsTag: String?
) : Parcelable
