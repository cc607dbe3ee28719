/*
 * Parcelable express option carrying a default flag.
 */
package com.torveria.duapp.modules.depositv2.module.recaption.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExpressModel(
    val expressType: String? = null,
    val expressTypeName: String? = null,
    val defaultExpress : Boolean = false
) : Parcelable{
    /**
     * Not parcelled and not part of equals, since it lies outside the constructor.
     */
    var isSelected = false
}
