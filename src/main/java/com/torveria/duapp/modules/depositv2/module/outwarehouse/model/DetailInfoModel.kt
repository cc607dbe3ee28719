/*
 * Holds one label/value row and a flag for a copy button; @Parcelize generates its Parcelable
 * code.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DetailInfoModel(
    val itemName: String?,
    val itemValue: String?,
    val showCopyButton: Boolean
) : Parcelable
