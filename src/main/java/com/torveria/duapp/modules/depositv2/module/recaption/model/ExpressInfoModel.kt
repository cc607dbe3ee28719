/*
 * Parcelable group of express options under one pay type; every field has a default, so it can be
 * built empty.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpressInfoModel(
    val expressPayType: String? = null,
    val expressPayTypeName: String? = null,
    val defaultExpressPayType : Boolean = false,
    val expressList: List<ExpressModel>? = null
) : Parcelable{
    /**
     * Declared outside the constructor, so Parcelize does not write it to the parcel, and equals,
     * hashCode and copy ignore it.
     */
    var isSelected = false
}
