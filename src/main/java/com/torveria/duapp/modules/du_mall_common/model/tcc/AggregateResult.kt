package com.torveria.duapp.modules.du_mall_common.model.tcc

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The outcome of an aggregate collection account application, handed to the result page ("result"). status is a TccAggregateStatus value. */
@Parcelize
data class AggregateResult(
    val status: String? = null,
    val desc: String? = null,
    val tips: String? = null
) : Parcelable
