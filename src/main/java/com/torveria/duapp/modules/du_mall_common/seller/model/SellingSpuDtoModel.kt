/*
 * Holds one product a seller is selling: its identity, price with min and max bounds, bidding type
 * and agreements, remaining stock, and the texts, icons and tags its row shows. Every field sits
 * in the primary constructor, so the data class's equals, hashCode, copy and toString cover them
 * all.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel writing and CREATOR from the primary constructor properties, so
 * each field type, nested models and lists included, must itself be parcelable; a property
 * declared in a class body would not be parcelled.
 */
@Parcelize
data class SellingSpuDtoModel(
    var deposit: Int?,
    var spuId: Long?,
    var biddingType: Int?,
    var biddingTypeName: String?,
    var spuTitle: String?,
    var articleNumber: String?,
    var spuPic: String?,
    var price: Long?,
    var skuPropList: List<SkuPropQuantityModel>?,
    var sellerBiddingNo: String?,
    var remainQuantity: Int?,
    var bottomDto: BottomDtoModel?,
    var billNo: String?,
    var goodsType: Int?,
    var itemType: Int?,
    val biddingAgreement: String? = null,
    val priceAutoFollowDesc: String?, // 主标题说明
    val autoFollowResultDescColor: String?, // 主标题说明颜色
    val saleInventoryDesc: String?, // 库存文案
    val titleTag: TitleTagModel? = null,
    val icePriceGuideText: String? = null,
    val wantBuyTipDTO: BeingWantBuyTipDTO?,
    val completeScoreInfo: CompleteScoreInfo?,
    val bidPriceUnreasonableTips: BidPriceUnreasonableTipsInfo?,
    val biddingAgreementList: List<String>? = null,
    val limitedTimeRateDesc: String? = null,
    val bidFrom95Flag: Boolean, // 是否是 95 折出价
    val iconUrl: String?, // 左上角的图片
    val saleStatusTxt: String?, // 左上角的图片遮罩文案
    val url: String?, // 跳转到商品详情的链接
    var invInfoDesc: String?,
    var tagInfoList: List<TagInfoModel>?,
    var guideBarDto: SellerBidGuideModel?,
    val newGuideDisplayFlag: Boolean? = null,
    val newGuideInfo: NewGuideInfoModel? = null,
    var wantBuyPriceLabelInfo: WantBuyPriceLabelInfo?,
    var whInvGrayFLag: Boolean = false,
    val tags: List<String>?,
    val sellOutTime: Long = 0,
    val maxPrice: Long?,
    val minPrice: Long?,
    val restockGuideFlag: Boolean?,
    val saleType: Long?,
    var showSalesTrends: Boolean = false
) : Parcelable
