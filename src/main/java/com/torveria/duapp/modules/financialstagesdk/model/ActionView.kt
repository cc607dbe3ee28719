/*
 * Parcelable holder for an optional Button list and a flex-direction string, both nullable.
 */
package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActionView(
    val flexDirection: String? = null,
    val buttonList: List<Button>? = null
) : Parcelable
