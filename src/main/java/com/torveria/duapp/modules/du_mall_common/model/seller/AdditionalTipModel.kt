/*
 * Holds a nullable tip text and a nullable string list, which @Parcelize writes to and reads from
 * a Parcel.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdditionalTipModel(
    val additionalTipText: String?,
    val enableCopyTextList: List<String>?
) : Parcelable
