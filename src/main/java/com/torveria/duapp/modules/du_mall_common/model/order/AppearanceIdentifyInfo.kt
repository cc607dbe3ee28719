/*
 * Parcelable appearance check data: a nullable CheckDetailInfo list, nullable description strings,
 * and passNum held as a nullable String.
 */
package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppearanceIdentifyInfo(
    val checkDetailInfo: List<CheckDetailInfo>?,
    val descs: List<String>?,
    val passNum: String?
):Parcelable
