/*
 * Parcelable bid status: a status value and texts, highlighted links, countdown start and
 * deadline, a temporarily disabled button target and optional compensation info.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor; every field is nullable, but only
 * compensationInfo defaults to null, so callers must pass the other nine.
 */
@Parcelize
data class StatusInfoModel(
        // 状态值
        var statusValue: Long?,

        // 状态描述
        var statusDesc: String?,

        // 状态备注
        var statusTip: String?,

        // 高亮列表
        var highLightList: MutableList<TextHyperlinkModel>?,

        // 倒计时截止时间
        var deadline: Long?,

        // 开始倒计时时间
        var startCountDownTime: Long?,

        // 死线描述
        var deadLineDesc: String?,

        // 临时禁用的目标按钮
        var temporaryDisableTargetButton: String? ,

        // 临时禁用的目标类型
        var temporaryDisableTargetType: Int?,

        // 补偿信息
        val compensationInfo: BidDetailCompensationInfo? = null
        ): Parcelable
