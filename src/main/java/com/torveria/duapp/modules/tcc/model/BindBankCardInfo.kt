/*
 * Parcelable holder for one optional tip string, null by default.
 */
package com.torveria.duapp.modules.tcc.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BindBankCardInfo(val rightTips: String? = null) : Parcelable
