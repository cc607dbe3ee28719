/*
 * Holds two optional alert objects alongside a retrieve id, an optional retrieve number and a
 * rotation count.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable writing and reading code.
 */
@Parcelize
data class RecaptionApplyModel(
    var consignBalanceAlert: ConsignBalanceAlert?,
    var jfValidateAlert: JfValidateAlert?,
    var retrieveId: Long,
    var rotationTimes: Int,
    var retrieveNo: String?
) : Parcelable
