/*
 * Parcelable seller-side sale data for one spu, plus extensions and helpers that pick channels and
 * poundage activity entries out of bidChannelList. The instance methods scan that list by bidType
 * or activity info. On a null list they give false or an empty list, except
 * getWarehousingActivityList, which returns null. Only showSalesTrends is mutable.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.constant.SellType
import kotlinx.android.parcel.Parcelize

/**
 * 现金出价时过滤出来所有的有效sku（价格大于0），其他出价类型返回原列表
 */
fun com.torveria.duapp.modules.du_mall_common.model.BidChannel.filterValidSkuList(): List<com.torveria.duapp.modules.du_mall_common.model.Sku>? {
    // Cash bids drop skus whose price is null, zero or negative; for example, prices 0, null and 5
    // keep only the 5. Other bid types return the same list.
    return if (bidType == SellType.SELL_CASH.value) {
        skuList?.filter { sku ->
            (sku.price ?: 0L) > 0L
        }
    } else {
        skuList
    }
}

/**
 * true：卖价受限，false：卖价不受限，未返回时视为受限
 */
fun com.torveria.duapp.modules.du_mall_common.model.BidChannel.limitSeller(): Boolean = limitSeller ?: true

@Parcelize
data class SellerCenterSaleInfo(
        val articleNumber: String? = null,
        val productConfirmText: String? = null,
        val bidChannelList: List<BidChannel>? = null,
        val multiProps: Boolean? = null,
        val spuId: Long? = null,
        val spuPic: String? = null,//商品图片
        val spuTitle: String? = null,//商品标题
        val showIncome: Boolean? = null,//是否显示收益
        val bidChannelDesc: String? = null,//渠道描述
        val goodsType: Int? = null,//商品类型
        val level1CategoryId: Long? = null,//一级类目ID
        val canApplySize: Boolean? = null,
        val otherArticleNumbers: List<String>? = null,
        val tips: String? = null,
        val hideLabelText: String? = null,
        val iconUrl: String? = null,
        val collectGoodsTipsInfo: CollectGoodsTipsInfo? = null,
        val showSkuActPoundage: Boolean = false,
        val firstBidGuideText: String? = null,
        val freeBrokerageInfo: FreePoundageInfo? = null,
        val tagInfoList: List<TagInfoModel>? = null,
        val bidBenefitTagInfos: List<BidBenefitTagInfoModel>? = null,//收益卡片标签
        val benefitTagGuideGray: Boolean? = null,
        val skuFoldingDisplayThreshold: Int? = null,//sku是否折叠展示的阈值
        var showSalesTrends: Boolean = false//销售走势
) : Parcelable {
    /**
     * 对应卖出渠道是否有新跳转链接
     */
    fun containNewHref(sellType: SellType): Boolean {
        // The first channel matching the sell type decides; a missing channel, jump info or href,
        // or a blank href, gives false.
        return bidChannelList?.find { it.bidType == sellType.value }?.jumpInfo?.newHref?.isNotBlank()
                ?: false
    }

    fun getPoundageActList(): List<PoundageTextInfoModel> {
        return ArrayList<PoundageTextInfoModel>().apply {
            bidChannelList?.forEach {
                // Mutates each channel's poundage info object in place, stamping bidName on it
                // before adding it.
                it.poundageTextInfoDTO?.apply {
                    if (havePoundageActivity == true) {
                        bidName = it.bidName
                        add(this)
                    }
                }
            }
            if (this.size > 1) {
                // A stable sort on a boolean puts entries with countdown text first and otherwise
                // keeps channel order.
                sortBy {
                    it.poundageActivityCountDownText.isNullOrEmpty()
                }
            }
        }
    }

    fun getWarehousingActivityList(): MutableList<BidChannel>? {
        return bidChannelList?.filter {
            it.warehousingActivityTextInfo != null
        }?.toMutableList()?.apply {
            if (this.size > 1) {
                sortBy {
                    // Same countdown-first ordering, read from the channel's poundage info;
                    // channels lacking it count as having no countdown.
                    it.poundageTextInfoDTO?.poundageActivityCountDownText.isNullOrEmpty()
                }
            }
        }
    }

    fun showIncome(): Boolean {
        return showIncome?:false
    }
}
