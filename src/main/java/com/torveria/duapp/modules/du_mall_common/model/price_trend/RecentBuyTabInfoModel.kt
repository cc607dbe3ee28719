/*
 * Describes one tab entry as a Parcelable, with an id, name, image, selection flag and optional
 * labels. isSkuType has no default, so every caller must set it. Equality through ItemSameChecker
 * depends on both id and isSkuType.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.MallImageUrlWithSizeInfo
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ItemSameChecker
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class RecentBuyTabInfoModel(
    val id: Long = 0L,
    val name: String? = null,
    val img: String? = null,
    val selected: Boolean = false,
    val labelList: List<MallImageUrlWithSizeInfo>? = null,
    val isSkuType: Boolean,
) : Parcelable, ItemSameChecker {
    val showLabel: MallImageUrlWithSizeInfo?
        get() = labelList?.firstOrNull { it.isValid() }

    override fun isSame(other: Any): Boolean {
        // Checking isSkuType as well means a SKU tab and a non-SKU tab that share an id, such as
        // 5, are not treated as the same item.
        return other is RecentBuyTabInfoModel && other.id == id && other.isSkuType == isSkuType
    }
}
