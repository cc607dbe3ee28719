/*
 * A parcelable product entry with mutable selection state and a few local fields, whose comparison
 * only checks whether two entries match.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class CoAdditionProductModel(
    //商品图片链接
    val imgUrl: String? = null,
    //商品简称
    val title: String? = null,
    //唯一的no
    val invNo: String? = null,
    //商品版本ID
    val skuId: Long = 0L,
    //商品系列ID
    val spuId: Long = 0L,
    //商品尺码
    val formatSize: String? = null,
    val count: Int? = null,
    //商品类型
    val goodsType: Int? = null,
    //商品价格
    val price: Long = 0,
    var selected: Boolean = false,
    var addIndex: Int = 0,
    val tradeChannelInfoList: @RawValue List<Map<String, Any?>>? = null,
) : Parcelable, Comparable<CoAdditionProductModel> {
    // 本地额外字段
    var mainProductTitle: String? = null
    /**
     * Fields declared in the body are left out of Parcelize output and out of the data class
     * equals, hashCode, toString and copy, so they are lost when the entry is parceled or copied.
     */
    var showTopDashLine = false
    var addProductTotalSize = 0
    var mainProductUniqueNo: String? = null

    /**
     * Gives 0 only when spuId, skuId and selected all match, and 1 otherwise in both directions;
     * for example, spuId 5 and skuId 7 selected against the same ids unselected gives 1.
     */
    override fun compareTo(other: CoAdditionProductModel): Int {
        return if (spuId == other.spuId && skuId == other.skuId && selected == other.selected) 0 else 1
    }
}
