/*
 * Describes one bid channel for the Android app, with its SKUs, fee and text models, titles and
 * flags. It can be passed between components as a Parcelable. Nearly every field is nullable or
 * defaulted. multiSelectLimit has no default, so every construction must supply it.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR from the primary constructor only. Each
 * nested type, such as Sku or FaqInfo, must be a type that Parcelize can write.
 */
@Parcelize
data class BidChannel(
    val bidName: String? = null,
    val bidType: Int? = null,
    val caption: String? = null,
    val faqInfo: FaqInfo? = null,
    val jumpInfo: JumpInfo? = null,
    val skuList: List<Sku>? = null,
    val multiSelectFlag: Boolean = false,
    val multiSelectLimit: Int,
    val limitSeller: Boolean? = null,
    val poundageTextInfoDTO: PoundageTextInfoModel? = null,
    val warehousingActivityTextInfo: WarehousingActivityTextInfoModel? = null,
    val poundageTextInfoDTOList: List<PoundageTextInfoModel>? = null,
    val deliveryTime: String? = null,
    val mainTitle: String? = null,
    val subTitle: String? = null,
    val preSaleApplyTXT: String? = null,
    val preSaleApplyTitle: String? = null,
    val preSaleApplyButtonTxt: String? = null,
    val consignTextInfo: ConsignTextInfo? = null,
    val toWantBuySaleType: Int = 0,
    val activityCornerMarkTxt:String?=null,
    val defaultRouteFlag: Boolean = false, //是否作为页面打开的默认通道，默认false
    val preSellAgingText: String? = null,// 现货直销时效文案
    val minPriceTabText: String? = null, //最低价格文案
    val incomeTabText: String? = null,// 收益预估文案
    val saleType: Int? = null,
    val protocolInfo: ProtocolInfo? = null,
    val showSkuCustomValue: Boolean? = null
) : Parcelable
