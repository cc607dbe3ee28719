/*
 * A Parcelable tree node for pickup-point areas, holding a code, name and selection flags, with
 * nested areas in children or subAreas.
 */
package com.torveria.duapp.modules.du_mall_common.pickup.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * isPreSelected defaults to the selected argument, so passing selected = true also makes the node
 * preselected.
 */
@Parcelize
data class PickupPointAreaInfoModel(
    val code: String? = null,           // 地区 code
    val name: String? = null,           // 地区名称
    var selected: Boolean = false,      // 是否属于已选区域
    var children: List<PickupPointAreaInfoModel>? = null,    // 子区域
    var subAreas: List<PickupPointAreaInfoModel>? = null,    // 子区域
    var type: String? = null,
    var isPreSelected: Boolean = selected,  // 默认取 selected 的值
    var firstUs: String? = null,        // 首字母
    var initialCharShow: Boolean = true // 是否显示首字母
) : Parcelable {
}
