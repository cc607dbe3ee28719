/*
 * Parcelable model for one selectable cspu entry with optional labels, compared for sameness by
 * pvId alone.
 */
package com.torveria.duapp.modules.du_mall_common.model.price_trend

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.MallImageUrlWithSizeInfo
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ItemSameChecker
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecentBuyCspuInfoModel(
    val pvId: Long = 0,
    val name: String? = null,
    val cspuPicture: String? = null,
    val selected: Boolean = false,
    val labelList: MutableList<MallImageUrlWithSizeInfo>? = null
) : ItemSameChecker, Parcelable {

    /**
     * Returns the first label whose isValid is true, or null when the list is null, empty or holds
     * no valid label.
     */
    fun getShowLabel(): MallImageUrlWithSizeInfo? {
        val labelList = labelList ?: return null
        labelList.forEach {
            if (it.isValid()) {
                return it
            }
        }
        return null
    }

    override fun isSame(other: Any): Boolean {
        if (other !is RecentBuyCspuInfoModel) {
            return false
        }
        // Name, picture, selection and labels are ignored, so entries with equal pvId count as the
        // same.
        return pvId == other.pvId
    }
}
