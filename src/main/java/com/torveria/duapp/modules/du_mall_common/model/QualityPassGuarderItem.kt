/*
 * Parcelable identification entry of three nullable texts, each passed explicitly since none has a
 * default.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QualityPassGuarderItem(
    val identifyGuarderNickName: String?,
    val identifyResultDesc: String?,
    val identifyGuarderTypeDesc: String?
) : Parcelable
