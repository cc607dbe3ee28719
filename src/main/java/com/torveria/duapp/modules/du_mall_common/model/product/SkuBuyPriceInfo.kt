/*
 * Holds one SKU's purchase-price data as deserialized with Gson, and adds derived getters that
 * pick what the product page shows. The field saleInventoryNo selects the active entry in
 * channelInfoList, and that channel then feeds the request parameters in channelPEParams. Label
 * getters prefer values nested in detailExtSkuInfoDTO over the top-level ones. Several prices fall
 * back to minPrice.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.SystemClock
import com.google.gson.annotations.SerializedName
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.modules.du_mall_common.constant.TradeType

/**
 * arrivalReminder is the only var, so it can be flipped on an instance after parsing;
 * localTimestamp defaults to the monotonic elapsedRealtime clock, not wall time.
 */
@NoArgSupport
data class SkuBuyPriceInfo(
    // 可售渠道信息
    @SerializedName("tradeChannelInfoList") val channelInfoList: List<ChannelInfo>? = null,
    // 最低价格
    val minPrice: Long? = null,
    // 最高价格
    val maxPrice: Long? = null,
    val priceUnit: String? = null,
    val discountPrice: Long? = null,
    val minPriceWithCustomized: Long? = null,
    val skuId: Long = 0,
    val maxDiscountDTO: PdDiscountInfoModel? = null,
    val postageDiscountDTO: PdFreeShippingModel? = null,
    //分期信息
    val installmentInfo: InstalmentSkuModel? = null,
    // 商品最优利益点信息
    val optimalDiscountInfo: OptimalDiscountInfoModel? = null,
    // 商品携带利益点信息
    val discountTags: List<DiscountTagDtoModel>? = null,
    @SerializedName("skuAdditionInfoDTO")
    val skuAdditionInfo: SkuAdditionInfoModel? = null,
    // 领券中心浮层是否展示
    val canOpenDiscountFloat: Boolean = true,
    val unitPrice: SkuUnitPriceModel? = null,
    val skuTag: SkuPriceTagModel? = null,
    val skuDiscountLabel: SkuPostageLabelModel? = null,
    // 分期购信息
    val installmentPlus: BuyInstallmentInfoModel? = null,
    //头部优惠信息
    val discountHeadTitle: String? = null,
    val multiBuy: Boolean = false,
    val tradeType: Int = 0,
    val discountTagsForTrack: List<PmDiscountTagItemForTrack>? = null,
    val remainQty: Int? = null,
    val additionSkuInfoList: List<SkuBuyPriceInfo>? = null,
    /**
     * 国补优惠标识，1 表示国补
     */
    val govSubsidy: Int? = null,
    val priceForceDTOS: List<BuyPriceLabelModel>? = null,
    val priceLabelDetail: BuyPriceLabelDetailModel? = null,
    val detailExtSkuInfoDTO: BuyDetailExtSkuInfoModel? = null,
    val extend: BuySkuExtendModel? = null,
    val remainQtyDesc: RemainQtyDesc? = null,
    val priceMetricList: List<PriceMetricModel>? = null,
    /**
     * 每个渠道可以有唯一的saleInventoryNo
     */
    val saleInventoryNo: String? = null,

    val priceDTOs: List<BuyPriceDtoModel>? = null,
    val minPriceType: Int? = null,
    val hasSubsidyBid: Boolean? = null,

    val priceForceExt: String? = null,
    val tradeUniqueNo: String? = null,
    /**
     * 赎买标题
     */
    val redemptionTitle: String? = null,
    /**
     * 赎买方式
     */
    val redemptionMethod: List<String>? = null,
    /**
     * 是否点击提醒过了
     */
    var arrivalReminder: Boolean = false,
    /**
     * 本地获取数据的时间
     */
    val localTimestamp: Long = SystemClock.elapsedRealtime(),
) {
    // Returns discountPrice when present, otherwise minPrice, so it is null only when both are
    // null; multiShowPrice below uses the same rule.
    val cBShowPrice
        get() = discountPrice ?: minPrice

    // Null when no channel matches saleInventoryNo; otherwise a map that always has these three
    // keys, though their values may be null.
    val channelPEParams
        get() = showTradeChannel?.let { bean ->
            mutableMapOf<String, String?>().apply {
                put("nationSubsidyProvinceCode", bean.nationSubsidyProvinceCode)
                put("nationSubsidyCityCode", bean.nationSubsidyCityCode)
                put("sourceType", bean.sourceType)
            }
        }

    // True only for a non-null list with at least one entry.
    fun hasChannels() = !channelInfoList.isNullOrEmpty()

    // Only the value 1 counts; null or any other number gives false.
    fun isGovSubsidy() = govSubsidy == 1

    val multiShowPrice
        get() = discountPrice ?: minPrice

    // The elvis operator checks only for null, so an empty list from detailExtSkuInfoDTO still
    // wins over the top-level list.
    val priceForceByPriority: List<BuyPriceLabelModel>?
        get() = detailExtSkuInfoDTO?.priceForceDTOS ?: priceForceDTOS

    val priceLabelDetailByPriority: BuyPriceLabelDetailModel?
        get() = detailExtSkuInfoDTO?.priceLabelDetail ?: priceLabelDetail

    // A null saleInventoryNo becomes an empty string.
    val selectedSaleInventoryNo
        get() = this.saleInventoryNo.orEmpty()

    val showTradeChannel: ChannelInfo?
        get() = channelInfoList?.firstOrNull {
            // If saleInventoryNo is null, a channel whose own number is also null matches.
            it.saleInventoryNo == this.saleInventoryNo
        }

    // 活动价低于最低价时展示活动价
    val showPrice: Long?
        get() = optimalDiscountInfo?.activePrice?.let {
            // With activePrice 80 and minPrice 100 this gives 80; with activePrice 120 it gives
            // 100; a null minPrice makes the result null.
            if (minPrice != null && it < minPrice) {
                it
            } else {
                minPrice
            }
        } ?: minPrice
    val showPayPrice: Long?
        get() {
            // There is no fallback to a top-level field, so this is null whenever
            // detailExtSkuInfoDTO or its payPrice is null.
            return detailExtSkuInfoDTO?.payPrice
        }

    /**
     * 是否显示到货提醒
     */
    fun isShowArrivalButton(buyNowInfo: BuyNowInfoModel?): Boolean {
        val channels = this.channelInfoList.orEmpty()
        if (channels.isNotEmpty()) {
            // An empty or null list skips this check; otherwise the list must hold exactly one
            // channel, and that channel must be TRADE_NINE_FIVE.
            if (channels.size != 1 || channels.none { it.tradeType == TradeType.TRADE_NINE_FIVE.value }) {
                return false
            }
        }
        // A null buyNowInfo or a null flag yields false.
        return buyNowInfo?.canShowArrivalBtn ?: false
    }

    //是否支持先用后付
    fun isSupportPostPay(): Boolean {
        // False when the list is null or empty.
        return this.channelInfoList.orEmpty().any { it.isSupportPostPay() }
    }
}
