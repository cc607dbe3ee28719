/*
 * Parcelable bundle of display text, order context and layout settings for a cross-border payer
 * real-name entry. Plain text fields default to empty strings, the channel defaults to 0, and the
 * icon list, width and type id default to null.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import kotlinx.android.parcel.Parcelize

/**
 * The submit text and both input hints fall back to string resources read through getStringRes
 * only when the caller omits them. Instances rebuilt from a Parcel get the written values instead.
 */
@IsNotNetModel
@Parcelize
data class OverseaPayerInfoModel(
        // 标题
        val title: String? = "",
        // 弹框提示
        val tips: String? = "",
        // 输入框底部提示
        val helperTip: String? = "",
        // 帮助链接地址
        val helperUrl: String? = "",
        // 提交按钮文字
        val submitButtonText: String? = getStringRes(R.string.realname_submit_text),
        // 商品ID
        val spuId: String? = "",
        // 订单ID
        val orderId: String? = "",
        // 姓名提示
        val etNameHint: String? = getStringRes(R.string.realname_username_hint),
        // 身份证输入框提示
        val etIdHint: String? = getStringRes(R.string.realname_authentication_hint_text),
        // 跨境实名认证渠道
        val realNameChannel: Int? = 0,
        // 跨境实名认证需要展示的图标
        val iconList: List<String>? = null,
        // 跨境弹框宽度
        val dialogWidth: Int? = null,
        // 跨境实名认证类型(typeId)
        val typeId: Int? = null
) : Parcelable
