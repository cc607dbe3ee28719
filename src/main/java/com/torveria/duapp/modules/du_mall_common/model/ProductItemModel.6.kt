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
import kotlinx.android.parcel.Parcelize

// Parcel order follows the constructor order below; inferenceId is written last.
@NoArgSupport
@Parcelize
data class ProductItemModel(
    val productId: String?,
    val spuId: Long,
    val skuId: Long,
    val cspuId: String?,
    val propertyValueId: Long,
    /** logo 图标url*/
    val logoUrl: String?,
    /** opt you card tip */
    val optYouCardTip: String?,
    /** opt you card fi type */
    val optYouCardFiType: String?,
    val sceneImageUrl: String?,
    val title: String?,
    val price: Long,
    val preSale: PreSale?,
    val soldNum: Int,
    /**售卖量文案*/
    val soldCountText: String?,
    val sourceName: String?,
    /**货号*/
    val articleNumber: String?,
    /** 所有货号合集 */
    val articleNumbers: List<String>?,
    /**预售状态*/
    val preSellStatus: Int,
    /**预售发货时间*/
    val preSellDeliverTime: Int,
    /**限购数量*/
    val preSellLimitPurchase: Int,
    /**是否展示预售标签*/
    val isShowPreSellTag: Int,
    val recommendRequestId: String?,

    val isShowCrossTag: Int,
    /** 0/1-是否显示 */
    val isShow: Int,
    /**标准图片集合*/
    val images: List<String>?,
    /**商品标签*/
    val productTagVo: ProductTagVoModel?,
    /**请求ID*/
    val requestId: String?,
    val underlineTagVo: List<ProductTagVoModel>?,
    val recommendReasonTagVo: ProductTagVoModel?,
    /**GIF图*/
    val gifUrl: String?,
    /** 0/1-是否显示GIF */
    val isShowGif: Int,
    val titleTag: String?,
    val priceType: Int,
    val cn: String?,
    val acm: String?,
    val coverUrl: String?,
    /** 视频封面图 */
    val videoCoverUrl: String?,
    val experimentModel: ExperimentModel?,
    val isShowGuide: Boolean,
    val algoRecReasonInfo: AlgRecReasonModel?,
    val spuLabelSummaryList: MutableList<ProductFrontLabelModel>?,
    var spuFrontLabelInfo: String?,
    val originPrice: Long,
    /** 权益文本 */
    val benefitText: String?,
    val arrivalReminder: Int,
    val dataType: Int,
    val advVo: AdvModel?,
    val searchTips: MutableList<String>?,
    val goodsType: Int,
    val maxSalePrice: Long,
    val priceTips: String?,
    val content: ContentVoModel?,
    var contentVisible: Boolean,
    val recType: String?,
    val recList: MutableList<ProductLabelModel>?,
    val isSold: String?,
    val soldPrice: Long,
    val favAll: Int,
    /**是否显示关注按钮*/
    var isShowFavorite: Boolean,
    var isShowFavoriteIcon: Boolean,
    var subTitleRealShowText: String?,
    var imageModelMsg: String?,
    val itemType: Int,

    val priceUnit: String?,
    val redirect: String?,
    val useRedirect: Boolean,
    /** 拍卖信息 */
    val auctionInfo: ProductAuctionModel?,
    val imgCvtSize: String?,
    val level1CategoryId: Int,
    val activityPrice: Long,
    val newOptimalPrice: Long?,
    val brandImgUrl: String?,
    val activityText: List<String>?,

    val minSalePriceSkuId: Long,
    val skuIdList: List<BrandSkuIdItemModel>?,
    var collectionType: Int,
    val imageModels: List<ImageModel>?,
    val showImageModels: Boolean,
    val spuSoldNum: Int,
    val livingStatus: Int,
    val artImageModel: ArtImageModel?,
    val appointSale: AppointSaleModel?,
    val hasMultiMedia: Boolean?,
    val containerRatio: ContainerRatioModel?,
    val showTicket: ProductTicketModel?,
    val actionUrl: String?,
    val tracingTagMap: String?,
    val discountTag: String?,
    val authPrice: Long?,
    val starStyle: StarStyleModel?,
    val commonTracingData: Map<String, String>?,
    val routeUrl: String?,
    val insertFlag: String?,
    val price95Logo: String?,
    val detailExtMap: Map<String, JsonElement>,
    /** ad */
    val adResult: DuAdResultMap?,
    val newOptimalPriceSkuId: Long,
    val multiImageFlag: Int,
    val containerRatioType: Int,
    val imgRatio: String?,
    val media: ProductVideoMediaModel?,
    val summaryImageList: MutableList<ProductLooperBanner>?,
    val crossImageCfg: MallLooperConfig?,
    val attractionArea: MallAttractionArea?,
    var uniProductFlag: Int,
    var feedback: FeedbackModel?,
    val flyingPoints: Map<String, String>?,
    val priceConvergeList: List<PriceConvergeModel>?,
    /**
     * AI想法文案
     */
    val aiThoughtContent: String,
    private val inferenceId: String,
) : FavProductItem, IMallFeedState, MarkerCallback, AnimatorData, IMHHotListCommonModel,
    IMallReverseParent, Parcelable
