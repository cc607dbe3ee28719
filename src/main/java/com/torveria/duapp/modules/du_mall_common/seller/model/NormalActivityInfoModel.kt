/*
 * Parcelable carrier for one seller activity entry, bundling its guide price, display text, tags,
 * highlighted lines and action button; only highLightList has a default, so every other field must
 * be passed.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NormalActivityInfoModel(
    val activityType: String?,
    val activityId: String?,
    val guidePrice: Long?,//引导价格
    val activityTitle: String?,//活动title
    val activityContent: String?,//活动简述
    val activityContentType: Int,//活动简述类型
    val activityContentUrl: String?,//活动简述url
    val tags: List<ActivityTagModel>?,//活动标签
    val highLightList: List<TextHyperlinkModel>? = null,//活动内容着重提示内容条文
    val activityButton: ActivityButtonModel?,//活动goto按钮
) : Parcelable
