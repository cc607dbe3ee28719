/*
 * Holds a tips text and a pending-page URL for a distribution result; both fields are nullable,
 * default to null, and the class is Parcelable.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DistributionResultModel(
    val tips: String? = null,
    val distributionCenterPendingPageUrl: String? = null
) : Parcelable
