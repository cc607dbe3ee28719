/*
 * Holds the recent-purchase tabs, an optional category block and a show-more flag, and can be
 * passed between Android components as a Parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import kotlinx.android.parcel.Parcelize

@IsNotNetModel
@Parcelize
data class RecentBuyTabListModel(
    val tabList: List<RecentBuyTabInfoModel>,
    val seriesAtmosphereDto: PriceTrendCategoryInfoModel? = null,
    val showMore: Boolean = false,
) : Parcelable {
    /**
     * Reads the SKU flag from the first tab; an empty tab list counts as SKU type and yields true.
     */
    fun isSkuType() = tabList.firstOrNull()?.isSkuType ?: true
}
