package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 协议信息
 */
@Parcelize
data class AgreementModel(
    /**
     * 内容数据
     */
    val content: List<AgreementContentModel>?,

    /**
     * 标题
     */
    val title: String?,

    /**
     * 同意按钮
     */
    val agreeButton: String?,

    /**
     * 拒绝/取消弹窗按钮名称
     */
    val refuseButton:String?
): Parcelable
