/*
 * Carries three nullable text fields that default to empty strings, as a Parcelable data class.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class AlgRecReasonModel(
    val recReasonType: String? = "",
    val recReasonId: String? = "",
    val recReasonTitle:String? = "",
):Parcelable
