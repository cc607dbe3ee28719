package com.torveria.duapp.modules.depositv2.module.inwarehouse.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * These nullable fields have no defaults, so every constructor call passes all four.
 */
@Parcelize
data class DepositServiceProgressInfo(
    val total:Int?,
    val csItem:List<DepositServiceProgressItem>?,
    val serviceProgress:String?,
    val serviceProgressContent:String?
):Parcelable {
    // Not part of the parcel; starts empty after unparceling
    var jsOrderNo = arrayListOf<String>()
}
