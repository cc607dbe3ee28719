/*
 * Parcelable risk-control record holding a type and optional sets of SKU, SPU and property-value
 * ids. Each isInvalidFor check is true only when its set is non-null, non-empty and contains the
 * given id, so a null or empty set never marks any id invalid.
 */
package com.torveria.duapp.modules.du_mall_common.risk.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.gson.ICustomTypeModel
import kotlinx.android.parcel.Parcelize

/**
 * 风控解析类
 */
@Parcelize
data class MallRiskModel(

    val type: Int = 0,
    val skuIds: Set<Long>? = null,
    val spuIds: Set<Long>? = null,
    val propertyValueIds: Set<Long>? = null,

    override var rawData: String?

) : ICustomTypeModel, Parcelable {

    fun isInvalidForSku(skuId:Long) = !skuIds.isNullOrEmpty() && skuId in skuIds
    fun isInvalidForSpu(spuId:Long) = !spuIds.isNullOrEmpty() && spuId in spuIds

    /**
     * 是否属性值无效
     */
    fun isInvalidForProperty(propertyValueId:Long) =
        !propertyValueIds.isNullOrEmpty() && propertyValueId in propertyValueIds
}
