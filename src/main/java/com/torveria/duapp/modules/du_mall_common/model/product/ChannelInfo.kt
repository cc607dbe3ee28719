/*
 * Describes one purchase channel for a product: prices, trade type, delivery text, coupons,
 * post-pay and add-on data, with Gson mapping the fields. Most display getters choose between the
 * channel's own fields and the values in detailExtChannelInfoDTO. The choice depends on
 * isNormalState, isChannelNormalState and isTempState, which read the mutable isDowngrade and
 * isShownCouponInfo flags, tradeType and the DTO's payPrice. Callers should set those flags before
 * reading display values. Because isDowngrade starts true, every getter uses the channel's own
 * fields until it is cleared. The class also builds request payloads (coupon JSON, multi-product
 * order params, a simplified channel model, a URL with a height) and copies delivery fields from
 * another instance.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.app.Activity
import com.google.gson.annotations.SerializedName
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.constant.ProductDetailType
import com.torveria.duapp.modules.du_mall_common.constant.TradeType
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.AutoReceiveCouponParams
import com.torveria.duapp.modules.du_mall_common.model.MultiProductOrderConfirmParam
import com.torveria.duapp.modules.du_mall_common.model.OnDrawVoucherModel
import com.torveria.duapp.modules.du_mall_common.model.OrderProductDetail
import com.torveria.duapp.modules.du_mall_common.model.VoucherScene
import app.display.ScreenUtils
import com.torveria.duapp.modules.du_mall_common.router.PostcardExtras

/**
 * ChannelInfo 频道信息
 */
@NoArgSupport
data class ChannelInfo constructor(
    val activeName: String?, // 活动名称
    val activePrice: Long?, // 子频道活动售价
    val activePriceWithCustomized: Long?, // 子频道活动售价（包含定制加价）
    val price: Long?, // 子频道价格（不带活动价）
    val priceUnit: String? = null,
    val priceWithCustomized: Long?, // 子频道价格（包含定制加价）
    val tradeUniqueNo: String?, // 交易唯一标识
    val uniqueNo: String?, // 唯一标识
    val tradeType: Int, // 交易类型
    val bidType: Int, // 出价类型
    val tradeTypeName: String?, // 频道名称
    val saleInventoryNo: String?, // 商品唯一标识
    val linkUrl: String?, // 95 跳转链接
    val ninetyFiveUrlType: Int = 1, // 95 链接类型，决定 getUrlFor95 的拼接方式
    val isTimeLimit: Boolean?, // 频道活动是否限时
    val hidePrice: Boolean?, // 是否隐藏价格
    val tradeTypeText: String?, // 频道标签
    val expireTime: Long, // 截止时间
    val tradeDesc: String? = null,
    val background: String? = null,
    @SerializedName("channelAdditionInfoDTO")
    val channelAdditionInfo: ChannelAdditionInfoModel? = null,
    @Transient val deadLineElapsedRealtime: Long = 0L,
    val canDrawVoucherList: ArrayList<DrawVoucherModel>? = null, //商品可领取的优惠券
    val canDrawCoupon: Any? = null, // 可领券自动领型参数
    val channelName: String? = null, // 主频道名称
    val countryCode: String? = null, // 国旗code
    val globalText: String? = null, // 全球购提示
    val needLogoPre: Boolean? = null,
    val flagUrl: String? = null, // 国旗链接
    val symbol: String? = null,
    val additiveDesc: String? = null, // 加价文案
    val details: List<BuyMultiChannelDetailModel>? = null, // 子商品信息
    val hideOriginPrice: Boolean = false,
    val discountText: String? = null,
    val saleType: Int? = null, // 销售方式
    val agingTrackingInfo: Any? = null,
    val extendInfoList: Any? = null, // 扩展字段列表
    val oldForNewChannelInfo: PmChannelOldForNewModel? = null,  // 以旧换新数据模型
    val deliveryCountryCode: String? = null,
    val postPayInfo: BuyChannelPostPayInfo? = null, // 后置支付信息
    val supportAddedBuy: Boolean? = null, // 是否支持加价购
    val selectedAddedProduct: BuySelectedAddedProduct? = null, // 已选的加价购商品
    val additionBuyInfo: BuyAdditionBuyInfo? = null, // 加价购信息
    val extForOrder: Any? = null,
    val disable: Boolean? = null, //频道是否禁用
    val includeTax: Boolean? = null, //是否含税
    val areaPrice: Boolean? = null, //区域报价开关
    val uid: Long? = null,
    val govSubsidy: Long? = null, // 政府补贴金额
    val nationSubsidyPrice: Boolean? = null, // 国补价
    val cutOffTimeText: String? = null,
    val brandIconType: String? = null,
    val hasSubsidyExpression: Boolean? = null,
    val isSecKillChannel: Boolean? = null, // 是否秒杀频道
    val hasPromotionPriceGov: Boolean? = null, // 是否有政府补贴
    val brandIconForSmart: Any? = null,
    var bizTag: String? = null,
    var arrivalTimeText: String? = null,
    var agingExtInfo: ChannelAgingExtInfo? = null,
    var itemDetailAgingMaxTime: Int?,
    var shouldShowSwitchTo: String? = getStringRes(R.string.mall_buy_switch_to),
    val spuId: Long? = null,
    val skuId: Long? = null, // skuId
    val nationSubsidyProvinceCode: String? = null, //国补上报省份编码
    val nationSubsidyCityCode: String? = null, //国补上报城市编码
    val detailExtChannelInfoDTO: OrderExtChannelInfoModel? = null, // 商品综合频道过渡态数据
    var localNotSupportDesc: String? = null, // 本地控制取不支持的文案
    val sourceType: String? = null,
    val subsidyLoadingText: String? = null,
) {
    // Declared in the class body, so this flag and the three below are left out of the data-class
    // equals, hashCode, copy and the custom toString.
    var isAddition = false

    // Chooses between postPayInfo.desc and postPayInfo.notSupportDesc in getPayTag, but only for a
    // selected channel in normal state.
    var isPostPay = false

    // When true, isTempState is always false, whatever the animation layer reports.
    var isShownCouponInfo = false

    // 默认走降级逻辑
    var isDowngrade = true

    // 取扩展字段中最后一个 TRACKING_LAYER_TAB_TYPE 的值
    val bidSource: String
        get() {
            // The loop never breaks, so the last matching entry wins: entries with values "a" then
            // "b" give "b". A non-list field or no match gives "".
            var source: String? = null
            // extendInfoList is typed Any, so the list and map type checks are what allow
            // indexing; entries that are not maps are skipped.
            if (extendInfoList is List<*>) {
                for (item in extendInfoList) {
                    if (item is Map<*, *>) {
                        if (item["key"].toSafeString() == "TRACKING_LAYER_TAB_TYPE") {
                            source = item["value"].toSafeString()
                        }
                    }
                }
            }
            return source ?: ""
        }

    // For pre-sale the title is "name,price". Otherwise it is "origin,show,channel": activePrice
    // 899, price 999, no arrivalTimeText and tradeTypeName "Fast" give "999,899,Fast", and with no
    // activePrice it becomes ",999,Fast".
    fun getButtonTitle(productDetailType: Int): String {
        val title = if (productDetailType == ProductDetailType.PRE_SELL.value) {
            "$tradeTypeName,${price ?: ""}"
        } else {
            "${getOriginPrice()},${getShowPrice()},${getShowChannel()}"
        }
        return title
    }

    // Temp state is checked first and forces 0. In the other branch the Elvis applies only to the
    // DTO path, so a missing DTO also gives 0.
    fun getDeadLineElapsedRealtimeData(): Long = if (isTempState()) 0L else {
        if (isNormalState()) deadLineElapsedRealtime else detailExtChannelInfoDTO?.deadLineElapsedRealtime
            ?: 0L
    }

    // Normal state uses the activity-or-base price; otherwise the DTO's payPrice is turned into a
    // string with toSafeString.
    fun getDiscountPriceData() = if (isNormalState()) getShowPrice() else detailExtChannelInfoDTO?.payPrice.toSafeString()

    fun getOriginPriceData() = if (isNormalState()) getOriginPrice() else detailExtChannelInfoDTO?.crossedPrice.toSafeString()

    // Normal and selected gives the post-pay text picked by isPostPay. Normal and not selected
    // gives additiveDesc. Any other state gives the DTO's belowPriceRightText. Each path can
    // return null.
    fun getPayTag(isSelect: Boolean) = if (isNormalState()) {
        if (isSelect) {
            if (isPostPay) postPayInfo?.desc else postPayInfo?.notSupportDesc
        } else additiveDesc
    } else {
        detailExtChannelInfoDTO?.belowPriceRightText
    }

    // Normal state is tested before temp state, so a normal channel uses its own brandIconType
    // even while the DTO's animation layer is showing.
    fun getShowBrandType() = BuyBrandIconType.getType(
        when {
            isNormalState() -> {
                brandIconType
            }
            isTempState() -> {
                detailExtChannelInfoDTO?.animationRendererLayer?.brandIconType
            }
            else -> {
                detailExtChannelInfoDTO?.brandIconType
            }
        }
    )

    // Prefers the delivery text over the channel name; the result is "" when both are null or the
    // delivery text is empty and the name is null.
    fun getShowChannel() = if ((arrivalTimeText.isNullOrEmpty())) (tradeTypeName ?: "") else (arrivalTimeText ?: "")

    // Activity price first, base price as fallback: activePrice 899 and price 999 give "899"; both
    // null give "".
    fun getShowPrice() = (activePrice ?: price)?.toString() ?: ""

    // The base price is shown as the original price only when an activity price replaces it; with
    // activePrice null this is "" even when price is set.
    fun getOriginPrice() = (if (activePrice != null) price else null)?.toString() ?: ""

    // Normal state reuses getShowChannel; otherwise the DTO's afterPriceText, or "" when that is
    // missing.
    fun getSpeedData() = if (isNormalState()) getShowChannel() else (detailExtChannelInfoDTO?.afterPriceText ?: "")

    // Same fallback as getShowPrice, but keeps the number and returns null instead of "".
    fun getFinalPrice(): Long? = activePrice ?: price

    // Lists only constructor properties; the four body flags, including isDowngrade, do not
    // appear.
    override fun toString(): String {
        return "ChannelInfo(activeName=$activeName, activePrice=$activePrice, activePriceWithCustomized=$activePriceWithCustomized, price=$price, priceUnit=$priceUnit, priceWithCustomized=$priceWithCustomized, tradeUniqueNo=$tradeUniqueNo, uniqueNo=$uniqueNo, tradeType=$tradeType, bidType=$bidType, tradeTypeName=$tradeTypeName, saleInventoryNo=$saleInventoryNo, linkUrl=$linkUrl, ninetyFiveUrlType=$ninetyFiveUrlType, isTimeLimit=$isTimeLimit, hidePrice=$hidePrice, tradeTypeText=$tradeTypeText, expireTime=$expireTime, tradeDesc=$tradeDesc, background=$background, channelAdditionInfo=$channelAdditionInfo, deadLineElapsedRealtime=$deadLineElapsedRealtime, canDrawVoucherList=$canDrawVoucherList, canDrawCoupon=$canDrawCoupon, channelName=$channelName, countryCode=$countryCode, globalText=$globalText, needLogoPre=$needLogoPre, flagUrl=$flagUrl, symbol=$symbol, additiveDesc=$additiveDesc, details=$details, hideOriginPrice=$hideOriginPrice, discountText=$discountText, saleType=$saleType, agingTrackingInfo=$agingTrackingInfo, extendInfoList=$extendInfoList, oldForNewChannelInfo=$oldForNewChannelInfo, deliveryCountryCode=$deliveryCountryCode, postPayInfo=$postPayInfo, supportAddedBuy=$supportAddedBuy, selectedAddedProduct=$selectedAddedProduct, additionBuyInfo=$additionBuyInfo, extForOrder=$extForOrder, disable=$disable, includeTax=$includeTax, areaPrice=$areaPrice, uid=$uid, govSubsidy=$govSubsidy, nationSubsidyPrice=$nationSubsidyPrice, cutOffTimeText=$cutOffTimeText, brandIconType=$brandIconType, hasSubsidyExpression=$hasSubsidyExpression, isSecKillChannel=$isSecKillChannel, hasPromotionPriceGov=$hasPromotionPriceGov, brandIconForSmart=$brandIconForSmart, bizTag=$bizTag, arrivalTimeText=$arrivalTimeText, agingExtInfo=$agingExtInfo, itemDetailAgingMaxTime=$itemDetailAgingMaxTime, shouldShowSwitchTo=$shouldShowSwitchTo, spuId=$spuId, skuId=$skuId, nationSubsidyProvinceCode=$nationSubsidyProvinceCode, nationSubsidyCityCode=$nationSubsidyCityCode, detailExtChannelInfoDTO=$detailExtChannelInfoDTO, localNotSupportDesc=$localNotSupportDesc, sourceType=$sourceType, subsidyLoadingText=$subsidyLoadingText)"
    }

    // False when there is no DTO.
    fun isCreateOrderNow() = detailExtChannelInfoDTO?.isCreateOrderNow() ?: false

    /**
     * 是否不支持加购
     */
    fun isNotSupportAdded() = (supportAddedBuy == false)

    /**
     * 是否禁用
     */
    fun isChannelDisable() = (isNotSupportAdded() ||
            (isChannelNormalState() && disable == true) ||
            (!isChannelNormalState() && detailExtChannelInfoDTO?.disable == true))

    /**
     * temp是否是正常态数据
     */
    fun isChannelNormalState() = isDowngrade ||
            (tradeType != TradeType.TRADE_NINE_FIVE.value && detailExtChannelInfoDTO?.payPrice == null) ||
            (tradeType == TradeType.TRADE_NINE_FIVE.value && detailExtChannelInfoDTO == null)

    /**
     * 区分全流程脱敏/正常数据态
     */
    fun isNormalState() = (isDowngrade || !(detailExtChannelInfoDTO?.payPrice != null && tradeType != TradeType.TRADE_NINE_FIVE.value))

    /**
     * 是否暂空态
     */
    fun isTempState() = !isShownCouponInfo && detailExtChannelInfoDTO?.animationRendererLayer?.isShowAnim() == true

    /**
     * 是否是首个后置支付频道
     */
    fun isPostPayChannelInFirst() = (postPayInfo?.position == 0)

    // Only types 2 and 3 change the URL; type 1, the default, and any other value return linkUrl
    // as is, or "" when it is null. Type 2 passes the caller's currFloatH with false as the last
    // argument; type 3 passes a height computed from the screen with true.
    fun getUrlFor95(activity: Activity, currFloatH: Int): String? {
        var url = linkUrl ?: ""
        val screenHeight = ScreenUtils.getScreenHeight(activity)
        when (ninetyFiveUrlType) {
            2 -> {
                url = PostcardExtras.buildUrl(currFloatH, 1, url, false)
            }
            3 -> {
                // For type 3 the height is 88% of the screen: 2000 px gives 1760. A non-positive
                // result falls back to currFloatH.
                var height = (screenHeight * 0.88f).toInt()
                val heightVar = if (height > 0) height else null
                url = PostcardExtras.buildUrl(heightVar ?: currFloatH, 0, url, true)
            }
        }
        return url
    }

    // Returns null when there are no vouchers and no auto-receive params. Otherwise it returns
    // JSON in which the voucher part is null if the list is empty; each voucher is converted with
    // the given spuId.
    fun getVoucherInfo(spuId: Long): String? {
        val drawVoucherList = canDrawVoucherList ?: listOf()
        val autoReceiveCouponParams = canDrawCoupon
        var result: String? = null
        if (drawVoucherList.isNotEmpty() || autoReceiveCouponParams != null) {
            result = GsonHelper.toJson(
                AutoReceiveCouponParams(
                    if (drawVoucherList.isNotEmpty()) OnDrawVoucherModel(
                        VoucherScene.SCENE_BUY_CHANNEL.scene,
                        drawVoucherList.map { it.toDrawVoucherModel(spuId) }
                    ) else null,
                    autoReceiveCouponParams
                )
            )
        }
        return result
    }

    // False when there is no DTO.
    fun gotoConfirmOrderPage() = detailExtChannelInfoDTO?.gotoConfirmOrderPage() ?: false

    // Copies seven pricing and label fields into the smaller model; no state flags are consulted.
    fun toSimpleChannel() = SimpleChannelItemModel(
        activePrice,
        price,
        tradeType,
        bidType,
        tradeDesc,
        channelName,
        arrivalTimeText
    )

    /**
     * 转换为多商品下单请求参数
     */
    fun toMultiProductParam(skuId: Long): MultiProductOrderConfirmParam? {
        // Returns null when details is null or empty.
        val channels = details ?: emptyList()
        return if (channels.isNotEmpty()) {
            MultiProductOrderConfirmParam(
                channels.map {
                    // Every item gets the caller's skuId and this channel's bizTag, not per-detail
                    // values. bizTags is null when bizTag is empty, and agingTrackingInfo defaults
                    // to "" so the map value is never null.
                    OrderProductDetail(
                        saleInvNo = it.saleInvNo,
                        bidType = it.bidType,
                        skuId = skuId,
                        price = it.price.toSafeString(),
                        tradeType = it.tradeType,
                        channelName = it.channelName,
                        bizTags = if (!this.bizTag.isNullOrEmpty()) {
                            listOf(this.bizTag ?: "")
                        } else null,
                        reserveData = mapOf(
                            "agingTrackingInfo" to (it.agingTrackingInfo ?: "")
                        ),
                        extendInfoList = it.extendInfoList
                    )
                }
            )
        } else {
            null
        }
    }

    // Overwrites all four delivery fields, nulls included. These are constructor properties, so
    // equals and hashCode change after the call.
    fun updateAgingInfo(channelAgingInfo: ChannelInfo) {
        this.arrivalTimeText = channelAgingInfo.arrivalTimeText
        this.bizTag = channelAgingInfo.bizTag
        this.agingExtInfo = channelAgingInfo.agingExtInfo
        this.itemDetailAgingMaxTime = channelAgingInfo.itemDetailAgingMaxTime
    }

    // True when either tradeDesc or globalText has text.
    fun isShowChannelTips() : Boolean = !(tradeDesc.isNullOrEmpty() && globalText.isNullOrEmpty())

    // Relies on getShowBrandType, so the answer follows the same state flags as that method.
    fun isForceHideChannelTips() = getShowBrandType() in
            listOf(BuyBrandIconType.BRAND_OFFICIAL,BuyBrandIconType.BRAND_DISTRIBUTE,BuyBrandIconType.BRAND_ANIMATION_RENDER,BuyBrandIconType.SUDDEN_RESTOCK)

    fun getAdditionBuyText() = this.additionBuyInfo?.additionBuyText

    // False when postPayInfo or its isSupport is null.
    fun isSupportPostPay() = this.postPayInfo?.isSupport ?: false

    // Chooses its source with isNormalState, like the price getters.
    fun showCutOffTimeText() = if (isNormalState()) cutOffTimeText else detailExtChannelInfoDTO?.cutOffTimeText

    // Uses isChannelNormalState instead. For a TRADE_NINE_FIVE channel with a DTO and isDowngrade
    // false, isNormalState is true but this test is false, so tradeDesc comes from the DTO while
    // the prices come from the channel.
    fun showTradeDesc() = if (isChannelNormalState()) tradeDesc else detailExtChannelInfoDTO?.tradeDesc
}
