/*
 * Wraps one nullable highlight title, which must be passed explicitly.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HighLightDtoModel(
    val highLightText: String?//高亮标题
) : Parcelable
