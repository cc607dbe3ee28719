package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelInfo
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import com.torveria.duapp.modules.du_mall_common.helper.MarkerCallback
import com.torveria.duapp.modules.du_mall_common.product.AnimatorData
import com.torveria.model.trend.ProductLabelModel
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.util.Objects

@NoArgSupport
@Parcelize
data class ProductItemModel(
    // 通用商品 ID
    val productId: String? = null,

    // spuId
    val spuId: Long = 0,
    // skuId
    val skuId: Long = 0,
    // productPropertyValueId
    val propertyValueId: Long = 0L,
    // mall logo
    val logoUrl: String? = null,
    // 为你探优卡标签
    val optYouCardTip: String? = null,
    // 为你探优卡标题
    val optYouCardFiType: String? = null,
    // 场景流地址
    val sceneImageUrl: String? = null,
    // spu标题
    val title: String? = null,
    // 实时价格
    val price: Long = 0L,

    val preSale: PreSale? = null,
    // 销量数
    val soldNum: Int = 0,
    // 已售销量展示
    val soldCountText: String? = null,
    // 来源名称
    val sourceName: String? = null,
    // 现货商品预售状态
    val preSellStatus: Int = 0,
    // 现货预售时间
    val preSellDeliverTime: Int = 0,
    // 现货预售标识
    val preSellLimitPurchase: Int = 0,
    // 猜你喜欢需要
    val recommendRequestId: String? = null,
    // spu主图列表 1-n
    val images: List<String>? = null,
    val productTagVo: ProductTagVoModel? = null,
    val requestId: String? = null,
    // 商品标签VO列表
    val underlineTagVo: List<ProductTagVoModel>? = null,
    val recommendReasonTagVo: ProductTagVoModel? = null,
    // 动图地址
    private val gifUrl: String? = null,
    // 商品的标题标签
    val titleTag: String? = null,
    // 商品价格类型：0 r9 1 pop
    val priceType: Int = 0,
    // 商品标签信息
    val spuLabelSummaryList: List<ProductFrontLabelModel>? = null,
    // 商品角标信息
    var spuFrontLabelInfo: String? = null,
    // 划线价格，单位分
    val originPrice: Long = 0,
    // 到货提醒标
    private val arrivalReminder: Int = 0,
    // 搜索提示词
    val searchTips: List<String>? = null,
    // 最大售价 (单位：分)
    val maxSalePrice: Long = 0,
    // 价格附言
    val priceTips: String? = null,
    // 推荐类型：1：猜你喜欢、2：相似推荐、3:相关推荐、4:相关推荐top5
    val recType: String? = null,
    val recList: List<ProductLabelModel>? = null,
    // 已售价格
    val soldPrice: Long = 0,
    // 副标题文案
    var subTitleRealShowText: String? = null,
    // 图片整体变化逻辑描述信息
    var imageModelMsg: String? = null,
    // 商品类型, 1 普通商品, 2 鲸探商品, 3 预售商品, 4 景区票, 5 权益商品, 6 二手商品
    val itemType: Int = 0,
    // 加价文案
    val priceUnit: String? = null,
    // deeplink
    val redirect: String? = null,
    // 图片转换尺寸比例
    val imgCvtSize: String? = null,

    val level1CategoryId: Int = 0,

    // 直播活动价 前端展示用
    private val activityPrice: Long = 0,
    val newOptimalPrice: Long? = null,
    // 活动价文案
    private val activityText: List<String>? = null,

    val minSalePriceSkuId: Long = 0L,

    val skuIdList: List<BrandSkuIdItemModel>? = null,

    val imageModels: List<ImageModel>? = null,

    val showImageModels: Boolean = false,

    val spuSoldNum: Int = 0,

    val livingStatus: Int = 0,

    val hasMultiMedia: Boolean? = null,

    val showTicket: ProductTicketModel? = null,

    val tracingTagMap: String? = null,

    val starStyle: StarStyleModel? = null,

    private val commonTracingData: Map<String, String>? = null,

    val routeUrl: String? = null,

    val insertFlag: String? = null,

    val price95Logo: String? = null,
    //95折商品ID
    val newOptimalPriceSkuId: Long = 0,

    val multiImageFlag: Int = 0,

    val imgRatio: String? = null,

    val media: ProductVideoMediaModel? = null,
    val summaryImageList: List<ProductLooperBanner>? = null,
    private val crossImageCfg: MallLooperConfig? = null,
    // 多货源标识：0、多货源：1
    var uniProductFlag: Int = 0,
    //10027商品瀑布流样式透出价格聚合弹窗
    val priceConvergeList: List<PriceConvergeModel>? = null,
    // 算法ID，用于信息流反馈
    override val inferenceId: String = "",
) : FavProductItem, IMallFeedState, IMallReverseParent, IMHHotListCommonModel, MarkerCallback,
    AnimatorData, Parcelable {

    var mArrivalReminder: Int? = null
        get() {
            // Until mArrivalReminder is assigned, it reads the constructor's arrivalReminder.
            return field ?: this.arrivalReminder
        }

    @Transient
    override var shoppingRequestId: String? = null

    @Transient
    var hasPlayedAiAnimation = false

    @Transient
    var hasPlayedLooperBanner = false

    val looperBannerCurImageInfo: String
        get() {
            val summaryImageList = summaryImageList
            if (summaryImageList.isNullOrEmpty()) return ""
            // A single-image item reports only its first banner at position "1" and ignores the
            // carousel state.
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
            // 位置 0 为白底首图，其余依次对应轮播图
            val array = carouselSavedPosition % (summaryImageList.size + 1)
            // Slot 0 is the white base image and slot n is banner n-1, so the cycle has size + 1
            // slots. With 3 banners and carouselSavedPosition 5, array is 5 % 4 = 1, which picks
            // banner 0 and reports position "2".
            val trackMap =
                if (array == 0) null else summaryImageList.getOrNull(array - 1)?.trackMap
            val map: MutableMap<String, Any?> = if (array == 0) {
                mutableMapOf<String, Any?>(
                    "id" to "",
                    "style_type" to "",
                    "is_white" to "1",
                    "position" to "1"
                )
            } else HashMap<String, Any?>(trackMap ?: emptyMap())
            // Position is 1-based and overwrites any "position" key that came from trackMap.
            map["position"] = "${array + 1}"
            map["is_auto"] = if (hasAutoPlayedCarousel) "1" else "0"
            map["is_manual"] = if (hasManualScrolledCarousel) "1" else "0"
            return GsonHelper.toJson(listOf(map))
        }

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
                val currentBanner = listOf<Map<String, Any?>>(
                    mapOf(
                        "id" to "",
                        "style_type" to "",
                        "is_white" to "1",
                        "position" to "1"
                    )
                )
                // Each banner is shifted by one after the white base entry, so banner index 0 is
                // reported as position "2".
                GsonHelper.toJson(currentBanner + summaryImageList.mapIndexed { index, productLooperBanner ->
                    HashMap<String, Any?>(productLooperBanner.trackMap ?: emptyMap()).also {
                        it["position"] = "${index + 2}"
                    }
                })
            }
        }

    // Defaults to 1 when crossImageCfg or its loopCnt is absent.
    val looperRepeatCnt: Int
        get() = crossImageCfg?.loopCnt ?: 1

    val maxLoopCnt: Int
        get() = crossImageCfg?.totalCnt ?: 1

    // Falls back to showPrice only when newOptimalPrice is null. A value of 0 is returned as-is.
    val newShowPrice: Long
        get() = newOptimalPrice ?: showPrice

    @Transient
    override var productPropertyValueId: Long? = null
        get() {
            // Until assigned, this reads the constructor's propertyValueId.
            return field ?: propertyValueId
        }

    // Computed once from the constructor values spuId and propertyValueId. An override set through
    // productPropertyValueId does not change it.
    @delegate:Transient
    override val uniqueId: Int by lazy {
        Objects.hash(
            spuId,
            propertyValueId
        )
    }

    // Until set, this is built from spuId followed by propertyValueId.
    @Transient
    override var uniqueIdentifyType: String? = null
        get() = if (field == null)
            "${spuId.toSafeString()}$propertyValueId" else field

    // The first matching branch wins, so a non-empty gifUrl reports "4" even when the item has
    // other icons or multiple images.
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


    @Transient
    var snsTopMediaId: Long? = null

    @Transient
    var realLoadUrl: String? = null

    // Only primary-constructor properties are written by @Parcelize, so this carousel state goes
    // back to its defaults after unparceling.
    @IgnoredOnParcel
    @Transient
    var carouselSavedPosition: Int = 0

    @Transient
    var hasAutoPlayedCarousel = false

    @IgnoredOnParcel
    @Transient
    var hasManualScrolledCarousel = false


    // 算法所需参数
    @Transient
    var lastId: String = ""
        private set

    @Transient
    var pos: String = ""
        private set

    @Transient
    var logoScale: Float = 0F
        private set

    @Transient
    var hasPlayedVideoCard = false

    // 首次计算后缓存（门票展示时间的标签不缓存）
    private var spuShowLabels: List<ProductFrontLabelModel>? = null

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
                    listOf(ProductFrontLabelInfo("99", null, null, showTicket?.showTime ?: ""))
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

    // 标签类型 3 取活动文案，4 取下划线标签标题，没有时取推荐理由
    val trackLabelInfo: String?
        get() {
            return when (parseItemLabelViewData()?.type) {
                3 -> activityText?.joinToString(",")
                // Falls back to the recommend reason only when underlineTagVo is null. An empty
                // list gives an empty string instead.
                4 -> underlineTagVo?.mapNotNull { it.title }?.joinToString(",")
                    ?: recommendReasonTagVo?.title?.takeIf { it.isNotEmpty() }
                else -> null
            }
        }

    @Transient
    override var hasReverseAction = false

}
