/*
 * Parcelable record of two shown flags and a struct type, all non-null and required at
 * construction.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ExtraInfoModel(
    val everShownGuide: Boolean,
    val everShownToast: Boolean,
    val structType: Int
) : Parcelable
