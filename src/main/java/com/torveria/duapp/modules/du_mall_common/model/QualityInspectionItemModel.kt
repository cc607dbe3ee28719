/*
 * Parcelable quality inspection entry; result defaults to 0 when not given.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class QualityInspectionItemModel(
    /** 质检条目名称 */
    var name: String? = null,
    /** 质检说明 */
    var desc: String? = null,
    /** 质检结果 */
    var result: Int = 0
) : Parcelable
