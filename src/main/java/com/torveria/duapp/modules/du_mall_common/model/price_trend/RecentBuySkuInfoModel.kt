/*
 * Describes one SKU entry with its id, name, picture, selection flag and optional labels, as a
 * Parcelable. Through ItemSameChecker, two entries count as the same when their skuIds match,
 * whatever their other fields hold.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.MallImageUrlWithSizeInfo
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ItemSameChecker
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecentBuySkuInfoModel(
    val skuId: Long = 0L,
    val name: String? = null,
    val skuPicture: String? = null,
    val selected: Boolean = false,
    val labelList: List<MallImageUrlWithSizeInfo>? = null
) : Parcelable, ItemSameChecker {
    /**
     * Returns the first label whose isValid() is true. It is null when labelList is null, empty or
     * has no valid label.
     */
    val showLabel: MallImageUrlWithSizeInfo?
        get() = labelList?.firstOrNull { it.isValid() }

    override fun isSame(other: Any): Boolean {
        return other is RecentBuySkuInfoModel && other.skuId == skuId
    }
}
