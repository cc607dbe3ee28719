/*
 * Bundles a chosen pay method code with dialog models keyed by code, and can be passed between
 * Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OptionalPayMethod(
    val methodCode: String? = null,
    val codeMap: HashMap<String, SwitchPayMethodDialogModel>? = null //methodCode为Key查询对应实体类
) : Parcelable
