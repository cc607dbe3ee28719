package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.JsonElement
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdResultMap
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import com.torveria.duapp.modules.du_mall_common.helper.MarkerCallback
import com.torveria.duapp.modules.du_mall_common.product.AnimatorData
import com.torveria.duapp.modules.du_mall_common.widget.LabelModel
import com.torveria.duapp.modules.du_mall_common.widget.frontLabel.ProductFrontLabelHelper
import com.torveria.model.trend.ProductLabelModel
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue
import java.util.UUID

/**
 * Product card model. Generated equals, hashCode and copy cover only the constructor parameters.
 */
@NoArgSupport
@Parcelize
data class ProductItemModel(
                                   private val productId: String? = null,
    val spuId: Long = 0L,
                                   val skuId: Long = 0L,
                                   val cspuId: String? = null,
                                   val propertyValueId: Long = 0L,
                                   val logoUrl: String? = null,
                                   val optYouCardTip: String? = null,
                                   // 优品卡推荐类型
    val optYouCardFiType: String? = null,
                                   val sceneImageUrl: String? = null,
                                   private val title: String? = null,
                                   internal val price: Long = 0L,
                                   val preSale: PreSale? = null,
                                   internal val soldNum: Int = 0,
                                   val soldCountText: String? = null,
                                   val sourceName: String? = null,
                                   val articleNumber: String? = null,
                                   // 推荐接口厂家货号数组
    val articleNumbers: List<String>? = null,
                                   val preSellStatus: Int = 0,
                                   val preSellDeliverTime: Int = 0,
                                   val preSellLimitPurchase: Int = 0,
                                   val isShowPreSellTag: Int = 0,
                                   private val recommendRequestId: String? = null,
                                   private val isShowCrossTag: Int = 0,
                                   private val isShow: Int = 0,
                                   val images: List<String>? = null,
                                   val productTagVo: ProductTagVoModel? = null,
                                   private val requestId: String? = null,
                                   val underlineTagVo: List<ProductTagVoModel>? = null,
                                   val recommendReasonTagVo: ProductTagVoModel? = null,
                                   val gifUrl: String? = null,
                                   private val isShowGif: Int = 0,
                                   val titleTag: String? = null,
                                   val priceType: Int = 0,
                                   val cn: String? = null,
                                   val acm: String? = null,
    val coverUrl: String? = null,
    val videoCoverUrl: String? = null,
                                   val experimentModel: ExperimentModel? = null,
                                   val isShowGuide: Boolean = false,
                                   // 卡片引导标签 true-展示 false-不展示
    /**
     * 日用品算法推荐理由
     * */
    val algoRecReasonInfo: AlgRecReasonModel? = null,
                                   /**
     * 前置标签信息
     * */
    val spuLabelSummaryList: List<ProductFrontLabelModel>? = null,
                                   private var spuFrontLabelInfo: String? = null,
                                   val originPrice: Long = 0L,
                                   val benefitText: String? = null,
                                   // 0 不展示到货提醒，1 展示设置按钮不显示到货提醒，2 展示取消到货提醒按钮, 3 已预约正常跳转spu
    val arrivalReminder: Int = 0,
                                   val dataType: Int = 0,
                                   // 0普通 3春节会场头图 4春节会场banner 5搜索词落地页头图',
    val advVo: AdvModel? = null,
                                   val searchTips: List<String>? = null,
                                   val goodsType: Int = 0,
                                   // 商品类型,1-预租，2-预售，3-寄拍售，4-寄拍租
    val maxSalePrice: Long = 0L,
                                   val priceTips: String? = null,
                                   val content: ContentVoModel? = null,
                                   var contentVisible: Boolean = false,
                                   // U 用户 T 话题
    val recType: String? = null,
                                   val recList: List<ProductLabelModel>? = null,
                                   val isSold: String? = null,
                                   val soldPrice: Long = 0L,
                                   // 在售最低价
    val favAll: Int = 0,
                                   var isShowFavorite: Boolean = false,
                                   var isShowFavoriteIcon: Boolean = false,
                                   var subTitleRealShowText: String? = null,
                                   var imageModelMsg: String? = null,
                                   val itemType: Int = 0,
                                   // 2 交易楼层
    val priceUnit: String? = null,
                                   val redirect: String? = null,
                                   val useRedirect: Boolean = false,
                                   val auctionInfo: ProductAuctionModel? = null,
                                   val imgCvtSize: String? = null,
                                   val level1CategoryId: Int = 0,
                                   val activityPrice: Long = 0L,
                                   val newOptimalPrice: Long? = null,
    val brandImgUrl: String? = null,
                                   // 品牌头像
    val activityText: List<String>? = null,
                                   // 品牌底部标语: ["瓜分2000万", "潮品4折"]
    val minSalePriceSkuId: Long = 0,
                                   val skuIdList: List<BrandSkuIdItemModel>? = null,
                                   // 按品牌聚合的skuId + price
    var collectionType: Int = 0,
                                   /**
     * 商品主图数据结构
     * */
    val imageModels: List<ImageModel>? = null,
                                   // 卖点模块图数据
    val showImageModels: Boolean = false,
                                   // 是否展示卖点模块图
    override val spuSoldNum: Int = 0,
                                   val livingStatus: Int = 0,
                                   // 直播间状态：2:已下播、3:直播中、4:预告(无时间)、5:预告(有时间)
    val artImageModel: ArtImageModel? = null,
                                   // truSHOW 商品拍摄主图
    val appointSale: AppointSaleModel? = null,
                                   // 预售文案
    val hasMultiMedia: Boolean? = null,
                                   // 是否多媒体商品,仅有图为false,仅有视频为true,两者都有为true
    val containerRatio: ContainerRatioModel? = null,
                                   // 容器的类型和尺寸
    // truSHOW 试看券模块
    val showTicket: ProductTicketModel? = null,
                                   val actionUrl: String? = null,
                                   // 商品打标数据
    val tracingTagMap: String? = null,
                                   // 价格旁的标签数据源
    val discountTag: String? = null,
                                   // 回购价
    val authPrice: Long? = null,
                                   // 专属回购标
    val starStyle: StarStyleModel? = null,
                                   // 公域埋点数据
    val commonTracingData: Map<String, String>? = null,
                                   // 中立面板跳转的数据
    val routeUrl: String? = null,
                                   val insertFlag: String? = null,
                                   // logo地址
    val price95Logo: String? = null,
                                   // 其他扩展协议json，按协议进行透传
    val detailExtMap: @RawValue Map<String, JsonElement> = emptyMap(),
                                   val adResult: DuAdResultMap? = null,
                                   val newOptimalPriceSkuId: Long = 0,
                                   val multiImageFlag: Int = 0,
                                   // 1为多边形卡片 0为其他
    val containerRatioType: Int = 0,
                                   // imgRatio: newDetail容器大小
    val imgRatio: String? = null,
                                   val media: ProductVideoMediaModel? = null,
                                   val summaryImageList: List<ProductLooperBanner>? = null,
                                   // 楼层轮播配置
    val crossImageCfg: MallLooperConfig? = null,
                                   val attractionArea: MallAttractionArea? = null,
                                   // 商品卡透出跨境标识
    var uniProductFlag: Int = 0,
                                   var feedback: FeedbackModel? = null,
                                   val flyingPoints: Map<String, String>? = null,
    val priceConvergeList: List<PriceConvergeModel>? = null,
                                   override val aiThoughtContent: String = "",
                                   // 算法请求ID
    val inferenceId: String = ""
                               ): FavProductItem, IMallFeedState,
    IMallReverseParent, IMHHotListCommonModel, MarkerCallback, AnimatorData, Parcelable {
    // Body state below is left out of parcels and serializers. Since it lies outside the
    // constructor, copy() resets it to defaults.
    @Transient
    @IgnoredOnParcel
    override var exposureStartTime: Long = 0L
    // 曝光相关
    @Transient
    @IgnoredOnParcel
    var hasAutoPlayedCarousel = false
    // 是否已经完成过滚动
    @Transient
    @IgnoredOnParcel
    private var hasManualScrolledCarousel = false
    // 视频播放中
    @Transient
    @IgnoredOnParcel
    private var isVideoPlaying = false
    // 视频实际播放中
    @Transient
    @IgnoredOnParcel
    private var isVideoActuallyPlaying = false
    // Also excluded from fastjson, both when reading and when writing.
    @field:JSONField(deserialize = false, serialize = false)
    @Transient
    @IgnoredOnParcel
    override var isShowFeed: Boolean = false
    // 是否是信息流插入的卡片
    @Transient
    @IgnoredOnParcel
    private var isInsertContent: Int = 0
    @Transient
    @IgnoredOnParcel
    var hasReverseAction = false
    // 最后一次滚动的位置
    @Transient
    @IgnoredOnParcel
    var carouselSavedPosition = 0
    // 当前轮播图的位置
    @Transient
    @IgnoredOnParcel
    var curLoopPosition = 0

    @field:JSONField(deserialize = false, serialize = false)
    @Transient
    @IgnoredOnParcel
    private var isShownCard: Boolean = false

    // 主图轮播图是否轮播过一轮
    @Transient
    @IgnoredOnParcel
    var curPlayLooperCnt: Int = 0

    @Transient
    @IgnoredOnParcel
    private var isLoopPlaying = false

    @Transient
    @IgnoredOnParcel
    private var hasPlayedLooperBanner = false
    @Transient
    @IgnoredOnParcel
    private var hasPlayedVideoCard = false

    @Transient
    @IgnoredOnParcel
    private var hasPlayedAiAnimation = false
    @Transient
    @IgnoredOnParcel
    private var isAllowPlayVideo = false

    @Transient
    @IgnoredOnParcel
    var actualLoadCommunityIcon = false

    // 当前视频播放时的封面图
    @Transient
    @IgnoredOnParcel
    var realLoadUrl: String? = null

    @Transient
    @IgnoredOnParcel
    var logoScale = 0f

    //实验标记图分辨率
    @Transient
    @IgnoredOnParcel
    private var _imgCvtSizeList: List<Float>? = null

    // 自定义动画配置
    @Transient
    @IgnoredOnParcel
    private var animatorImage: String? = null

    // 反馈主题筛选id
    @Transient
    @IgnoredOnParcel
    override var feedbackThemeId: String? = null

    @Transient
    @IgnoredOnParcel
    override var uniqueIdentifyType: String? = null

    @Transient
    @IgnoredOnParcel
    var feedItemFlag: Boolean = false

    // Holds the reminder state set by copyAndUpdateStateAr. It starts null until that call, and
    // the arrivalReminder constructor value is left unchanged.
    private var mArrivalReminder: Int? = null

    // 卡片算法曝光时需要的字段
    @Transient
    @IgnoredOnParcel
    override var algorithmCn: String? = null
        get() {
            // Falls back to cn until a value is assigned. Assigning null restores the fallback.
            return field ?: cn
        }
    @Transient
    @IgnoredOnParcel
    override var algorithmRequestId: String? = null
        get() {
            // Falls back to requestId until a value is assigned. Assigning null restores the
            // fallback.
            return field ?: requestId
        }

    @Transient
    @IgnoredOnParcel
    private var itemLabelModel: LabelModel? = null

    @Transient
    @IgnoredOnParcel
    override var productPropertyValueId: Long? = null

    @Transient
    @IgnoredOnParcel
    override var shoppingRequestId: String? = null

    @Transient
    @IgnoredOnParcel
    var snsTopMediaId: Long? = null

    @Transient
    @IgnoredOnParcel
    private var pos : String = ""
    @Transient
    @IgnoredOnParcel
    private var lastId : String = ""

    // Each instance, including one made by copy() or by unparceling, draws a fresh random id on
    // first read. It is declared outside the constructor, so it never takes part in equals or
    // hashCode.
    @delegate:Transient
    @IgnoredOnParcel
    val uniqueId: String by lazy { UUID.randomUUID().toString() }

    // Never reads as null; with no value set, or after setting null, it reads "0".
    override var extContentType: String? = null
    get() = field ?: "0" // 默认值为 "0"
    set(value) {
        field = value
    }

    // 1. 插入卡片脉屏字段
    @Transient
    @IgnoredOnParcel
    override var contentAcm: String? = null
        get() {
            // Falls back to acm until a value is assigned.
            return field ?: acm.toSafeString()
        }
    @Transient
    @IgnoredOnParcel
    override var contentTypeId: String? = null
        get() {
            // Falls back to spuId as a string, e.g. 1001 gives "1001". This is the case even when
            // spuId is the default 0.
            return field ?: spuId.toSafeString()
        }
    @Transient
    @IgnoredOnParcel
    override var extCSpuId: String? = null
        get() {
            // Falls back to cspuId until a value is assigned.
            return field ?: cspuId.toSafeString()
        }

    private var spuShowLabels: List<ProductFrontLabelModel>? = null

    // 轮播图中是否有社区图（imageType == 3）
    private fun hasCommunityIcon(): Boolean {
        // True if any banner has imageType 3. A null or empty list gives false.
        return summaryImageList?.firstOrNull { it.imageType == 3 } != null
    }

    // 首张轮播图是否为带地址的商品参数图（imageType == 4）
    private fun hasProductParameterIcon(): Boolean {
        // Only the first banner is checked; it must be type 4 and have a non-empty url.
        val banner = summaryImageList?.getOrNull(0)?.takeIf { !it.url.isNullOrEmpty() && it.imageType == 4 }
        return banner != null
    }

    // 适配指定商品的到货提醒
    fun adaptItemAR(spuId: Long, skuId: Long) : Boolean{
        // When no reminder is shown, the result is false whatever ids are passed.
        if(!showArrivalReminder()){
            return false
        }
        // Both ids must match. An unset skuId of 0 matches a caller's 0.
        return this.spuId == spuId && this.skuId == skuId
    }

    // Updates this instance in place and returns the same object. Subscribed maps to 2
    // (cancel-reminder button) and not subscribed maps to 1 (set button), matching the
    // arrivalReminder codes.
    fun copyAndUpdateStateAr(isSubscribed: Boolean): MarkerCallback {
        mArrivalReminder = if (isSubscribed) {
            2
        } else {
            1
        }
        return this
    }

    // Defaults to 2000 when attractionArea, its styleConfigs or the value itself is null.
    val aiLabelCheckInterval: Long
        get() = attractionArea?.styleConfigs?.delayInterval ?: 2000L

    // Defaults to 5000 under the same null chain.
    val aiLabelDisappearInterval: Long
        get() = attractionArea?.styleConfigs?.disappearInterval ?: 5000L

    // All three keys are always present when isNormal() is true, with "" for any missing value.
    // Otherwise the map is empty.
    val algRecReasonDataMap: Map<String, String>
        get() = if (isNormal()) {
            val recReasonType = this.algoRecReasonInfo?.recReasonType ?: ""
            val recReasonId = this.algoRecReasonInfo?.recReasonId ?: ""
            val recReasonTitle = this.algoRecReasonInfo?.recReasonTitle ?: ""
            mapOf(
                "RecReasonType" to recReasonType,
                "RecReasonId" to recReasonId,
                "RecReasonTitle" to recReasonTitle
            )
        } else {
            emptyMap()
        }

    override fun getFavPropertyValueId() = propertyValueId

    override fun getFavSpuId() = spuId

    // Only collectionType 1 counts as favourited; any other value, including 0, does not.
    override fun getFavState() = collectionType == 1

    override fun setFavState(fav: Boolean) {
        // Keeps collectionType on its 0 or 1 encoding.
        collectionType = if (fav) 1 else 0
    }

    // This returns -1 for every item, whatever value skuId holds, so favourite handling through
    // FavProductItem gets the same value for all instances.
    override fun getFavSkuId(): Long {
        return -1L
    }

    override fun getAnimatorImage(): String? = animatorImage

    override fun setAnimatorImage(image: String?) {
        animatorImage = image
    }

    // 是否是普通售卖
    fun isNormal(): Boolean {
        return itemType == 0
    }

    fun getMArrivalReminder(): Int? {
        return mArrivalReminder
    }

    // 是否展示到货提醒样式，包括【未订阅】和【已订阅】两种
    fun showArrivalReminder() = getMArrivalReminder() == 1 || getMArrivalReminder() == 2

    /**
     * Only containerRatioType 2 to 4 qualify (largest square, smallest and largest vertical); 0, 1
     * and 5 never show it, nor does any multi-image mode.
     */
    fun showSingleCommunityIcon() = !summaryImageList?.getOrNull(0)?.url.isNullOrEmpty() &&
            multiImageFlag == 0 && (containerRatioType > 1 && containerRatioType < 5)

    // 首次计算后缓存（门票展示时间的标签不缓存）
    fun getShowSpuLabels(showSceneImage: Boolean): List<ProductFrontLabelModel> {
        // The first computed result is returned on every later call, even when showSceneImage
        // differs.
        spuShowLabels?.let { return it }
        var labels = spuLabelSummaryList ?: emptyList()
        if (itemType == 4) {
            val showTime = showTicket?.showTime
            if (!showTime.isNullOrBlank()) {
                val ticketLabel = ProductFrontLabelModel(
                    null,
                    1,
                    listOf(ProductFrontLabelInfo(type = "99", iconUrl = showTicket?.showTime ?: ""))
                )
                // This returns before spuShowLabels is set, so the ticket label is rebuilt on
                // every call and never cached. It replaces any position-1 label.
                return labels.filter { it.position != 1 } + ticketLabel
            }
        }
        if (showSceneImage) {
            labels = labels.filter { it.position != 1 }
        }
        // When any position-5 label is present, position-6 labels are dropped.
        if (labels.any { it.position == 5 }) {
            labels = labels.filter { it.position != 6 }
        }
        spuShowLabels = labels
        return labels
    }

    // Ratio is a percentage added to 1, e.g. 50 gives 1.5 and -20 gives 0.8. Zero or a null chain
    // gives 1.
    val enlargeRatio: Float
        get() = containerRatio?.ratio?.let {
            if (it != 0) {
                1 + it / 100f
            } else {
                1f
            }
        } ?: 1f

    // Null when the banner list is null or empty.
    val firstSnsTopMediaId
        get() = summaryImageList?.getOrNull(0)?.imageId

    /**
     * 获取左上角的图文混排标签
     */
    fun getFirstTextLabelTitleUp(): ProductFrontLabelModel? {
        spuLabelSummaryList?.let {
            // Picks the first position-1 label whose first labelInfo entry has text and no icon
            // URL. A null list or no match gives null.
            return spuLabelSummaryList.firstOrNull { model ->
                model.position == 1 && model.labelInfo?.getOrNull(0)?.labelContent?.isNotEmpty() == true && model.labelInfo?.getOrNull(0)?.iconUrl.isNullOrEmpty()
            }
        }
        return null
    }

    /**
     * 获取标签埋点信息
     * @param showSceneImage 是否是首页场景图
     */
    fun getFrontLabelSensorInfo(showSceneImage: Boolean = false): String {
        // The first non-empty result is cached, so later calls return it even with a different
        // showSceneImage. An empty result from the builder is rebuilt on every call.
        if (!spuFrontLabelInfo.isNullOrEmpty()) {
            return spuFrontLabelInfo ?: ""
        }
        // If no text-only label exists here, nothing is cached and "" is returned.
        if (showSingleCommunityIcon()) {
            //在映三角下场景下，只获取第一个图文混排的标签信息
            getFirstTextLabelTitleUp()?.let {
                val list = listOf(it)
                spuFrontLabelInfo = ProductFrontLabelHelper.FrontLabelSensorBuilder.buildSensorJson(list)
            }
        } else {
            //正常场景塞入图标标签后获取所有标签信息
            val labels = getShowSpuLabels(showSceneImage)
            spuFrontLabelInfo = ProductFrontLabelHelper.FrontLabelSensorBuilder.buildSensorJson(labels)
        }
        // Never returns null; a missing value becomes "".
        return spuFrontLabelInfo ?: ""
    }

    fun productTitle() = ((titleTag?.takeIf { it.isNotEmpty() }
        ?.let {
            "$it " // titleTag 必须要加个空格
        } ?: "") + (title.orEmpty()))

    val showPrice: Long
        get() = if (isActivityPrice()) activityPrice else price

    fun showFinalPriceAndSellTag(): Boolean {
        // Only the exact string "1" counts as sold out; null or other values do not.
        return isSold == "1"
    }

    fun isActivityPrice(): Boolean {
        return activityPrice > 0L
    }

    fun isAuction(): Boolean {
        // Unlike the other type checks, an auction also needs auctionInfo, so itemType 1 without
        // it is not an auction.
        return itemType == 1 && auctionInfo != null
    }

    val singleSummaryIconUrl
        get() = summaryImageList?.getOrNull(0)?.url?.toSafeString() ?: ""

    fun hasNewCarousel() =
        multiImageFlag == 2 && summaryImageList?.isNotEmpty() == true

    companion object
}
