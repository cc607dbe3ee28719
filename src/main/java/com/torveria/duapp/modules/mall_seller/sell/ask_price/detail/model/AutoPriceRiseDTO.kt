package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 功能：自动涨价入口
 */
@Parcelize
data class AutoPriceRiseDTO(
    val title: String? = null,

    val desc: String? = null,

    val newDesc: String? = null,

    /** 气泡标题 */
    val bubbleTitle: String? = null,

    /** 气泡内容 */
    val bubbleContent: String? = null,

    /** 气泡按钮 */
    val bubbleButton: String? = null,

    /** 开关 */
    var risePriceSwitch: Boolean = false,

    /** 档位信息 */
    val autoRisePriceGearList: List<AutoPriceRiseGearDTO>? = null,

    /** 是否展示文案AB实验 */
    val showAbTest: Boolean = false,
) : Parcelable
