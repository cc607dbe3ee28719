package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 求购详情的基本信息：求购单号、价格、状态、保证金、按钮与附加信息
 */
@Parcelize
data class WantBuyDetailBasicDTO(
    val bizNo: String? = null, // 求购单号
    val price: String? = null, // 求购价
    val wantBuyTitle: String? = null,
    val buyerShowMark: Boolean? = null, // 是否为还价
    val statusInfo: StatusInfoModel? = null,
    val depositInfo: DepositInfoModel? = null,
    val attachInfo: AttachInfo? = null,
    val mobileInfo: MobileInfoDTO? = null,
    val payAmtShowInfo: WantPayAmtShowModel? = null,
    val cancelWantBuyRemainInfo: CancelWantBuyRemainInfo? = null,
    val buttonList: List<BidAskButtonModel>? = null,
    val extraInfo: List<ExtraInfoItemModel>? = null, // 订单信息
) : Parcelable
