package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

//销售属性信息
@Parcelize
data class SimpleSalePvInfoModel(
    val propertyValueId: Long = 0, //属性值id
    val propertyValue: String? = null, //属性值
    val propertyCustomValue: String? = null, //隐藏属性中文值
    val level: Int = 0, //属性等级
    val sort: Int = 0, //排序
    val levelImageUrl: String? = null, //属性图片
    val levelImageType: Int = 0, //属性图片状态
    val salePvStatus: Int = 0, // 属性可售状态
    val relateSkuIds: List<Long>? = null
) : Parcelable
