package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * 出价活动信息：活动价、限量规则、活动说明与各类弹窗文案。quantity 与 skuSize 由页面在提交前
 * 按所选 sku 填入，用于替换说明中的 %1s 与 %2s。
 */
@Parcelize
data class BidActivityInfoModel(
    val activityId: String? = null,
    val activityType: String? = null,
    val activitySource: Int? = null,
    val activityPrice: Long? = null,
    val activityQuantity: Int? = null,
    val greaterThanOrEqualTo: Boolean? = null,
    val warmPopupSwitch: Boolean? = null,
    val activityInfoTitle: String? = null,
    val activityContentList: List<BidActivityContentModel>? = null,
    val choiceText: String? = null,
    val hyperlink: List<TextHyperlinkModel>? = null,
    val buttonInfos: List<ActivityInfoButtonInfo>? = null,
    val priceErrorPopupMessage: PopupMessageInfo? = null,
    val quantityErrorPopupMessage: PopupMessageInfo? = null,
    val warmPopupMessage: PopupMessageInfo? = null,
    val skuPopupMessage: PopupMessageInfo? = null,
    var quantity: Int? = null,
    var skuSize: Int? = null,
    /** The fee-rate activity's tag on the fee row, and the popup it opens. */
    val poundageRateTag: String? = null,
    val poundageRatePopupMessage: PopupMessageInfo? = null
) : Parcelable

/**
 * 活动说明的一段：标题、正文与正文中加粗的文字。
 */
@Parcelize
data class BidActivityContentModel(
    val contentTitle: String? = null,
    val contentText: String? = null,
    val highLightText: List<String>? = null
) : Parcelable
