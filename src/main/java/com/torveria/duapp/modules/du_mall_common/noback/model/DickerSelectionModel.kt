/*
 * Describes one selectable range by its minimum, maximum and description, all of them required.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DickerSelectionModel(
    val selectionMin: Int,
    val selectionMax: Int,
    val selectionDesc: String
) : Parcelable
