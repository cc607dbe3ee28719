/*
 * Parcelable fee breakdown that pairs a title with itemized RetrieveFee entries and a separate
 * total; every field is nullable and defaults to null.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable

import com.torveria.duapp.modules.depositv2.module.outwarehouse.model.RetrieveFee

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtraFeeDetail(
    val title: String? = null,
    val feeList: List<RetrieveFee>? = null,
    val totalFee       : RetrieveFee? = null

) : Parcelable
