/*
 * Parcelable pairing of an optional list of image-text capacity items with an optional content
 * name.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CapacityDiagramModel(
    val capacityDiagramList: List<QaImageTextCapacityItemModel>? = null,
    val contentName: String? = null
) : Parcelable
