/*
 * Parcelable pair of title and jump code; both default to null.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class JumpInfoModel(
    val title: String? = null,
    val jumpCode: String? = null
):Parcelable
