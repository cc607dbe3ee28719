/*
 * Parcelable button data; type is required while name and label may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OrderLogisticButtonModel(
    val name: String?,
    val type: Int,
    val topRightLabel: String?
) : Parcelable
