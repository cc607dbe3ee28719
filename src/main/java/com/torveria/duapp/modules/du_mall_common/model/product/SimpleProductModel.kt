/*
 * Holds a parcelable product's spu, sku and sale-property level lists, and picks the display text
 * for a sale-property value.
 */
@file:JvmName("SimpleProductModel_ktKt")

package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SimpleProductModel(
    val spuInfo: SimpleSpuInfoModel? = null,  //商品spu信息
    val skuList:List<SimpleSkuInfoModel>? = null,  //sku信息
    val salePvLevelList: List<SimpleSalePvLevelModel>? = null,  //属性等级列表
    val type: Int = 0  //商品类型
): Parcelable

fun SimpleSalePvInfoModel.displayPropertyTextSelector(showSkuCustomValue: Boolean?): String {
    // A null flag counts as false; blank custom text falls back to propertyValue, and a null
    // propertyValue gives an empty string.
    return if (showSkuCustomValue == true && !propertyCustomValue.isNullOrBlank()) {
        propertyCustomValue
    } else {
        propertyValue.orEmpty()
    }
}
