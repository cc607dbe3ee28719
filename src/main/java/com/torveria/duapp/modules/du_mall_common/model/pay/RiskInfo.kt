/*
 * Parcelable holder of four optional strings, each defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RiskInfo(
    val leftTitle: String? = null,
    val rightTips: String? = null,
    val rightButton: String? = null,
    val jumpRouter: String? = null,
) : Parcelable
