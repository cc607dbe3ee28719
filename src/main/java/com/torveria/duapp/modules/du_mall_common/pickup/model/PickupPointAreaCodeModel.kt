package com.torveria.duapp.modules.du_mall_common.pickup.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

/**
 * 自提地址 - 三个 CODE + 搜索key + 查询结果为空标识
 */
@IsNotNetModel
@Parcelize
data class PickupPointAreaCodeModel(
    var provinceCode: String? = null,  // 省级区域CODE
    var cityCode: String? = null,      // 市级区域CODE
    var areaCode: String? = null,      // 区、县级区域CODE
    var provinceName: String? = null,  // 省级区域
    var cityName: String? = null,      // 市级区域
    var areaName: String? = null,      // 区、县级区域
    var searchKey: String = "",        // 当前搜索关键字
    var isEmpty: Boolean = false       // 搜索结果是否为空
) : Parcelable {
}
