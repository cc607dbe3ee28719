package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description: 报价工具 买家说价格引导
 *
 *
 */
@Parcelize
data class GuideInfoDTO(
    val minPriceGuide: MinPriceGuideTextModel? = null,
    val buyerGuideDTOList: List<BuyerGuideDTO>? = null,
    val showGuideToAction: Boolean = false,
) : Parcelable
