/*
 * Bundles listed items, a count, header and dashboard data and several filter-option lists into
 * one Parcelable value; every field is nullable, so callers must handle any part being absent.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parcel code from these constructor properties, so each nested model type
 * must itself be parcelable; only helpInfo has a default, so callers must pass every other
 * argument.
 */
@Parcelize
data class SpuSaleInfoDTOModel(
    var sellingSpuDto: List<SellingSpuDtoModel>?,
    var unPayNum: Int?,
    var lastId: String?,
    var headInfoList: List<HeadInfoModel>?,
    var temporaryDisableDto: SaleAdditionalInfo?,
    val inventorySaleDashboard: SaleAdditionalInfo?,
    val benefitFilterInfos: List<NormalFilterInfo>?,
    val bidSourceFilterInfos: List<NormalFilterInfo>?,
    val saleDashboardInfo: SaleDashboardInfoModel?,
    val helpInfo: HelpInfo? = null,
    val autoFollowStatusFilterInfos: List<NormalFilterInfo>?,
    val bidSalePriceFilterInfo: BidSalePriceFilterInfo?,
    val tradeChannelFilterInfos: List<NormalFilterInfo>?,
) : Parcelable
