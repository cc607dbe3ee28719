package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CardBalanceInfo(
    val isShow: Int = 0,// 是否展示并可跳转  0否 1是
    val totalCardAmount: Long = 0,// 	卡余额总额 单位分
    val cardCount: Int = 0,// 卡张数
    val showContent: String? = null,// 展示内容
    val activateCount: Int = 0,// 	充值卡数量
    val giveCount: Int = 0,// 赠送卡数量
    val marketingLabel: String = "",// 营销标签
    val giveCardAmount: Long = 0,// 赠送部分实际金额 单位分
    val bottomTipContent: String? = null,// 底部tip说明文案
    val bottomTipUrl: String? = null,//  底部tip跳转url
    val bottomTipPicUrl: String? = null,//  底部tip跳转图标
    ) : Parcelable {
    /**
     * Empty for zero or negative counts so no "0" appears; computed from cardCount, so it is not
     * written into the Parcel.
     */
    val cardCountString: String
        get() = if (cardCount > 0)  "$cardCount" else ""
}
