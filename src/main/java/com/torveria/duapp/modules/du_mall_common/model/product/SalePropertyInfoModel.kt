/*
 * Parcelable sale property with PropertyInfoModel's fields plus levelImageUrl.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to 0 or null, so it can be built with no arguments.
 */
@Parcelize
data class SalePropertyInfoModel(
    val level: Int = 0,
    val propertyId: Long = 0,
    val name: String? = null,
    val value: String? = null,
    val propertyValueId: Long = 0,
    // 自定义属性值
    val customValue: String? = null,
    // 自定义属性值类型
    val customValueType: String? = null,
    val showValue: Int = 0,
    val levelImageUrl: String? = null
) : Parcelable
