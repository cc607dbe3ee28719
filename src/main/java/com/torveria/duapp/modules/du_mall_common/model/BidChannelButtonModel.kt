/*
 * Parcelable bid-channel data; canShowBidDialog and getTagText read the same can't-bid fields, so
 * the tag shows the can't-bid title whenever the dialog applies.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 出价channel模板
 */
@Parcelize
data class BidChannelButtonModel(
    var bidType: Int? = null,//出价渠道
    var bidName: String? = null,//出价渠道名称
    var poundageText: String? = null,//手续费标签文案
    var canNotBidTitle: String? = null,//不能出价标题
    var canNotBidContext: String? = null,//不能出价文案
    var canNotBidJumpUrl: String? = null,//不能出价链接
    var canNotBidButton: String? = null,//按钮文案
    var buttonText: String? = null,//出价通道标题
    var mainTitle: String? = null,//弹窗主标题
    var subTitle: String? = null,//弹窗副标题
    var limitSeller: Boolean = true, //是否限制卖家
    val activityCornerMarkTxt: String? = null //活动角标信息
) : Parcelable {


    /**
     * True only when both the can't-bid title and context are non-null and non-empty; if either is
     * missing, it returns false.
     */
    fun canShowBidDialog(): Boolean {
        return !canNotBidTitle.isNullOrEmpty() && !canNotBidContext.isNullOrEmpty()
    }

    /**
     * Returns the first non-empty text in this order: can't-bid title, activity corner mark,
     * poundage text, otherwise an empty string.
     */
    fun getTagText(): String? {
        return if (canShowBidDialog()) {
            canNotBidTitle
        } else if (!activityCornerMarkTxt.isNullOrEmpty()) {
            activityCornerMarkTxt
        } else if (!poundageText.isNullOrEmpty()) {
            poundageText
        } else {
            ""
        }

    }

}
