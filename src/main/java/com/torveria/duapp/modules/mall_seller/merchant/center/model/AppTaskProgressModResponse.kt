/*
 * Pairs a mutable task id with an optional list of progress nodes, and is Parcelable so it can be
 * passed in Bundles.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppTaskProgressModResponse(
    var taskId: Long?,
    val nodeList: List<AppTaskProgressNodeModResponse>? = null
) : Parcelable
