/*
 * Carries one product's display, price and tracking fields and exposes them through
 * IMallFeedState. Each transient feed-state property starts null, and its getter falls back to a
 * constructor value, so readers get identifiers derived from spuId, propertyValueId, cn, requestId
 * or acm unless a value was stored. Display helpers pick the title text and the price to show, and
 * getSpuProperties turns the tracing map into JSON.
 */
package com.torveria.duapp.modules.du_mall_common.model

import com.alibaba.fastjson.annotation.JSONField
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString

/**
 * 统一商品model
 */
class ProductUniversalModel constructor(
    val spuId: Long = 0,
    val cspuId: String? = null,
    val propertyValueId: Long = 0,
    val logoUrl: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val price: Long = 0L,
    val sourceName: String? = null,
    val soldCountText: String? = null,
    val priceType: Int = 0,
    val titleTag: String? = null,
    val goodsType: Int = 0,
    val maxSalePrice: Long = 0,
    val level1CategoryId: Int = 0,
    val activityPrice: Long = 0L,
    val newOptimalPrice: Long? = null,
    val recommendRequestId: String? = null,
    val artImageModel: ArtImageModel? = null,
    val itemType: Int = 0,
    val auctionInfo: ProductAuctionModel? = null,
    val hasMultiMedia: Boolean? = null,
    val algoRecReasonInfo: AlgRecReasonModel? = null,
    val spuLabelSummaryList: MutableList<ProductFrontLabelModel>? = null,
    val originPrice: Long = 0L,
    val cn: String? = null,
    val acm: String? = null,
    val requestId: String? = null,
    val commonTracingData: Map<String, String?>? = null,
) : IMallFeedState {

    /**
     * Has no fallback getter, so it stays null unless assigned within this class.
     */
    @Transient
    override var feedbackThemeId: String? = null
        private set

    @Transient
    override var contentTypeId: String? = null
        get() = field ?: spuId.toSafeString()
        private set

    @Transient
    override var productPropertyValueId: Long? = null
        get() = field ?: propertyValueId
        private set

    @Transient
    override var algorithmCn: String? = null
        get() = field ?: cn
        private set

    @Transient
    override var algorithmRequestId: String? = null
        get() = field ?: requestId
        private set

    @Transient
    override var contentAcm: String? = null
        get() = field ?: acm.toSafeString()
        private set

    /**
     * Unlike the properties above, its setter is public; when it is unset, the getter joins the
     * spuId string and propertyValueId with no separator.
     */
    @Transient
    override var uniqueIdentifyType: String? = null
        get() = field ?: (spuId.toSafeString() + propertyValueId)

    @JSONField(serialize = false, deserialize = false)
    @Transient
    override var isShowFeed: Boolean = false

    override fun productSpuId(): String = spuId.toSafeString()

    /**
     * 是否有折扣价
     */
    val isActivityPrice: Boolean
        get() = activityPrice > 0

    /**
     * 商品标题
     */
    fun productTitle(): String {
        // A non-empty tag is prefixed with one space, so a tag of "New" and a null title give "New
        // " with a trailing space.
        return if (!titleTag.isNullOrEmpty()) {
            "$titleTag ${title.orEmpty()}"
        } else {
            title.orEmpty()
        }
    }

    /**
     * 是否是拍卖
     */
    val isAuction: Boolean
        get() = itemType == 1 && auctionInfo != null

    fun getShowPrice(): Long {
        // An activityPrice of 0 or below falls back to price: activityPrice 0 and price 1999 give
        // 1999, while activityPrice 1599 gives 1599.
        return if (isActivityPrice) activityPrice else price
    }

    /**
     * 获取 公共 埋点
     */
    fun getSpuProperties(): String {
        // orEmpty turns a null result from GsonHelper into an empty string.
        return GsonHelper.toJson(commonTracingData).orEmpty()
    }
}
