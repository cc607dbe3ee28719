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
 * Parcelize writes and reads every primary-constructor property in declaration order, so each new
 * property must be a type it can parcel, and reordering changes the parcel layout. As a data
 * class, equals, hashCode and copy cover all of these fields. collectionType is the only var, so
 * changing it on an instance already stored in a hash-based set or map changes its hash code
 * there. Price fields such as price, originPrice and maxSalePrice are Long, while newOptimalPrice
 * and authPrice are nullable, so null can stand apart from zero for those two. detailExtMap,
 * aiThoughtContent and inferenceId are declared non-null with no defaults, so every constructor
 * call must supply them.
 */
@NoArgSupport
@Parcelize
data class ProductItemModel(
    val productId: String?,
    val spuId: Long,
    val skuId: Long,
    val cspuId: String?,
    val propertyValueId: Long,
    val logoUrl: String?,
    val optYouCardTip: String?,
    val optYouCardFiType: String?,
    val sceneImageUrl: String?,
    val title: String?,
    val price: Long,
    val preSale: PreSale?,
    val soldNum: Int,
    val soldCountText: String?,
    val sourceName: String?,
    val articleNumber: String?,
    val articleNumbers:List<String>?,// 货号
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
    val spuFrontLabelInfo: String?,
    val originPrice: Long,
    val benefitText: String?,
    val arrivalReminder: Int,
    val dataType: Int,
    val advVo: AdvModel?,
    val searchTips : List<String>?,
    val goodsType: Int,
    val maxSalePrice: Long,
    val priceTips: String?,
    val content: ContentVoModel?,
    val contentVisible: Boolean,
    val recType: String?,
    val recList:List<ProductLabelModel>?,
    val isSold: String?,
    val soldPrice: Long,
    val favAll: Int,
    val isShowFavorite: Boolean,
    val isShowFavoriteIcon: Boolean,
    val subTitleRealShowText: String?,
    val imageModelMsg: String?,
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
    val skuIdList: List<BrandSkuIdItemModel>?,// sku列表
    var collectionType: Int,
    val imageModels: List<ImageModel>?,
    val showImageModels: Boolean,
    val spuSoldNum: Int,
    val livingStatus:Int,// 直播状态
    val artImageModel: ArtImageModel?,// 美术图
    val appointSale: AppointSaleModel?,
    val hasMultiMedia: Boolean?,
    val containerRatio: ContainerRatioModel?,
    val showTicket: ProductTicketModel?,
    val actionUrl: String?,
    val tracingTagMap: String?,
    val discountTag : String?,
    val authPrice : Long?,
    val starStyle : StarStyleModel?,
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
    val media: ProductVideoMediaModel?,
    val summaryImageList: List<ProductLooperBanner>?,
    val crossImageCfg: MallLooperConfig?,
    val attractionArea: MallAttractionArea?,
    val uniProductFlag: Int,
    val feedback: FeedbackModel?,
    val flyingPoints: Map<String, String>?,
    val priceConvergeList: List<PriceConvergeModel>?,
    val aiThoughtContent: String,
    val inferenceId: String,
    ) : Parcelable, IMallFeedState, IMallReverseParent, FavProductItem, IMHHotListCommonModel, MarkerCallback, AnimatorData {

}
