/*
 * Parcelable subsidy tag holding display prefix and text, a seq priority, activity id, type and
 * member flag. Every field has a default, so an empty instance can be built.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 补贴标签
 */
@Parcelize
data class DiscountTagDtoModel(
    /**
     * 标签文案前缀
     */
    val prefix: String? = null,
    /**
     * 补贴文案
     */
    val discountTag: String? = null,
    /**
     * 优先级
     */
    val seq: Int = 0,
    val activityId: String? = null,
    val discountType: Int = 0,
    /**
     * 是否是会员
     */
    val isMember: Boolean = false
) : Parcelable {

    /**
     * Lists all six fields in declaration order.
     */
    override fun toString(): String {
        return "DiscountTagDtoModel(prefix=$prefix, discountTag=$discountTag, seq=$seq, activityId=$activityId, discountType=$discountType, isMember=$isMember)"
    }
}
