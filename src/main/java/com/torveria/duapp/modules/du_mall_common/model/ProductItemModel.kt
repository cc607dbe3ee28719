/*
 * Describes one product card in the mall feed: its server fields are the constructor properties,
 * and its body holds screen state such as carousel position, playback flags, exposure time and the
 * arrival-reminder override. Body properties are not written by Parcelize, and most are also
 * marked transient, so after a parcel round trip they come back at their initial values. Several
 * derived values are computed on first request and cached in private fields (spuShowLabels,
 * spuFrontLabelInfo, itemLabelModel, _imgCvtSizeList) and are never cleared, so the first call's
 * arguments decide later results. Tracking strings are built as JSON arrays through GsonHelper
 * from summaryImageList, multiImageFlag and the carousel fields.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.JsonElement
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.common.helper.json.GsonHelper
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
import java.util.LinkedList
import java.util.UUID

/**
 * Being a data class, equals, hashCode and copy use only the constructor properties; the mutable
 * body state below is neither compared nor carried over by copy().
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
    val inferenceId: String = "",
    val neatClip: String? = ""
                               ): FavProductItem, IMallFeedState,
    IMallReverseParent, IMHHotListCommonModel, MarkerCallback, AnimatorData, Parcelable {
    // Body properties are not parceled; @IgnoredOnParcel only states that, and @Transient also
    // marks the JVM field transient.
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
    // Besides being transient, fastjson neither reads nor writes this field.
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

    // Excluded from fastjson in both directions, like isShowFeed.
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

    // getInferenceId compares this with the AI review feed type; any other value, including null,
    // hides inferenceId.
    @Transient
    @IgnoredOnParcel
    override var uniqueIdentifyType: String? = null

    @Transient
    @IgnoredOnParcel
    var feedItemFlag: Boolean = false

    // Local override of the server's arrivalReminder; null means the server value is used.
    // copyAndUpdateStateAr sets it to 1 or 2.
    private var mArrivalReminder: Int? = null

    // 卡片算法曝光时需要的字段
    @Transient
    @IgnoredOnParcel
    override var algorithmCn: String? = null
        get() {
            // An assigned value wins; assigning null makes reads fall back to cn again.
            return field ?: cn
        }
    @Transient
    @IgnoredOnParcel
    override var algorithmRequestId: String? = null
        get() {
            // An assigned value wins; assigning null makes reads fall back to the private
            // requestId.
            return field ?: requestId
        }

    // Cache for parseItemLabelViewData, built once from the constructor values.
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

    // The Lazy delegate field is transient, and each instance, including one made by copy() or by
    // unparceling, draws its own random UUID on first read.
    @delegate:Transient
    @IgnoredOnParcel
    val uniqueId: String by lazy { UUID.randomUUID().toString() }

    // Reads never return null: when nothing is set, or null is set, the getter yields "0".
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
            // Falls back to acm passed through toSafeString while nothing is assigned.
            return field ?: acm.toSafeString()
        }
    @Transient
    @IgnoredOnParcel
    override var contentTypeId: String? = null
        get() {
            // Falls back to spuId passed through toSafeString while nothing is assigned.
            return field ?: spuId.toSafeString()
        }
    @Transient
    @IgnoredOnParcel
    override var extCSpuId: String? = null
        get() {
            // Falls back to cspuId passed through toSafeString while nothing is assigned.
            return field ?: cspuId.toSafeString()
        }

    // Cache for getShowSpuLabels; the ticket-label path returns without filling it.
    private var spuShowLabels: List<ProductFrontLabelModel>? = null

    // 轮播图中是否有社区图（imageType == 3）
    private fun hasCommunityIcon(): Boolean {
        // True when any carousel image, not only the first, has imageType 3.
        return summaryImageList?.firstOrNull { it.imageType == 3 } != null
    }

    // 首张轮播图是否为带地址的商品参数图（imageType == 4）
    private fun hasProductParameterIcon(): Boolean {
        // Only the first image counts: it needs both a non-empty url and imageType 4; an empty
        // list yields false.
        val banner = summaryImageList?.getOrNull(0)?.takeIf { !it.url.isNullOrEmpty() && it.imageType == 4 }
        return banner != null
    }

    // 适配指定商品的到货提醒
    fun adaptItemAR(spuId: Long, skuId: Long) : Boolean{
        // A card that shows no reminder button (state 0 or 3) never matches, whatever its ids.
        if(!showArrivalReminder()){
            return false
        }
        // Both ids must match, so a different sku of the same spu is not updated.
        return this.spuId == spuId && this.skuId == skuId
    }

    // Changes this instance and returns it; no copy is made, so every holder of the reference sees
    // the new state.
    fun copyAndUpdateStateAr(isSubscribed: Boolean): MarkerCallback {
        // 2 is the subscribed state (cancel button) and 1 the unsubscribed one, the two values
        // showArrivalReminder accepts.
        mArrivalReminder = if (isSubscribed) {
            2
        } else {
            1
        }
        return this
    }

    // 2000 when attractionArea, its styleConfigs or delayInterval is null.
    val aiLabelCheckInterval: Long
        get() = attractionArea?.styleConfigs?.delayInterval ?: 2000L

    // 5000 when attractionArea, its styleConfigs or disappearInterval is null.
    val aiLabelDisappearInterval: Long
        get() = attractionArea?.styleConfigs?.disappearInterval ?: 5000L

    // Only ordinary items (itemType 0) report a reason; the map then always has all three keys,
    // with missing values as empty strings.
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

    // Only collectionType 1 counts as favourited; any other value reads as not favourited.
    override fun getFavState() = collectionType == 1

    override fun setFavState(fav: Boolean) {
        // Writes back only 1 or 0, so other collectionType values are lost after a toggle.
        collectionType = if (fav) 1 else 0
    }

    override fun getFavSkuId(): Long {
        return -1L
    }

    override fun getAnimatorImage(): String? = animatorImage

    override fun setAnimatorImage(image: String?) {
        animatorImage = image
    }

    // 是否是普通售卖
    fun isNormal(): Boolean {
        // Other itemType values used in this class: 1 auction, 2 pre-sale, 3 appointment sale, 4
        // ticket.
        return itemType == 0
    }

    fun getMArrivalReminder(): Int? {
        // The local override is read first; for example a server value of 1 followed by
        // copyAndUpdateStateAr(true) yields 2.
        return mArrivalReminder ?: arrivalReminder
    }

    // 是否展示到货提醒样式，包括【未订阅】和【已订阅】两种
    fun showArrivalReminder() = getMArrivalReminder() == 1 || getMArrivalReminder() == 2

    // Needs a first carousel image with a url, carousel off (multiImageFlag 0) and
    // containerRatioType 2, 3 or 4; hasSpecialProductIcon covers ratio types up to 1 instead.
    fun showSingleCommunityIcon() = !summaryImageList?.getOrNull(0)?.url.isNullOrEmpty() &&
            multiImageFlag == 0 && (containerRatioType > 1 && containerRatioType < 5)

    // 首次计算后缓存（门票展示时间的标签不缓存）
    fun getShowSpuLabels(showSceneImage: Boolean = false): List<ProductFrontLabelModel> {
        // A cached list is returned even when showSceneImage differs from the first call's value.
        spuShowLabels?.let { return it }
        var labels = spuLabelSummaryList ?: emptyList()
        // Ticket items with a show time always rebuild their list: position-1 labels are replaced
        // by one label carrying showTime, and nothing is cached.
        if (itemType == 4) {
            val showTime = showTicket?.showTime
            if (!showTime.isNullOrBlank()) {
                val ticketLabel = ProductFrontLabelModel(
                    null,
                    1,
                    listOf(ProductFrontLabelInfo(type = "99", iconUrl = showTicket?.showTime ?: ""))
                )
                return labels.filter { it.position != 1 } + ticketLabel
            }
        }
        // Scene-image cards drop the labels above the title (position 1).
        if (showSceneImage) {
            labels = labels.filter { it.position != 1 }
        }
        // Position 5 excludes position 6; for example positions [1, 5, 6] with showSceneImage true
        // end as [5].
        if (labels.any { it.position == 5 }) {
            labels = labels.filter { it.position != 6 }
        }
        spuShowLabels = labels
        return labels
    }

    // ratio is a percentage added to 1: 20 gives 1.2, -10 gives 0.9, and 0 or a missing value
    // gives 1.
    val enlargeRatio: Float
        get() = containerRatio?.ratio?.let {
            if (it != 0) {
                1 + it / 100f
            } else {
                1f
            }
        } ?: 1f

    // imageId of the first carousel image, or null when the list is null or empty.
    val firstSnsTopMediaId
        get() = summaryImageList?.getOrNull(0)?.imageId

    /**
     * 获取左上角的图文混排标签
     */
    fun getFirstTextLabelTitleUp(): ProductFrontLabelModel? {
        // Picks the first position-1 label whose first info entry has text but no icon url, that
        // is a text-only label; null if there is none or the list is null.
        spuLabelSummaryList?.let {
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
        // Only a non-empty result is cached, so an empty or absent result is rebuilt on the next
        // call.
        if (!spuFrontLabelInfo.isNullOrEmpty()) {
            return spuFrontLabelInfo ?: ""
        }
        // With a single community icon only the text label above the title is reported; if there
        // is none, spuFrontLabelInfo stays null and "" is returned.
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
        return spuFrontLabelInfo ?: ""
    }

    // titleTag "Hot" with title "Shoe" gives "Hot Shoe"; an empty or null tag adds nothing, and a
    // null title adds "".
    fun productTitle() = ((titleTag?.takeIf { it.isNotEmpty() }
        ?.let {
            "$it " // titleTag 必须要加个空格
        } ?: "") + (title.orEmpty()))

    // Any positive activityPrice replaces price; 0 or less keeps price.
    val showPrice: Long
        get() = if (isActivityPrice()) activityPrice else price

    fun showFinalPriceAndSellTag(): Boolean {
        // Only the exact string "1" counts; getSoldType uses the same check.
        return isSold == "1"
    }

    fun isActivityPrice(): Boolean {
        return activityPrice > 0L
    }

    fun isAuction(): Boolean {
        // itemType 1 alone is not enough; auctionInfo must also be present.
        return itemType == 1 && auctionInfo != null
    }

    // "" when there is no first carousel image or its url is null.
    val singleSummaryIconUrl
        get() = summaryImageList?.getOrNull(0)?.url?.toSafeString() ?: ""

    // Flag 2 marks this carousel style, while hasLooperBanner checks flag 1; both need at least
    // one image.
    fun hasNewCarousel() =
        multiImageFlag == 2 && summaryImageList?.isNotEmpty() == true

    // 位置 0 为白底首图，其余依次对应轮播图
    val looperBannerCurImageInfo: String
        get() {
            // Returns one JSON array holding a single tracking map for the image now shown; ""
            // when there are no carousel images.
            val summaryImageList = summaryImageList
            if (summaryImageList.isNullOrEmpty()) return ""
            // Without a carousel the first image's trackMap is reported as is, or a built map with
            // position "1" when trackMap is null or empty.
            if (multiImageFlag == 0) {
                val firstBanner = summaryImageList.getOrNull(0) ?: return ""
                val trackMap = firstBanner.trackMap
                return GsonHelper.toJson(if (!trackMap.isNullOrEmpty()) listOf(trackMap)
                else listOf(
                    mapOf(
                        "id" to "${firstBanner.imageId}",
                        "type" to firstBanner.imageSourceType,
                        "position" to "1"
                    )
                )
                )
            }
            // Slot 0 is the white-background first image and slots 1..size are the carousel
            // images; with 3 images and carouselSavedPosition 5, 5 % 4 = 1 selects image 0.
            val array = carouselSavedPosition % (summaryImageList.size + 1)
            val trackMap =
                if (array == 0) null else summaryImageList.getOrNull(array - 1)?.trackMap
            // The white slot gets empty id and style_type; otherwise a HashMap copy is used, so
            // the banner's own trackMap is never changed.
            val map: MutableMap<String, Any?> = if (array == 0) {
                mutableMapOf<String, Any?>(
                    "id" to "",
                    "style_type" to "",
                    "is_white" to "1",
                    "position" to "1"
                )
            } else HashMap<String, Any?>(trackMap ?: emptyMap())
            // Always overwrites any position in trackMap; the example above reports "2".
            map["position"] = "${array + 1}"
            map["is_auto"] = if (hasAutoPlayedCarousel) "1" else "0"
            map["is_manual"] = if (hasManualScrolledCarousel) "1" else "0"
            return GsonHelper.toJson(listOf(map))
        }

    // Unlike looperBannerCurImageInfo, this reports every slot at once and has no auto or manual
    // flags.
    val looperBannerImageInfo: String
        get() {
            val summaryImageList = summaryImageList
            if (summaryImageList.isNullOrEmpty()) return ""
            return if (multiImageFlag == 0) {
                val firstBanner = summaryImageList.getOrNull(0) ?: return ""
                val trackMap = firstBanner.trackMap
                GsonHelper.toJson(if (!trackMap.isNullOrEmpty()) listOf(trackMap)
                else listOf(
                    mapOf(
                        "id" to "${firstBanner.imageId}",
                        "type" to firstBanner.imageSourceType,
                        "position" to "1"
                    )
                )
                )
            } else {
                // With the carousel on, the white-background slot always comes first, as position
                // "1".
                val currentBanner = listOf<Map<String, Any?>>(
                    mapOf(
                        "id" to "",
                        "style_type" to "",
                        "is_white" to "1",
                        "position" to "1"
                    )
                )
                GsonHelper.toJson(currentBanner + summaryImageList.mapIndexed { index, productLooperBanner ->
                    HashMap<String, Any?>(productLooperBanner.trackMap ?: emptyMap()).also {
                        // Images are numbered from 2 after the white slot, so two images give
                        // positions "1", "2" and "3".
                        it["position"] = "${index + 2}"
                    }
                })
            }
        }

    // 1 when crossImageCfg or loopCnt is null.
    val looperRepeatCnt: Int
        get() = crossImageCfg?.loopCnt ?: 1

    // 1 when crossImageCfg or totalCnt is null.
    val maxLoopCnt: Int
        get() = crossImageCfg?.totalCnt ?: 1

    // Any non-null newOptimalPrice, even 0, takes precedence over showPrice.
    val newShowPrice: Long
        get() = newOptimalPrice ?: showPrice

    // The first matching branch wins: a card with a gif and multiImageFlag 1 reports "4", not "5".
    val sensorBlockElementType
        get() = when {
            !gifUrl.isNullOrEmpty() -> "4"
            hasProductParameterIcon() -> "10"
            showSingleCommunityIcon() -> "6"
            multiImageFlag == 1 && hasCommunityIcon() -> "7"
            multiImageFlag == 1 -> "5"
            else -> "1_1"
        }

    // SPU Properties
    val spuProperties
        get() = GsonHelper.toJsonOrNull(commonTracingData) ?: ""

    // 标签类型 3 取活动文案，4 取下划线标签标题，没有时取推荐理由
    val trackLabelInfo: String?
        get() {
            // The label type comes from the cached LabelModel, so it reflects the constructor
            // values as read on first use.
            return when (parseItemLabelViewData()?.getLabelType()) {
                3 -> activityText?.joinToString(",")
                // The recommend-reason title is used only when underlineTagVo is null; an empty
                // list yields "" and no fallback.
                4 -> underlineTagVo?.mapNotNull { it.title }?.joinToString(",")
                    ?: recommendReasonTagVo?.title?.takeIf { it.isNotEmpty() }
                else -> null
            }
        }

    fun isAppointSale(): Boolean {
        return itemType == 3
    }

    // 是否是预售
    fun isPreSale(): Boolean {
        return itemType == 2
    }

    fun isSubscribedAR(): Boolean = isArrivalReminderSub()

    // Only AI review feed items expose an inference id; every other type yields "", which is
    // what isAiThoughtCard checks. Java sees it as getFeedInferenceId, beside the inferenceId
    // property's own getter.
    @JvmName("getFeedInferenceId")
    fun getInferenceId(): String {
        return if (uniqueIdentifyType == UseIdentifyTypeListEnum.FEEDS_TYPE_AI_REVIEW.value) {
            inferenceId
        } else ""
    }

    fun isAiThoughtCard(): Boolean {
        return getInferenceId().isNotEmpty()
    }

    fun isStaggeredItem(): Boolean {
        // Ratio type 2 lies inside the 2 to 4 range that showSingleCommunityIcon also accepts.
        return this.containerRatioType == 2
    }

    // Returns the cached list once one has been stored.
    fun parseImgCvtSize(): List<Float>? {
        val list = _imgCvtSizeList
        if (list != null) {
            return list
        }
        // Parts that are not numbers become 0, so "1,2,x,4,5" gives [1, 2, 0, 4, 5].
        val size = imgCvtSize?.split(',')?.map {
            it.toFloatOrNull() ?: 0F
        }
        // Fewer than five values, such as "1,2" or an empty string (one part), give null and are
        // not cached, so the string is parsed again on each call.
        return if (size != null && (size.size >= 5)) {
            _imgCvtSizeList = size
            size
        } else null
    }

    override fun productSpuId(): String {
        return spuId.toSafeString()
    }

    // True when adResult.isNullOrEmpty() is false.
    override val isAdProduct: Boolean
        get() = adResult.isNullOrEmpty().not()

    fun showSceneImage(): Boolean {
        // Whitespace-only urls count as absent.
        return !sceneImageUrl.isNullOrBlank()
    }

    fun showBannerModel(): Boolean {
        // When the first test is true experimentModel is non-null, so the second test reads it
        // without a safe call; the same holds in the next two methods.
        return experimentModel?.experimentWay == 2 && !experimentModel.imageUrl.isNullOrEmpty()
    }

    fun showGifModel(): Boolean {
        // Way 1 needs imageUrl, the same field that way 2 checks.
        return experimentModel?.experimentWay == 1 && !experimentModel.imageUrl.isNullOrEmpty()
    }

    fun showShottingImgModel(): Boolean {
        // Way 3 checks shootUrl instead of imageUrl.
        return experimentModel?.experimentWay == 3 && !experimentModel.shootUrl.isNullOrEmpty()
    }

    // Whether any selling-point image is present, apart from the showImageModels flag that the
    // server sends.
    fun showImageModels(): Boolean {
        return imageModels?.isNotEmpty() ?: false
    }

    fun setMArrivalReminder(mArrivalReminder: Int?) {
        // Passing null makes reads fall back to the server's arrivalReminder.
        this.mArrivalReminder = mArrivalReminder
    }

    fun parseItemLabelViewData(): LabelModel? {
        // The model is built once; later calls return the same instance.
        if (itemLabelModel != null) {
            return itemLabelModel
        }
        itemLabelModel = LabelModel(
            itemType, activityText,
            recommendReasonTagVo, auctionInfo, underlineTagVo, preSale, showTicket
        )
        return itemLabelModel
    }

    // Only state 2, the subscribed one, counts.
    fun isArrivalReminderSub() = getMArrivalReminder() == 2

    // Only the first carousel image's imageTag is checked; null or an empty list gives false.
    fun isCommunityModelIcon() = summaryImageList?.getOrNull(0)?.imageTag == "1"

    //预售且支持到时付款
    fun isPreSellPayLater(): Boolean {
        return preSellDeliverTime == 2
    }

    //还是全部是动态价
    fun isDynamicPrice(): Boolean {
        // False when auctionInfo is null, because the null status never equals 0.
        return auctionInfo?.auctionStatus == 0 && activityPrice > 0
    }

    //判断本地是否有存储商品足迹埋点。
    fun getGoodTracksTag(): String? {
        return null
    }

    fun getFavId(): String? {
        // Exposes the private productId, which is otherwise not readable from outside.
        return productId
    }

    fun setIsShowFav(showFavorite: Boolean) {
        isShowFavorite = showFavorite
    }

    fun setIsShowFavoriteIcon(showFavoriteIcon: Boolean) {
        isShowFavoriteIcon = showFavoriteIcon
    }

    // Ignores its argument. The favourite animation follows isShowFavorite instead.
    fun setIsShowFavAnimator(isShowFavAnimator: Boolean) {
    }

    //是否展示直播中标签
    fun shouldShowLivingTag(): Boolean {
        // True for livingStatus 1 or 3.
        return livingStatus == 1 || livingStatus == 3
    }

    fun hasAttractionArea(): Boolean {
        return attractionArea?.hasBottomAttractionArea() == true
    }

    fun hasLabelAndTitleAnimation(): Boolean {
        // Hidden whenever the multiImageFlag-1 carousel or the single community icon is shown,
        // even when an AI label area exists.
        return attractionArea?.hasAiLabelArea() == true && !hasLooperBanner() && !showSingleCommunityIcon()
    }

    //H5热门
    fun getTitle(): String? {
        return title
    }

    fun getStartTimeFormatStr(): String {
        return ""
    }

    fun getFavPid(): String {
        return spuId.toString()
    }

    fun getSaleOrCollected(isSale: Boolean): Int? {
        // Returns soldNum for either value of isSale.
        return soldNum
    }

    fun getDesFormatStr(): String? {
        return null
    }

    fun getMinUrl(): String? {
        return logoUrl
    }

    //摩卡筛选
    fun getSizeCollectKey(): String {
        // spuId 12 with skuId 34 gives "12-34".
        return "$spuId-$skuId"
    }

    // Fills the getShowSpuLabels cache when it is the first caller, fixing showSceneImage for
    // later calls.
    fun hasTitleUpFrontLabel(showSceneImage: Boolean = false): Boolean {
        // position 1 为标题上方标签
        return getShowSpuLabels(showSceneImage).any { it.position == 1 }
    }

    //is6359List
    @Transient
    @IgnoredOnParcel
    private val is6359List: LinkedList<Int> = LinkedList()

    // Returns the live list, not a copy, so callers see later changes made by add6359List.
    fun getIs6359List(): List<Int> {
        return is6359List
    }

    // Keeps at most one value: a non-null switch replaces the contents, while null leaves them
    // unchanged and the call returns null.
    fun add6359List(switch: Int?) = switch?.let {
        is6359List.clear()
        is6359List.add(it)
    }

    //上次倒计时的标准时间
    @Transient
    @IgnoredOnParcel
    var lastStandardTime: Long = 0

    //上次倒计时的真实流失的时间
    @Transient
    @IgnoredOnParcel
    var lastFlowTime: Long = 0

    // A null argument is stored as 0.
    fun updateTime(standardTime: Long?, flowTime: Long?) {
        lastStandardTime = standardTime ?: 0
        lastFlowTime = flowTime ?: 0
    }

    fun getRecContent(): List<ProductLabelModel>? {
        return recList
    }

    fun getSoldType(): Int {
        // Sold items ("1") map to 2 and all others to 0.
        return if (isSold == "1") 2
        else 0
    }

    fun getDuCommercialGoodsTitle(): String {
        return title ?: ""
    }

    fun getEarningThumbUrl(): String? {
        return ""
    }

    fun isEarning(): Boolean {
        return false
    }

    // Flag 1 marks the looping carousel; hasNewCarousel checks flag 2.
    fun hasLooperBanner() =
        multiImageFlag == 1 && summaryImageList?.isNotEmpty() == true

    // 首张轮播图有地址、未开启轮播且为普通比例样式
    fun hasSpecialProductIcon(): Boolean {
        // Needs a first image url, carousel off and containerRatioType of 1 or less.
        val url = summaryImageList?.getOrNull(0)?.url
        return !url.isNullOrEmpty() && multiImageFlag == 0 && containerRatioType <= 1
    }

    fun hasVideoStyleCard(): Boolean {
        // Video cards need both containerRatioType 6 and a media object.
        return containerRatioType == 6 && media != null
    }

    fun getValidSkuId(): Long {
        // 0 means no optimal-price sku, so skuId is used; for example newOptimalPriceSkuId 0 with
        // skuId 55 gives 55.
        return if (newOptimalPriceSkuId == 0L) skuId else newOptimalPriceSkuId
    }

    companion object
}
