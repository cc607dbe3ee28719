package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import com.torveria.duapp.modules.du_mall_common.noback.model.DepositRuleDtoModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.CommodityGuaranteeDto

/**
 * buyerBiddingDto is the only var, so it can be replaced after the page data arrives.
 */
data class WantBuySubmitPageInfoModel(
    val controlExperimentalGroupType: Int? = 0,//价格优化实验，1为分组A  2为分组B
    val propertyStyle: Int = 0,
    val depositPercentageRule: DepositRuleDtoModel? = null,//保证金比例规则说明文案
    var buyerBiddingDto: BuyerBiddingInfoDTOModel? = null,//履约保证金对象
    val priceThresholdForLimit: Long? = null,//当前求购需要岁数的阈值，单为 元，比如 10000
    val bottomText: String? = null,//'底部文案，如“别人正在哭求您的回复~”',
    val depositDto: DepositDto? = null,//卖家端预约价格气泡
    val faqUrl: String? = null,//faq跳转链接
    val firstBuyerUrl: String? = null,//我是求购者第一次进入需要跳的地址
    val maxBuyerPriceBubble: String? = null,//求购：最大求购价（第一个求购价）气泡文案
    val priceBubbleTitle: String? = null,//'出价气泡标题',
    val priceBubbleTip: String? = null,//'出价气泡内容',
    val priceGuideGated: Boolean? = null,//'价格建议是否gated，是为true，否为false，不是gated支持点击查看更多，是gated按钮不可点击',
    val skuPriceDto: SkuPriceDto? = null,//页面上的售价信息对象,1:1的
    val wantBuyPriceTooHighPopDTO: WantBuyPriceTooHighPopDTO? = null,//求购价格太高的弹窗信息
    val aboveTitle: String? = null,//良估价：上面一行字
    val suggestPriceGuideInfoDTO: SuggestPriceGuideInfoDTO? = null,//良估价：提交求购后层页：价格建议模块
    val commonQuestionInfo: CommonQuestionInfo? = null,//良估价：提交求购后层页：常见问题模块
    val rightTopTitle: String? = null,//'出价和保证金治理--出价界面右上角按钮文案',
    val priceInputText: PriceInputPrompt? = null,//页面上部的售价信息对象,1:n的
    val carouselInfo: CarouselInfo? = null,//求购：轮播相关信息
    val commodityGuaranteeDto: CommodityGuaranteeDto? = null,//求购：商品保障文案信息【付款前】
    val commodityGuaranteeFloatDto: WBSServiceBrandingDetailModel? = null,//求购：服务保障文案信息【展开态】
    val buyerRaiseNoticeAbTest: Int = 0,//求购提价通知ab分流组，0：不命中，1：命中
    val buyerConfirm584AbTest: Int = 0,//保证金气泡AB实验，未命中=0，命中=1，实验中=2，对照组=3
    val feedbackTitle: String? = null,//保证金气泡圆形反馈标题
    val addressFloat: AddressFloatModel? = null,//求购：缺省地址卡片悬浮图标
    ) {
    // Builds the sku price model from this page data without throwing on missing data. A missing
    // sku gives ids of 0L, a short or absent price list gives 0L prices and null titles, and a
    // missing depositDto gives null deposit texts.
    fun toSkuPriceModel(): SkuPriceModel {
        // bidType and tradeChannel come from the first list entry where that field is non-null,
        // which may not be entry 0. minBidPrice and maxBuyerPrice come strictly from positions 0 and 1. The
        // unnamed null is matched by position, so it only stays right while it remains the eighth
        // parameter of SkuPriceModel.
        return SkuPriceModel(
            skuId = skuPriceDto?.skuDto?.skuId ?: 0L,
            sskuId = skuPriceDto?.skuDto?.sskuId ?: 0L,
            bidType = skuPriceDto?.skuPriceList?.firstOrNull { it?.bidType != null }?.bidType,
            tradeChannel = skuPriceDto?.skuPriceList?.firstOrNull { it?.tradeChannel != null }?.tradeChannel,
            minBidPrice = skuPriceDto?.skuPriceList?.firstOrNull()?.price ?: 0L,
            maxBuyerPrice = skuPriceDto?.skuPriceList?.getOrNull(1)?.price ?: 0L,
            saleInventoryNo = skuPriceDto?.skuPriceList?.firstOrNull()?.saleInventoryNo,
            null,
            buyerShowMark = skuPriceDto?.buyerShowMark,
            buyerPriceTitle = skuPriceDto?.buyerPriceTitle,
            depositTitle = depositDto?.bubbleTip,
            minBidPriceTitle = skuPriceDto?.skuPriceList?.firstOrNull()?.title,
            maxBuyerPriceTitle = skuPriceDto?.skuPriceList?.getOrNull(1)?.title,
            maxBuyerPriceBubble = depositDto?.bubbleTitle,
            bottomText = bottomText,
            suggestPriceGuideInfoDTO = suggestPriceGuideInfoDTO,
            depositPercentageRule = depositPercentageRule
        )
    }
}
