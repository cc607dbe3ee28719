/*
 * Parcelable wrapper for a list of modified size items; the list defaults to null.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModifiedResultModel(
    val modifiedList: List<ModifiedSizeItem>? = null
) : Parcelable
