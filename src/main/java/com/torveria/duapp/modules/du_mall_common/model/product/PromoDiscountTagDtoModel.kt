/*
 * A Parcelable promo discount tag whose visibility and style checks compare the style strings
 * against fixed literals, where null never matches.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromoDiscountTagDtoModel(

    val prefix: String? = null,

    val discountTag: String? = null,
    val seq: Int = 0,


    val activityId: String? = null,
    val discountType: Int = 0,
    val discountRules: List<String>? = null,
    val isMember: Boolean = false,
    val skipUrl: String? = null,

    val discountTagStyle: String? = null,
    val tagPrefixStyle: String? = null,


    // 跳转评论
    val skipUrlDTO: PromoDiscountTagSkipModel? = null,
) : Parcelable {

    /**
     * The prefix is hidden if it is null or empty, or if tagPrefixStyle is exactly HIDE (the match
     * is case-sensitive).
     */
    fun isHidePrefix(): Boolean {
        return prefix.isNullOrEmpty() || tagPrefixStyle == "HIDE"
    }

    /**
     * This follows the same rule as the prefix: an empty discountTag, or a discountTagStyle of
     * HIDE, hides the tag.
     */
    fun isHideTag(): Boolean {
        return discountTag.isNullOrEmpty() || discountTagStyle == "HIDE"
    }

    /**
     * Only the exact discountTagStyle value SKIP_STYLE counts, so null gives false.
     */
    fun isJumpStyle(): Boolean {
        return discountTagStyle == "SKIP_STYLE"
    }

    /**
     * This checks tagPrefixStyle, not discountTagStyle, for MEMBER_STYLE, and null gives false.
     */
    fun isPreMemberStyle(): Boolean {
        return tagPrefixStyle == "MEMBER_STYLE"
    }


}
