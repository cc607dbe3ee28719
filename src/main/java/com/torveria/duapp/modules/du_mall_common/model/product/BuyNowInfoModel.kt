/*
 * Holds the buy-layer response for one product, as prices per SKU, shipping, button state and
 * thresholds, plus small helpers that read it. The instance stamps its own creation time, and
 * isCanCoverData uses that stamp to decide whether newer data may replace it. The other helpers
 * look up a SKU, check a layer-type or flag value, or pack the threshold fields into a
 * ChannelTimeThreshold.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModelDetail
import com.torveria.duapp.modules.du_mall_common.product.ChannelTimeThreshold

@NoArgSupport
data class BuyNowInfoModel (
    var spuId: Long = 0,
    val skuInfoList: List<SkuBuyPriceInfo>? = null,
    val totalMinPrice: Long? = null,
    val totalMinPriceWithCustomized: Long = 0,
    val serverTime: Long = 0,
    val shipMode: ShipModel? = null, // 物流方式
    val canShowArrivalBtn: Boolean = false,
    val timeThreshold: Int = 0, // 临界时刻
    val dayTimeThreshold: Int = 0,// 临界天
    val customizedSkuInfo: CustomizedSkuInfo? = null,
    val buttonEnable: Boolean? = false,
    val buttonName: String? = null,
    val intensifyNinetyFiveFlag: Boolean? = false,
    val priceDescription: String? = null,
    val showOpenBtnText: String? = null,
    val marqueeTxtDTO: CopywritingModelDetail? = null,
    val desc: BuyDescModel? = null,
    val message: String? = null,
    val open: Boolean? = true, // 是否开启下单
    val spuHasBids: Boolean? = false, // 是否存在出价
    val buyLayerExtend: BuyLayerExtendModel? = null,
    val installmentExtend: BuyInstallmentExtModel? = null,
    val layerMultiBuy: BuyLayerMultiBuy? = null,
    val buyLayerType: Int = 0, // 弹层类型，4 为定制
    val priceType: Int = 1,
    val ninetyFiveInfo: NinetyFiveInfo? = null,
    val oldForNewInfo: OldForNewInfo? = null,
    val fetchSkuAging: Boolean = false,
    val spuTraceInfo: SpuAgingExtInfo? = null,
    val discountExtInfo: String? = null,
    val realAgingExtInfo: String? = null,
    val postPayCheckedByDefault: Int? = null,
    val additionShowSkuList: List<BuyAdditionShowSkuModel>? = null,
    val govSubsidyInfo: BuyGovSubsidyInfo? = null,
    val skuDataList: List<SkuDataItem>? = null,
    val basePriceForce: String? = null,
    val shareGift: ShareGiftModel? = null, // 分享赠礼

    val scene: String? = null, // 当前场景

    val financeExtInfo: String? = null,

    val traceId: String? = null, // 链路追踪

    val hasBidForLayerType: Boolean = false,

    val simplifyPriceForceFlag: Boolean = false,

    val needPassPriceForce: Boolean = false,

    val leaseInfo :BuyLeaseTagInfoModel? = null,// 租赁标签相关信息

    var localNewDataFlag: Int? = null, // 是否本地新数据

    var isNoRefreshBackData: Boolean = false,

) {

    // Taken once when the instance is built and marked transient. isCanCoverData allows covering
    // only strictly after 3000 ms: at createTime + 3000 it returns false, and at createTime + 3001
    // it returns true.
    @Transient
    val createTime: Long = System.currentTimeMillis()

    fun getSkuBuyPriceInfoBySkuId(skuId: Long): SkuBuyPriceInfo? {
        // Returns null when skuInfoList is null or has no matching skuId. If the list repeats a
        // skuId, the first entry wins.
        return skuInfoList?.firstOrNull { it.skuId == skuId }
    }

    /**
     * 判断数据是否可以覆盖
     */
    fun isCanCoverData() = System.currentTimeMillis() - createTime > 3000

    /**
     * 是否为定制数据
     */
    fun isCustomizedData(): Boolean {
        // With the default buyLayerType of 0 this is false. Only the value 4 marks customized
        // data.
        return buyLayerType == 4
    }

    /**
     * 是否跳过sku时效逻辑
     */
    fun isSkipSkuAging(): Boolean {
        // A null localNewDataFlag, the default, returns false, as does any value other than 1.
        return localNewDataFlag == 1
    }

    /**
     * 根据BuyNowInfoModel 转成 ChannelTimeThreshold
     */
    fun toChannelTime(): ChannelTimeThreshold {
        // The constructor takes the day threshold first, then the time-of-day threshold, then the
        // server time, so swapping the first two would mix up day and time.
        return ChannelTimeThreshold(dayTimeThreshold, timeThreshold, serverTime)
    }
}
