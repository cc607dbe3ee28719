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

/**
 * Every constructor property, private ones included, takes part in the generated equals, hashCode
 * and copy and is written to the parcel. Changing a var field such as contentVisible,
 * isShowFavorite, collectionType or feedback therefore changes equality and the hash code. Do not
 * mutate an item while it is a key in a hash-based collection, and expect list diffing to treat it
 * as a different item afterwards. Properties marked override implement members of the listed
 * interfaces, so their names and types must stay in step with those interfaces. aiThoughtContent,
 * inferenceId and detailExtMap are declared non-null, so every construction path must supply them.
 * The nullable hasMultiMedia, newOptimalPrice and authPrice need a null check before use.
 */
@NoArgSupport
@Parcelize
data class ProductItemModel(
    override val productId: String?,
    override val spuId: Long,
    override val skuId: Long,
    override val cspuId: String?,
    override val propertyValueId: Long,
    override val logoUrl: String?,
    override val optYouCardTip: String?,
    override val optYouCardFiType: String?,
    override val sceneImageUrl: String?,
    override val title: String?,
    val price: Long,
    val preSale: PreSale?,
    val soldNum: Int,
    val soldCountText: String?,
    val sourceName: String?,
    val articleNumber: String?,
    val articleNumbers: List<String>?,
    val preSellStatus: Int,
    val preSellDeliverTime: Int,
    val preSellLimitPurchase: Int,
    val isShowPreSellTag: Int,
    val recommendRequestId: String?,
    val isShowCrossTag: Int,
    val isShow: Int,
    val images: List<String>?,
    val productTagVo: ProductTagVoModel?,
    val requestId: String?,
    val underlineTagVo: List<ProductTagVoModel>?,
    val recommendReasonTagVo: ProductTagVoModel?,
    val gifUrl: String?,
    val isShowGif: Int,
    val titleTag: String?,
    val priceType: Int,
    val cn: String?,
    val acm: String?,
    val coverUrl: String?,
    val videoCoverUrl: String?,
    val experimentModel: ExperimentModel?,
    val isShowGuide: Boolean,
    val algoRecReasonInfo: AlgRecReasonModel?,
    val spuLabelSummaryList: List<ProductFrontLabelModel>?,
    var spuFrontLabelInfo: String?,
    val originPrice: Long,
    val benefitText: String?,
    val arrivalReminder: Int,
    val dataType: Int,
    val advVo: AdvModel?,
    val searchTips: List<String>?,
    val goodsType: Int,
    val maxSalePrice: Long,
    val priceTips: String?,
    val content: ContentVoModel?,
    var contentVisible: Boolean,
    private val recType: String?,
    val recList: List<ProductLabelModel>?,
    val isSold: String?,
    val soldPrice: Long,
    val favAll: Int,
    var isShowFavorite: Boolean,
    var isShowFavoriteIcon: Boolean,
    var subTitleRealShowText: String?,
    var imageModelMsg:String?,
    val itemType: Int,
    val priceUnit: String?,
    val redirect: String?,
    val useRedirect: Boolean,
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
    val adResult: DuAdResultMap?,
    val newOptimalPriceSkuId: Long,
    val multiImageFlag: Int,
    val containerRatioType: Int,
    val imgRatio: String?,
    private val media: ProductVideoMediaModel?,
    val summaryImageList: List<ProductLooperBanner>?,
    val crossImageCfg: MallLooperConfig?,
    private val attractionArea: MallAttractionArea?,
    var uniProductFlag: Int,
    var feedback: FeedbackModel?,
    val flyingPoints: Map<String, String>?,
    val priceConvergeList: List<PriceConvergeModel>?,
    val aiThoughtContent: String,
    val inferenceId: String

) : FavProductItem, IMallFeedState, IMallReverseParent, IMHHotListCommonModel, MarkerCallback, AnimatorData,
    Parcelable
