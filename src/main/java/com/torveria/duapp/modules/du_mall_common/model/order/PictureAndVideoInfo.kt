/*
 * One inspection picture or video item. It can hold several urls, which
 * NewInspectionModel.flatMapPictureAndVideoInfo splits into one entry each.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PictureAndVideoInfo(
        val title: String?,
        val type: Int,
        val url: List<String>?,
        val desc: String?,
        val needBackgroundColor: Boolean?,
        val videoResultInfo:InspectionVideoModel?
) : Parcelable
