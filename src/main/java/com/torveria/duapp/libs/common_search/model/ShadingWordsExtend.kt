/*
 * Parcelable extension data carrying label styling, tracking and coupon strings, with one rule
 * that hides the brand-new label.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShadingWordsExtend(
    val newType: String?,
    val brandNewLabel: String?,
    val labelColor: String?,
    val labelBgColor: String?,
    val sourceType: String?,
    val acm: String?,
    val rid: String?,
    val couponInfo: String?,
    val labelTypeCode: String?,
    val newCouponInfo: String?,
    val couponTrackInfo: String?
) : Parcelable {

    //sourceType 为 0_10 且 newType 为 1 时不展示标签
    fun getLaunchBrandNewLabel(): String? {
        // Hides the label with an empty string rather than null. In every other case brandNewLabel
        // passes through and may be null.
        return if (sourceType == "0_10" && newType == "1") {
            ""
        } else brandNewLabel
    }
}
