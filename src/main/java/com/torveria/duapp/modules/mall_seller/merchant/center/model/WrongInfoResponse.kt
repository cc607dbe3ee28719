/*
 * Parcelable holder for a bubble prompt's text, visibility flag, link, redirect button label and
 * latest record id, where every field has a default.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WrongInfoResponse(
    val bubbleText: String? = null,  // 气泡文案
    val showBubble: Boolean = false,  // 是否展示气泡
    val bubbleLink: String? = null,  // 气泡链接
    val redirectText: String? = null,  // 跳转按钮文案
    val latestRecordId: String? = null,
):Parcelable
