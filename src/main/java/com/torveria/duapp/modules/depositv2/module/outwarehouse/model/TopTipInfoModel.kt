/*
 * Wraps one nullable, mutable text string as a Parcelable value.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TopTipInfoModel(var text: String?): Parcelable
