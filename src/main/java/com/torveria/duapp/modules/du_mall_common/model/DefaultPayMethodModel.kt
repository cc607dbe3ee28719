/*
 * Holds one payment method's code, code mapping, description and icon URL, plus a mutable
 * isSelected flag, and can be passed in a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DefaultPayMethodModel(
        val methodCodeMapping:String?=null,
        val methodCode: String?=null,
        val methodCodeDesc: String?=null,
        val iconUrl: String?=null,
        var isSelected:Boolean=false
):Parcelable
