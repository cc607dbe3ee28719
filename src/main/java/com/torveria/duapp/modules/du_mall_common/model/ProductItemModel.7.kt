package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.google.gson.JsonElement
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdResultMap
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import com.torveria.duapp.modules.du_mall_common.helper.MarkerCallback
import com.torveria.duapp.modules.du_mall_common.product.AnimatorData
import com.torveria.model.trend.ProductLabelModel
import java.util.UUID
import kotlinx.android.parcel.Parcelize

/**
 * Only the primary-constructor properties are written to the parcel. Fields declared in the class
 * body come back at their initial values after an unparcel.
 */
@Parcelize
@NoArgSupport
class ProductItemModel(
    // spuId
    val productId: String? = null,
    val spuId: Long = 0L,
    // 商品SKUID
    val skuId: Long = 0L,
    val cspuId: String? = null,
    //属性ID
    val propertyValueId: Long = 0L,
    //logo
    val logoUrl: String? = null,
    //智能导购卡提示
    val optYouCardTip: String? = null,
    // 智能导购卡来源
    val optYouCardFiType: String? = null,
    //场景图
    val sceneImageUrl: String? = null,
    //标题
    val title: String? = null,
    //售价
    val price: Long = 0L,
    //预售信息
    val preSale: PreSale? = null,
    //销量
    val soldNum: Int = 0,
    //销量信息
    val soldCountText: String? = null,
    // 货源信息
    val sourceName: String? = null,
    // 货号
    val articleNumber: String? = null,
    // 多货号
    val articleNumbers: List<String>? = null,
    // 预售状态
    val preSellStatus: Int = 0,
    val preSellDeliverTime: Int = 0,
    val preSellLimitPurchase: Int = 0,

    val isShowPreSellTag: Int = 0, // 是否展示预售标签
    val recommendRequestId: String? = null,
    val isShowCrossTag: Int = 0,
    val isShow: Int = 1,
    val images: List<String>? = null,
    val productTagVo: ProductTagVoModel? = null,
    val requestId: String? = null,
    val underlineTagVo: List<ProductTagVoModel>? = null,
    // 推荐理由
    val recommendReasonTagVo: ProductTagVoModel? = null,
    val gifUrl: String? = null,
    val isShowGif: Int = 0,
    val titleTag: String? = null,
    // 价格类型
    val priceType: Int = 0,
    val cn: String? = null,
    val acm: String? = null,

    val coverUrl: String? = null,
    val videoCoverUrl: String? = null,
    val experimentModel: ExperimentModel? = null,
    val isShowGuide: Boolean = false,
    val algoRecReasonInfo: AlgRecReasonModel? = null,
    val spuLabelSummaryList: List<ProductFrontLabelModel>? = null,
    private var spuFrontLabelInfo: String? = "",
    //原价
    val originPrice: Long = 0L,

    // 权益/活动优惠
    val benefitText: String? = null,
    val arrivalReminder: Int = 0, //到货提醒开关
    val dataType: Int = 0,
    val advVo: AdvModel? = null,
    //搜索提示
    val searchTips: List<String>? = null,
    val goodsType: Int = 0,
    // 最高售价
    val maxSalePrice: Long = 0L,
    val priceTips: String? = null,
    // 内容信息
    val content: ContentVoModel? = null,
    // 内容是否显示
    private var contentVisible: Boolean = true,
    val recType: String? = null,
    val recList: List<ProductLabelModel>? = null,
    val isSold: String? = null,
    val soldPrice: Long = 0L,
    //收藏相关
    val favAll: Int = 0,
    private var isShowFavorite: Boolean = false,
    var isShowFavoriteIcon: Boolean = false,
    // 标题实际展示的文案
    var subTitleRealShowText: String? = "",
    var imageModelMsg: String? = null,
    private val itemType: Int = 0,
    // 价格单位
    val priceUnit: String? = null,

    val redirect: String? = null,
    val useRedirect: Boolean = false,
    // 竞拍信息
    val auctionInfo: ProductAuctionModel? = null,
    val imgCvtSize: String? = null,
    val level1CategoryId: Int = 0,//商品一级类目id
    // 活动价
    val activityPrice: Long = 0L,

    val newOptimalPrice: Long? = null,
    val brandImgUrl: String? = null,
    val activityText: List<String>? = null,
    val minSalePriceSkuId: Long = 0L,
    val skuIdList: List<BrandSkuIdItemModel>? = null,
    var collectionType: Int = 0,

    val imageModels: List<ImageModel>? = null,
    val showImageModels: Boolean = false,

    val spuSoldNum: Int = 0,
    val livingStatus: Int = 0,
    val artImageModel: ArtImageModel? = null,
    val appointSale: AppointSaleModel? = null,
    val hasMultiMedia: Boolean? = null,
    val containerRatio: ContainerRatioModel? = null,
    val showTicket: ProductTicketModel? = null,
    val actionUrl: String? = null,
    //标签埋点信息
    val tracingTagMap: String? = null,
    //折扣标记
    val discountTag: String? = null,
    //授权价
    val authPrice: Long? = 0L,
    val starStyle: StarStyleModel? = null,
    val commonTracingData: Map<String, String>? = null,
    val routeUrl: String? = null,
    val insertFlag: String? = null,
    val price95Logo: String? = null,
    val detailExtMap: Map<String, JsonElement> = mutableMapOf(),

    val adResult: DuAdResultMap? = null, // 广告结果
    // 最优价对应的skuId
    val newOptimalPriceSkuId: Long = 0L,
    // 是否多图样式
    val multiImageFlag: Int = 0,
    // 容器宽高比类型
    val containerRatioType: Int = 0,
    // 图片展示比例
    val imgRatio: String? = null,
    // 视频信息
    val media: ProductVideoMediaModel? = null,
    // 摘要图片列表
    val summaryImageList: List<ProductLooperBanner>? = null,
    // 轮播配置
    val crossImageCfg: MallLooperConfig? = null,
    val attractionArea: MallAttractionArea? = null,
    // 唯一商品标识
    var uniProductFlag: Int = 0,
    // 反馈信息
    var feedback: FeedbackModel? = null,
    val flyingPoints: Map<String, String>? = null,
    // 价格收敛信息
    val priceConvergeList: List<PriceConvergeModel>? = null,
    // AI思考内容
    val aiThoughtContent: String = "",
    // 推荐返回id
    val inferenceId: String = "",
) : FavProductItem,
    IMallFeedState,
    IMallReverseParent,
    IMHHotListCommonModel,
    MarkerCallback,
    AnimatorData,
    Parcelable
{
    // Transient fields are skipped by Gson by default, and Parcelize does not write body fields.
    // This one therefore starts as an empty string after every parse or unparcel.
    @Transient
    private var lastId: String = ""

    ///商品展示位置
    @Transient
    var pos: String = ""

    // This is a display-only value that is never parsed or parceled. It resets to 1.0f on each new
    // instance, so any other scale must be set again after rebuilding.
    @Transient
    var logoScale: Float = 1.0f

    // This defaults to true on every new or unparcelled instance, so a caller that blocks playback
    // must set it again after a round trip.
    @Transient
    var isAllowPlayVideo: Boolean = true

    // The delegate target puts the transient flag on the backing Lazy field, because a delegated
    // property has no field of its own. The id is made on first read and then stays fixed for this
    // object. Two instances with the same spuId still get different ids, and an unparcelled copy
    // gets a new one. The default lazy is synchronized, so concurrent first reads see one value.
    @delegate:Transient
    val uniqueId: String by lazy { UUID.randomUUID().toString() }
}
