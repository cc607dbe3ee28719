/*
 * Describes one product tag and tells whether it is a sale tag.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import com.torveria.duapp.NoArgSupport

import kotlinx.android.parcel.Parcelize

/**
 * 商品标签
 */
@NoArgSupport
@Parcelize
data class ProductTagVoModel(
    val title: String? = null,
    val type: Int = 0,//展示类型:1、2 为促销标签
    val sort: Int = 0,//排序数字
    val imageUrl: String? = null

) : Parcelable {
    fun isShowSaleTag(): Boolean {
        // Only types 1 and 2 count; type 0 or 3 gives false.
        return type == 1 || type == 2
    }
}
