/*
 * Holds one product card for mall feed lists: the fields a product list response fills in, plus
 * derived display decisions such as which price to show, which front labels, whether to use the
 * single or multi image layout, and the arrival reminder state. It also builds JSON tracking
 * strings for the front labels and for the looper banner images. Two results are cached on the
 * object on first use: the label list in spuShowLabels and the label tracking JSON in
 * spuFrontLabelInfo. Callers drive the current banner image through curLoopPosition, and
 * copyAndUpdateStateAr overrides the reminder state given by the response. writeToParcel and the
 * Parcel constructor must handle fields in the same order, and equals and hashCode must cover the
 * same fields.
 */
package com.torveria.duapp.modules.du_mall_common.utils.product.model

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.FragmentActivity

import com.google.gson.JsonElement
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.common.base.delegate.utils.HeifUrlRewriter
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.battery.utils.ImageItem2
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdResultMap
import com.torveria.duapp.modules.du_mall_common.extension.removeOriginImgTag
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import com.torveria.duapp.modules.du_mall_common.helper.MarkerCallback
import com.torveria.duapp.modules.du_mall_common.model.AppointSaleModel
import com.torveria.duapp.modules.du_mall_common.model.IMallFeedState
import com.torveria.duapp.modules.du_mall_common.model.MallAttractionArea
import com.torveria.duapp.modules.du_mall_common.model.MallLooperConfig
import com.torveria.duapp.modules.du_mall_common.model.ProductAuctionModel
import com.torveria.duapp.modules.du_mall_common.model.ProductLooperBanner
import com.torveria.duapp.modules.du_mall_common.model.ProductTicketModel
import com.torveria.duapp.modules.du_mall_common.model.TopDynamicEffect
import com.torveria.duapp.modules.du_mall_common.utils.product.BaseMallProductItemView
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper

/**
 * Most interface overrides below are getters that fall back to a plain field while their own
 * backing field is null. For example, algorithmCn returns cn until a non-null value is assigned,
 * and assigning null brings the fallback back.
 */
@NoArgSupport
open class BaseProductItemModel() : FavProductItem, IMallFeedState, MarkerCallback, Parcelable {
    /*下面是需要接口字段信息*/
    var adResult: DuAdResultMap? = null
    override val feedbackThemeId: String? = null
    val track: Map<String, String>? = null
    val attractionArea: MallAttractionArea? = null
    val propertyValue: String? = null
    var extMap: ProductExtParamsModel? = null
    var imgRatio: String? = null
    var snsTopMediaId: Long? = null
    var spuCollectionType: Int = 0
    /**
     * Cache for getShowSpuLabels, and only that method writes it. Once it is set, later edits to
     * spuLabelSummaryList or a different showSceneImage argument no longer change the returned
     * list.
     */
    private var spuShowLabels: List<ProductFrontLabelModel>? = null

    var cspuId: String = ""
    var logoUrl: String = "" //商品预览图
    var gifUrl: String = "" //商品GIF动态图
    var title: String = "" //标题
    var soldCountText: String = "" //成交文案
    var sceneImageUrl: String = "" // 可试穿商品场景图
    var sourceName: String = "" //商品来源
    /**
     * Raw label list. getShowSpuLabels filters it, but getFirstTextLabelTitleUp reads it
     * unfiltered.
     */
    var spuLabelSummaryList: List<ProductFrontLabelModel> = mutableListOf()
    var commonTracingData: Map<String, String> = mutableMapOf()
    var requestId: String = ""
    var recommendRequestId: String = ""
    @JvmField var recommend: Boolean = false // 是否为推荐商品（搜索结果的推荐列表）
    var cn: String = "" //算法下发的投放猜你喜欢埋点标识
    var acm: String = "" //算法下发的投放猜你喜欢埋点标识 每个item独立
    var titleTag: String = ""   //标题前置图标
    var logoScale: Float = 1F
    var detailExtMap: Map<String, JsonElement> = mutableMapOf()
    /**
     * Cache for getFrontLabelSensorInfo; an empty string means the JSON has not been built yet, so
     * the next call builds it.
     */
    open var spuFrontLabelInfo = ""
    override var algorithmCn: String? = null
        get() = field ?: cn
    override var algorithmRequestId: String? = null
        get() = field ?: requestId
    var curPlayLooperCnt = 0
    /**
     * Read by getLooperBannerCurImageInfo, which wraps it modulo the image count plus one, so
     * callers may keep incrementing it without bounding it here.
     */
    var curLoopPosition = 0
    var isLoopPlaying = false
    var hasPlayedGif = false
    var hasPlayedLooperBanner = false

    /**
     * 用户实时渲染的url
     */
    open var realLoadUrl: String = ""
    /**
     * Falls back to toSafeString(spuId) while no explicit value is set; contentAcm below does the
     * same with acm.
     */
    override var contentTypeId: String? = null
        get() = field ?: toSafeString(spuId)
    override var contentAcm: String? = null
        get() = field ?: toSafeString(acm)

    var spuId: Long = 0L
    var skuId: Long = 0L
    var propertyValueId: Long = 0L
    var price: Long = 0L //售价, 单位分
    var itemType: Int = 0 //商品类型：0普通商品 1拍卖商品 3特卖商品 4演出商品 5今日95商品 6优选商品
    var originPrice: Long = 0L //原价，单位分
    var priceUnit: String? = null
    var maxSalePrice: Long = 0L //最大价格,单位分 maxSalePrice，如果高于当前价格，就显示折线
    var activityPrice: Long = 0L  // 活动价, 单位分

    /**
     * Null means no optimal price; getNewShowPrice then falls back to getShowPrice.
     */
    var newOptimalPrice: Long? = null //最优价，单位分

    var auctionInfo: ProductAuctionModel? = null
    var appointSale: AppointSaleModel? = null

    var collectionType: Int = 0 //	int	0=未收藏, 1=已收藏
    var showTicket: ProductTicketModel? = null
    var routeUrl: String? = null
    override var productPropertyValueId: Long? = null
        get() = field ?: propertyValueId
    var price95Logo: String? = null
    var arrivalReminder: Int = 0 // 0=未订阅, 1=可订阅,2=已订阅
    /**
     * Local override of arrivalReminder set by copyAndUpdateStateAr. While non-null it wins over
     * the response value. It is not parcelled and takes no part in equals or hashCode.
     */
    private var mArrivalReminder: Int? = null//0=未订阅, 1=可订阅,2=已订阅
    var actionUrl: String? = null
    var unPublishedContent: String? = null
    var score: String? = null
    var algoExpoData: String? = null

    var buttonLabel: BaseProductButtonLabelModel? = null
    var showConsistencyImage: String? = null
    var distanceNumber: String? = null//服务距离
    var multiImageFlag: Int = 0 // 是否多图,0=否1=是
    var crossImageStyle: Int = 0 // 轮转样式, 0:1x1,1:2x,2:滚动轮播
    var containerRatioType: Int = 0 // 展示图尺寸，0: 1x1，1:3x4，2:3x5，3:9x16
    /**
     * The helpers below treat a null list and an empty list the same way, through getOrNull(0) and
     * isNotEmpty() == true checks.
     */
    var summaryImageList: List<ProductLooperBanner>? = null//多图主要包含大图和流量包
    var crossImageCfg: MallLooperConfig? = null //轮回轮播配置
    var topType: Int = 0 //商品置顶样式 0:无置顶，1:今日精选
    var topDynamicEffect: TopDynamicEffect? = null  //商品动态标签信息
    override var isShowFeed = false
    /**
     * A value of 0 means none is set; getValidSkuId then uses skuId.
     */
    var newOptimalPriceSkuId = 0L
    open var isRecommend: Boolean = false

    override fun getFavPropertyValueId(): Long {
        return propertyValueId
    }

    override fun getFavSpuId(): Long {
        return spuId
    }

    override fun getFavSkuId(): Long {
        // Always -1L, so favorite identity here varies only by spuId and propertyValueId.
        return -1L
    }

    fun productTitle(): String {
        // With titleTag "A" and title "B" the result is "A B"; with an empty titleTag it is just
        // "B".
        return if (titleTag.isEmpty()) title else "$titleTag $title"
    }

    /**
     * 已收藏
     */
    override fun getFavState(): Boolean {
        return collectionType == 1
    }

    /**
     * 收藏
     */
    override fun setFavState(isFavorite: Boolean) {
        // Only 0 and 1 are written here, matching the check in getFavState.
        collectionType = if (isFavorite) 1 else 0
    }

    override var uniqueIdentifyType: String? = null
        get() = field ?: toSafeString(spuId) + propertyValueId.toString()

    private fun getMArrivalReminder(): Int? {
        // Returns the local override when copyAndUpdateStateAr has set one, otherwise the response
        // value.
        return if (mArrivalReminder != null) {
            mArrivalReminder
        } else {
            arrivalReminder
        }
    }

    fun showArrivalReminder(): Boolean {
        // Values 1 and 2 show the reminder; 0 or any other value hides it.
        return getMArrivalReminder() == 1 || getMArrivalReminder() == 2
    }

    val isArrivalReminderSub: Boolean
        get() = getMArrivalReminder() == 2

    open val isSubscribedAR: Boolean
        get() = isArrivalReminderSub

    open val isAppointSale: Boolean
        get() = itemType == 3

    open val isLease: Boolean
        get() = itemType == 1001

    open val isAuction: Boolean
        get() = itemType == 1 && auctionInfo != null

    open val is95: Boolean
        get() = itemType == 5

    /**
     * True when any summary image has imageType 3; only getSensorBlockElementType uses it.
     */
    private fun hasCommunityIcon() = summaryImageList?.find { it.imageType == 3 } != null


    fun getShowSpuLabels(showSceneImage: Boolean = false): List<ProductFrontLabelModel> {
        // Returns the cached list on any call after the first one that reached the caching step.
        spuShowLabels?.let {
            return it
        }
        var result = spuLabelSummaryList
        // For item type 4 with a non-blank showTime, every position-1 label is replaced by a
        // single label of type "99" that carries showTime as its iconUrl, appended at the end.
        // This branch returns before caching, so it is rebuilt on every call.
        if (itemType == 4 && !showTicket?.showTime.isNullOrBlank()) {  //演出商品插入时间标签
            val list =
                listOf(ProductFrontLabelInfo(type = "99", iconUrl = showTicket?.showTime.orEmpty()))
            val showTimeLabel = ProductFrontLabelModel(position = 1, labelInfo = list)
            return result.filter { it.position != 1 } + showTimeLabel
        }
        // Position-1 labels are dropped when a scene image is shown.
        if (showSceneImage) {
            result = result.filter { it.position != 1 }
        }
        // Stores whichever variant the first call produced, including one filtered for
        // showSceneImage.
        spuShowLabels = result
        return result
    }

    open fun getTargetSceneImageUrl(): String {
        return sceneImageUrl
    }

    fun getFirstTextLabelTitleUp(): ProductFrontLabelModel? {
        return spuLabelSummaryList.find {
            // Elvis binds tighter than ">", so a missing labelContent counts as length 0. The
            // match is the first position-1 label whose first info has no iconUrl and non-empty
            // text.
            it.position == 1 && it.labelInfo?.getOrNull(0)?.iconUrl.isNullOrEmpty() &&
                    it.labelInfo?.getOrNull(0)?.labelContent?.length ?: 0 > 0
        }
    }

    fun showSingleCommunityIcon(): Boolean {
        val summary = summaryImageList?.getOrNull(0)?.url
        // Needs a non-empty first summary image url, the single-image flag, and a
        // containerRatioType above 1, which is 3x5 or 9x16 per the codes noted on that field.
        return summary?.isNotEmpty() == true && multiImageFlag == 0 && containerRatioType > 1
    }

    fun hasSpecialProductIcon(): Boolean {
        val summary = summaryImageList?.getOrNull(0)?.url
        // Same conditions as showSingleCommunityIcon except containerRatioType of 0 or 1, so at
        // most one of the two is true.
        return summary?.isNotEmpty() == true && multiImageFlag == 0 && containerRatioType <= 1
    }

    fun hasLooperImage(): Boolean {
        // Multi-image mode needs both the flag and at least one summary image.
        return multiImageFlag == 1 && summaryImageList?.isNotEmpty() == true
    }

    fun isCommunityModelIcon(): Boolean {
        return summaryImageList?.getOrNull(0)?.imageTag == "1"
    }

    fun isActivityPrice() = activityPrice > 0L
    fun getSensorBlockElementType(): String {
        // Checks run in order and the first match wins. For example, a non-empty gifUrl gives "4"
        // even when multiImageFlag is 1.
        return when {
            gifUrl.isNotEmpty() -> "4"
            showSingleCommunityIcon() -> "6"
            multiImageFlag == 1 && hasCommunityIcon() -> "7"
            multiImageFlag == 1 -> "5"
            else -> "1_1"
        }

    }

    fun hasBottomAttraction(): Boolean {
        // Both the redirect url and the main title must be present.
        return !attractionArea?.redirectUrl.isNullOrEmpty() && !attractionArea?.mainTitle.isNullOrEmpty()
    }

    fun isShowBottomLabelView(): Boolean {
        // The bottom label is never shown alongside the bottom attraction area, and it needs a
        // button label with at least one of its two texts non-empty.
        return !hasBottomAttraction() && buttonLabel != null &&
                (!buttonLabel?.labelContent.isNullOrEmpty() || !buttonLabel?.tipsContent.isNullOrEmpty())
    }

    fun showNoPriceItem(): Boolean {
        return !unPublishedContent.isNullOrEmpty()
    }


    open fun preImgList(activity: FragmentActivity): List<ImageItem2> {
        // Returns exactly one preload item: logoUrl after removeOriginImgTag, passed through the
        // HEIF rewriter with the mall home section key, using the large image options of the item
        // view.
        val imageOptions = BaseMallProductItemView.largeImageOptions
        return listOf(ImageItem2(
            HeifUrlRewriter.rewriteIfEnable(logoUrl.removeOriginImgTag(), "heif_section_mall_home"),
            imageOptions
        ))
    }

    fun getFrontLabelSensorInfo(showSceneImage: Boolean = false): String {
        // Once built and non-empty, the cached JSON is returned as is on every later call.
        if (spuFrontLabelInfo.isNotEmpty()) {
            return spuFrontLabelInfo
        } else {
            if (showSingleCommunityIcon()) {
                // When no matching text label exists, spuFrontLabelInfo stays empty, so the lookup
                // runs again on the next call.
                getFirstTextLabelTitleUp()?.let {
                    spuFrontLabelInfo = ProductFrontLabelHelper.FrontLabelSensorBuilder.buildSensorJson(listOf(it))
                }
            } else {
                // Goes through getShowSpuLabels, so the label set is the cached one once that
                // cache is filled.
                spuFrontLabelInfo = ProductFrontLabelHelper.FrontLabelSensorBuilder.buildSensorJson(getShowSpuLabels(showSceneImage))
            }
            return spuFrontLabelInfo
        }
    }

    fun getMaxLoopCnt(): Int {
        // Defaults to 1 when no looper config is present; getRepeatLoopCnt below does the same.
        return crossImageCfg?.totalCnt ?: 1
    }

    fun getRepeatLoopCnt(): Int {
        return crossImageCfg?.loopCnt ?: 1
    }

    fun getLooperBannerImageInfo(): String {
        val urls = summaryImageList
        if (urls.isNullOrEmpty()) return ""
        // 0=否1=是，若是多图不计算首位长图
        val position = if (multiImageFlag == 0) 1 else 2
        val list =
            urls.mapIndexed { index, productLooperBanner -> mapOf("id" to productLooperBanner.imageId.toString(), "type" to productLooperBanner.imageSourceType, "position" to (index + position).toString()) }
                .toMutableList()
        if (multiImageFlag != 0) {
            // Adds the slot-1 entry with empty id and type in front, so the positions read 1, 2, 3
            // in order.
            list.add(0, mapOf("id" to "", "type" to "", "position" to "1"))
        }
        return GsonHelper.toJson(list)
    }

    fun getLooperBannerCurImageInfo(): String {
        val images = summaryImageList ?: return ""
        if (images.isEmpty()) return ""
        // The cycle has images.size + 1 steps, with step 0 for the main image. With 3 images and
        // curLoopPosition 5, div is 5 % 4 = 1, which selects images[0].
        val div = curLoopPosition % (images.size + 1)
        // In single-image mode the first image is always reported at position 1, whatever
        // curLoopPosition is.
        val trackMap = if (multiImageFlag == 0) {
            mapOf(
                "id" to images[0].imageId.toString(),
                "type" to images[0].imageSourceType,
                "position" to "1"
            )
        } else {
            // When div is 0, index is -1, so the main-image slot reports empty id and type.
            // Position is the unwrapped curLoopPosition + 1; for example, curLoopPosition 5 gives
            // "6".
            val index = div - 1
            val inRange = index >= 0 && index < images.size
            mapOf(
                "id" to (if (inRange) images[index].imageId.toString() else ""),
                "type" to (if (inRange) images[index].imageSourceType else ""),
                "position" to (curLoopPosition + 1).toString()
            )
        }
        return GsonHelper.toJson(listOf(trackMap))
    }

    fun getFirstSnsTopMediaId(): Long? {
        return summaryImageList?.getOrNull(0)?.imageId
    }

    /**
     * 单列封面icon url
     */
    fun getSingleSummaryIconUrl(): String {
        // Returns "" when there is no first summary image or it has a null url.
        // getCommunityIconUrl below computes the same value.
        val singleCoverUrl = summaryImageList?.getOrNull(0)?.url
        return if (singleCoverUrl == null) {
            ""
        } else {
            toSafeString(singleCoverUrl)
        }
    }

    fun getCommunityIconUrl(): String {
        val communityCoverUrl = summaryImageList?.getOrNull(0)?.url
        return if (communityCoverUrl == null) {
            ""
        } else {
            toSafeString(communityCoverUrl)
        }
    }

    fun getShowPrice(): Long {
        // The activity price wins when positive. For example, price 19900 with activityPrice 15900
        // shows 15900; with activityPrice 0 it shows 19900. Values are in cents.
        return if (activityPrice <= 0L) price else activityPrice
    }

    fun getNewShowPrice(): Long {
        // A non-null newOptimalPrice is returned even when it is 0.
        return newOptimalPrice ?: getShowPrice()
    }

    override fun hashCode(): Int {
        // Covers exactly the fields that equals compares. Runtime state such as curLoopPosition,
        // the caches and mArrivalReminder is left out, so banner playback or a local reminder
        // change does not alter the hash; any new field must go into both methods.
        var result = cspuId.hashCode()
        result = 31 * result + spuId.hashCode()
        result = 31 * result + skuId.hashCode()
        result = 31 * result + propertyValueId.hashCode()
        result = 31 * result + logoUrl.hashCode()
        result = 31 * result + gifUrl.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + soldCountText.hashCode()
        result = 31 * result + itemType
        result = 31 * result + originPrice.hashCode()
        result = 31 * result + (priceUnit?.hashCode() ?: 0)
        result = 31 * result + maxSalePrice.hashCode()
        result = 31 * result + activityPrice.hashCode()
        result = 31 * result + sceneImageUrl.hashCode()
        result = 31 * result + sourceName.hashCode()
        result = 31 * result + spuLabelSummaryList.hashCode()
        result = 31 * result + (newOptimalPrice?.hashCode() ?: 0)
        result = 31 * result + (auctionInfo?.hashCode() ?: 0)
        result = 31 * result + (appointSale?.hashCode() ?: 0)
        result = 31 * result + collectionType
        result = 31 * result + commonTracingData.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + recommendRequestId.hashCode()
        result = 31 * result + cn.hashCode()
        result = 31 * result + acm.hashCode()
        result = 31 * result + titleTag.hashCode()
        result = 31 * result + (showTicket?.hashCode() ?: 0)
        result = 31 * result + logoScale.hashCode()
        result = 31 * result + (routeUrl?.hashCode() ?: 0)
        result = 31 * result + (price95Logo?.hashCode() ?: 0)
        result = 31 * result + arrivalReminder
        result = 31 * result + (unPublishedContent?.hashCode() ?: 0)
        result = 31 * result + (actionUrl?.hashCode() ?: 0)
        result = 31 * result + (score?.hashCode() ?: 0)
        result = 31 * result + (algoExpoData?.hashCode() ?: 0)
        result = 31 * result + (buttonLabel?.hashCode() ?: 0)
        result = 31 * result + (showConsistencyImage?.hashCode() ?: 0)
        result = 31 * result + (distanceNumber?.hashCode() ?: 0)
        result = 31 * result + multiImageFlag
        result = 31 * result + crossImageStyle
        result = 31 * result + containerRatioType
        result = 31 * result + (summaryImageList?.hashCode() ?: 0)
        result = 31 * result + (crossImageCfg?.hashCode() ?: 0)
        result = 31 * result + topType
        result = 31 * result + (topDynamicEffect?.hashCode() ?: 0)

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Accepts any subclass instance, so a subclass and a base instance with equal fields
        // compare equal.
        if (other !is BaseProductItemModel) return false

        if (spuId != other.spuId) return false
        if (cspuId != other.cspuId) return false
        if (skuId != other.skuId) return false
        if (propertyValueId != other.propertyValueId) return false
        if (logoUrl != other.logoUrl) return false
        if (gifUrl != other.gifUrl) return false
        if (title != other.title) return false
        if (price != other.price) return false
        if (soldCountText != other.soldCountText) return false
        if (itemType != other.itemType) return false
        if (originPrice != other.originPrice) return false
        if (priceUnit != other.priceUnit) return false
        if (maxSalePrice != other.maxSalePrice) return false
        if (activityPrice != other.activityPrice) return false
        if (sceneImageUrl != other.sceneImageUrl) return false
        if (sourceName != other.sourceName) return false
        if (spuLabelSummaryList != other.spuLabelSummaryList) return false
        if (newOptimalPrice != other.newOptimalPrice) return false
        if (auctionInfo != other.auctionInfo) return false
        if (appointSale != other.appointSale) return false
        if (collectionType != other.collectionType) return false
        if (commonTracingData != other.commonTracingData) return false
        if (requestId != other.requestId) return false
        if (recommendRequestId != other.recommendRequestId) return false
        if (cn != other.cn) return false
        if (titleTag != other.titleTag) return false
        if (showTicket != other.showTicket) return false
        if (logoScale != other.logoScale) return false
        if (routeUrl != other.routeUrl) return false
        if (price95Logo != other.price95Logo) return false
        if (arrivalReminder != other.arrivalReminder) return false
        if (acm != other.acm) return false
        if (actionUrl != other.actionUrl) return false
        if (unPublishedContent != other.unPublishedContent) return false
        if (score != other.score) return false
        if (algoExpoData != other.algoExpoData) return false
        if (buttonLabel != other.buttonLabel) return false
        if (showConsistencyImage != other.showConsistencyImage) return false
        if (distanceNumber != other.distanceNumber) return false
        if (multiImageFlag != other.multiImageFlag) return false
        if (crossImageStyle != other.crossImageStyle) return false
        if (containerRatioType != other.containerRatioType) return false
        if (summaryImageList != other.summaryImageList) return false
        if (crossImageCfg != other.crossImageCfg) return false
        if (topType != other.topType) return false
        if (topDynamicEffect != other.topDynamicEffect) return false

        return true
    }

    override fun productSpuId(): String? {
        // Same conversion used by the contentTypeId fallback.
        return toSafeString(spuId)
    }


    override fun toString(): String {
        return "BaseProductItemModel(spuId = $spuId " +
                " cspuId = $cspuId skuId = $skuId  propertyValueId = $propertyValueId " +
                " logoUrl = $logoUrl gifUrl = $gifUrl title = $title " +
                "price = $price  soldCountText = $soldCountText itemType = $itemType " +
                "originPrice = $originPrice priceUnit = ${priceUnit} maxSalePrice = $maxSalePrice" +
                "activityPrice = $activityPrice" +
                "sceneImageUrl = $sceneImageUrl sourceName = $sourceName " +
                "spuLabelSummaryList = $spuLabelSummaryList newOptimalPrice = $newOptimalPrice" +
                "auctionInfo = $auctionInfo" +
                "appointSale = $appointSale" +
                "collectionType = $collectionType" +
                "commonTracingData = $commonTracingData" +
                "requestId = $requestId" +
                "recommendRequestId = $recommendRequestId" +
                "cn = $cn" +
                "acm = $acm" +
                "titleTag = $titleTag" +
                "showTicket = $showTicket" +
                "logoScale = $logoScale" +
                "routeUrl = $routeUrl" +
                "price95Logo = $price95Logo" +
                "arrivalReminder = $arrivalReminder" +
                "unPublishedContent = $unPublishedContent" +
                "actionUrl = $actionUrl" +
                "score = $score" +
                "algoExpoData = $algoExpoData" +
                "buttonLabel = $buttonLabel" +
                "showConsistencyImage = $showConsistencyImage" +
                "distanceNumber = $distanceNumber" +
                "multiImageFlag = $multiImageFlag" +
                "crossImageStyle = $crossImageStyle" +
                "containerRatioType = $containerRatioType" +
                "summaryImageList = $summaryImageList" +
                "crossImageCfg = $crossImageCfg" +
                "topType = $topType" +
                "topDynamicEffect = $topDynamicEffect"
    }


    /**
     * 埋点属性
     */
    fun getSpuProperties(): String {
        // Returns "" when GsonHelper gives null for the tracing map.
        return GsonHelper.toJsonString(commonTracingData).orEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Parcel constructor reads fields in exactly this order; adding, removing or
        // reordering a write without the matching read shifts every later field.
        parcel.writeLong(spuId)
        parcel.writeString(cspuId)
        parcel.writeLong(skuId)
        parcel.writeLong(propertyValueId)
        parcel.writeString(logoUrl)
        parcel.writeString(gifUrl)
        parcel.writeString(title)
        parcel.writeLong(price)
        parcel.writeString(soldCountText)
        parcel.writeInt(itemType)
        parcel.writeLong(originPrice)
        parcel.writeLong(maxSalePrice)
        parcel.writeLong(activityPrice)
        parcel.writeString(sceneImageUrl)
        parcel.writeString(sourceName)
        parcel.writeList(spuLabelSummaryList)
        // A null optimal price is written as 0L, because a Parcel long cannot hold null.
        parcel.writeLong(newOptimalPrice ?: 0L)
        parcel.writeParcelable(auctionInfo, flags)
        parcel.writeParcelable(appointSale, flags)
        parcel.writeInt(collectionType)
        parcel.writeMap(commonTracingData)
        parcel.writeString(requestId)
        parcel.writeString(recommendRequestId)
        parcel.writeString(cn)
        parcel.writeString(acm)
        parcel.writeString(titleTag)
        parcel.writeParcelable(showTicket, flags)
        parcel.writeFloat(logoScale)
        parcel.writeString(routeUrl)
        parcel.writeString(price95Logo)
        parcel.writeInt(arrivalReminder)
        parcel.writeString(actionUrl)
        parcel.writeString(unPublishedContent)
        parcel.writeString(score)
        parcel.writeString(algoExpoData)
        parcel.writeParcelable(buttonLabel, flags)
        parcel.writeString(showConsistencyImage)
        parcel.writeString(distanceNumber)
        parcel.writeInt(multiImageFlag)
        parcel.writeInt(crossImageStyle)
        parcel.writeInt(containerRatioType)
        parcel.writeList(summaryImageList)
        parcel.writeParcelable(crossImageCfg, flags)
        parcel.writeInt(topType)
        parcel.writeParcelable(topDynamicEffect, flags)
        // priceUnit is written last and read last; keep it in step with the constructor.
        parcel.writeString(priceUnit)
    }

    override fun describeContents(): Int {
        return 0
    }


    fun getValidSkuId(): Long {
        return if (newOptimalPriceSkuId == 0L) skuId else newOptimalPriceSkuId
    }


    /**
     * Always builds the base class, so a subclass instance passed through a Parcel comes back as a
     * BaseProductItemModel.
     */
    companion object CREATOR : Parcelable.Creator<BaseProductItemModel> {
        override fun createFromParcel(parcel: Parcel): BaseProductItemModel {
            return BaseProductItemModel(parcel)
        }

        override fun newArray(size: Int): Array<BaseProductItemModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Calls this() first so every property initializer runs, then overwrites the parcelled fields;
     * fields that are not parcelled keep their defaults.
     */
    constructor(parcel: Parcel) : this() {
        spuId = parcel.readLong()
        cspuId = parcel.readString() ?: ""
        skuId = parcel.readLong()
        propertyValueId = parcel.readLong()
        logoUrl = parcel.readString() ?: ""
        gifUrl = parcel.readString() ?: ""
        title = parcel.readString() ?: ""
        price = parcel.readLong()
        soldCountText = parcel.readString() ?: ""
        itemType = parcel.readInt()
        originPrice = parcel.readLong()
        maxSalePrice = parcel.readLong()
        activityPrice = parcel.readLong()
        sceneImageUrl = parcel.readString() ?: ""
        sourceName = parcel.readString() ?: ""
        spuLabelSummaryList = mutableListOf<ProductFrontLabelModel>().also {
            parcel.readList(
                it,
                ProductFrontLabelModel::class.java.classLoader
            )
        }
        // Read back as a non-null Long, so a value that was null before writing becomes 0.
        newOptimalPrice = parcel.readLong()
        auctionInfo = parcel.readParcelable(ProductAuctionModel::class.java.classLoader)
        appointSale = parcel.readParcelable(AppointSaleModel::class.java.classLoader)
        collectionType = parcel.readInt()
        commonTracingData = mutableMapOf<String, String>().also {
            parcel.readMap(it, String::class.java.classLoader)
        }
        requestId = parcel.readString() ?: ""
        recommendRequestId = parcel.readString() ?: ""
        cn = parcel.readString() ?: ""
        acm = parcel.readString() ?: ""
        titleTag = parcel.readString() ?: ""
        showTicket = parcel.readParcelable(ProductTicketModel::class.java.classLoader)
        logoScale = parcel.readFloat()
        // Null strings for routeUrl and price95Logo come back as "", while the nullable fields
        // from actionUrl onward keep null.
        routeUrl = parcel.readString() ?: ""
        price95Logo = parcel.readString() ?: ""
        arrivalReminder = parcel.readInt()
        actionUrl = parcel.readString()
        unPublishedContent = parcel.readString()
        score = parcel.readString()
        algoExpoData = parcel.readString()
        buttonLabel = parcel.readParcelable(BaseProductButtonLabelModel::class.java.classLoader)
        showConsistencyImage = parcel.readString()
        distanceNumber = parcel.readString()
        multiImageFlag = parcel.readInt()
        crossImageStyle = parcel.readInt()
        containerRatioType = parcel.readInt()
        // Always yields a non-null list, so a null summaryImageList before writing comes back as
        // an empty list.
        summaryImageList = mutableListOf<ProductLooperBanner>().also {
            parcel.readList(
                it,
                ProductLooperBanner::class.java.classLoader
            )
        }
        crossImageCfg = parcel.readParcelable(MallLooperConfig::class.java.classLoader)
        topType = parcel.readInt()
        topDynamicEffect = parcel.readParcelable(TopDynamicEffect::class.java.classLoader)
        priceUnit = parcel.readString()
    }

    open fun adaptItemAR(spuId: Long, skuId: Long): Boolean {
        // True only when a reminder is showing and both ids match this item, which lets a caller
        // locate the card for a given spu and sku.
        return showArrivalReminder() && spuId == this.spuId && skuId == this.skuId
    }

    open fun copyAndUpdateStateAr(isSubscribed: Boolean): MarkerCallback {
        // Mutates this instance and returns it; no copy is made. A subscribed state gives 2,
        // otherwise 1, so the reminder stays visible either way.
        mArrivalReminder = if (isSubscribed) 2 else 1
        return this
    }
}
