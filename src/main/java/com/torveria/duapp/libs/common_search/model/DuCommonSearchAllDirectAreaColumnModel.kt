/*
 * Describes one column of a direct area and derives tracking values from it: a code mapped from
 * columnType and, for type 4 only, a JSON array of coupon fields.
 */
package com.torveria.duapp.libs.common_search.model

import android.os.Parcelable

import com.torveria.duapp.common.helper.json.GsonHelper

import kotlinx.parcelize.Parcelize

@Parcelize
data class DuCommonSearchAllDirectAreaColumnModel(
    val id: Long = 0,
    val columnType: Int = 0, // 分会场类型: 4优惠券
    val imgUrl: String? = null, //分会场banner
    val title: String? = null,
    var jumpUrl: String? = null,
    val couponInfo: DirectAreaCouponInfo? = null
) : Parcelable {

    fun getColumnSensorType(): String {
        // Types outside 0 to 4, such as 7, map to an empty string.
        return when (columnType) {
            0 -> "5"
            1 -> "10"
            2 -> "17"
            3 -> "4"
            4 -> "18" //优惠券
            else -> ""
        }
    }

    fun getCouponSensorInfoList(): String {
        return if (columnType == 4) {
            // A null couponInfo yields an empty list, and every benefit shares the same received
            // value, or 0 when it is absent.
            val list = couponInfo?.benefitList.orEmpty().map {
                mapOf(
                    "coupon_id" to it.id,
                    "coupon_title" to it.title,
                    "coupon_status" to (couponInfo?.received ?: 0),
                    "coupon_type" to it.type
                )
            }
            GsonHelper.toJson(list)
        } else {
            ""
        }
    }
}
