/*
 * Bundles two optional models, physical-contrast info and a capacity diagram, into one Parcelable
 * value.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Both properties default to null, so either may be absent; the generated Parcel code needs both
 * types to be parcelable too.
 */
@Parcelize
data class ImageAndTextModel(
    val physicalContrastModel: QaPhysicalContrastInfoModel? = null,
    val capacityDiagramModel: CapacityDiagramModel? = null
): Parcelable
