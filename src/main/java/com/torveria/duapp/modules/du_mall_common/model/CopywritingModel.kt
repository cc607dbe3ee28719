/*
 * Parcelable wrapper around one optional CopywritingModelDetail, which defaults to null when
 * omitted.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CopywritingModel(
    val copywritingDetail: CopywritingModelDetail? = null,
) : Parcelable
