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
 * Parcelize writes and reads exactly the primary-constructor properties, so a new field has to be
 * a constructor parameter to survive parcelling. The vars are written with their current values,
 * not the ones first passed in. Every field is private, so other code can reach them only through
 * members of this class.
 */
@NoArgSupport
@Parcelize
class ProductItemModel constructor(
    private val productId: String?,
    private val spuId: Long,
    private val skuId: Long,
    private val cspuId: String?,
    private val propertyValueId: Long,
    private val logoUrl: String?,
    private val optYouCardTip: String?,
    private val optYouCardFiType: String?,
    private val sceneImageUrl: String?,
    private val title: String?,
    private val price: Long,
    private val preSale: PreSale?,
    private val soldNum: Int,
    private val soldCountText: String?,
    private val sourceName: String?,
    private val articleNumber: String?,
    private val articleNumbers: List<String>?,
    private val preSellStatus: Int,
    private val preSellDeliverTime: Int,
    private val preSellLimitPurchase: Int,
    private val isShowPreSellTag: Int,
    private val recommendRequestId: String?,
    private val isShowCrossTag: Int,
    private val isShow: Int,
    private val images: List<String>?,
    private val productTagVo: ProductTagVoModel?,
    private val requestId: String?,
    private val underlineTagVo: List<ProductTagVoModel>?,
    private val recommendReasonTagVo: ProductTagVoModel?,
    private val gifUrl: String?,
    private val isShowGif: Int,
    private val titleTag: String?,
    private val priceType: Int,
    private val cn: String?,
    private val acm: String?,
    private val coverUrl: String?,
    private val videoCoverUrl: String?,
    private val experimentModel: ExperimentModel?,
    private val isShowGuide: Boolean,
    private val algoRecReasonInfo: AlgRecReasonModel?,
    private val spuLabelSummaryList: List<ProductFrontLabelModel>?,
    private var spuFrontLabelInfo: String?,
    private val originPrice: Long,
    private val benefitText: String?,
    private val arrivalReminder: Int,
    private val dataType: Int,
    private val advVo: AdvModel?,
    private val searchTips: List<String>?,
    private val goodsType: Int,
    private val maxSalePrice: Long,
    private val priceTips: String?,
    private val content: ContentVoModel?,
    private var contentVisible: Boolean,
    private val recType: String?,
    private val recList: List<ProductLabelModel>?,
    private val isSold: String?,
    private val soldPrice: Long,
    private val favAll: Int,
    private var isShowFavorite: Boolean,
    private var isShowFavoriteIcon: Boolean,
    private var subTitleRealShowText: String?,
    private var imageModelMsg: String?,
    private val itemType: Int,
    private val priceUnit: String?,
    private val redirect: String?,
    private val useRedirect: Boolean,
    private val auctionInfo: ProductAuctionModel?,
    private val imgCvtSize: String?,
    private val level1CategoryId: Int,
    private val activityPrice: Long,
    private val newOptimalPrice: Long?,
    private val brandImgUrl: String?,
    private val activityText: List<String>?,
    private val minSalePriceSkuId: Long,
    private val skuIdList: List<BrandSkuIdItemModel>?,
    private var collectionType: Int,
    private val imageModels: List<ImageModel>?,
    private val showImageModels: Boolean,
    private val spuSoldNum: Int,
    private val livingStatus: Int,
    private val artImageModel: ArtImageModel?,
    private val appointSale: AppointSaleModel?,
    private val hasMultiMedia: Boolean?,
    private val containerRatio: ContainerRatioModel?,
    private val showTicket: ProductTicketModel?,
    private val actionUrl: String?,
    private val tracingTagMap: String?,
    private val discountTag: String?,
    private val authPrice: Long?,
    private val starStyle: StarStyleModel?,
    private val commonTracingData: Map<String, String>?,
    private val routeUrl: String?,
    private val insertFlag: String?,
    private val price95Logo: String?,
    private val detailExtMap: Map<String, JsonElement>,
    private val adResult: DuAdResultMap?,
    private val newOptimalPriceSkuId: Long,
    private val multiImageFlag: Int,
    private val containerRatioType: Int,
    private val imgRatio: String?,
    private val media: ProductVideoMediaModel?,
    private val summaryImageList: List<ProductLooperBanner>?,
    private val crossImageCfg: MallLooperConfig?,
    private val attractionArea: MallAttractionArea?,
    private var uniProductFlag: Int,
    private var feedback: FeedbackModel?,
    private val flyingPoints: Map<String, String>?,
    private val priceConvergeList: List<PriceConvergeModel>?,
    private val aiThoughtContent: String
) :
    FavProductItem,
    IMallFeedState,
    IMallReverseParent,
    IMHHotListCommonModel,
    MarkerCallback,
    AnimatorData,
    Parcelable {

    // Equality is by value over the fields, not identity. The vars (spuFrontLabelInfo,
    // contentVisible, isShowFavorite, isShowFavoriteIcon, subTitleRealShowText, imageModelMsg,
    // collectionType, uniProductFlag, feedback) take part, so two items equal now can stop being
    // equal after one is mutated. Anything that keys on an item, such as a diff or a set, sees it
    // change when those fields change. A new constructor field is ignored here until a line is
    // added for it.
    override fun equals(other: Any?): Boolean {
        // The same reference is equal without checking fields, which also keeps self-comparison
        // cheap on this long list.
        if (this === other) return true

        // This also returns false for null. The class is final, so only another ProductItemModel
        // passes this check.
        if (other !is ProductItemModel) return false

        // The first differing field returns false at once. The ids come first, so most unequal
        // items exit after a few checks. Nullable strings use null-safe ==, so two nulls count as
        // equal but null and "" do not.
        if (productId != other.productId) return false
        if (spuId != other.spuId) return false
        if (skuId != other.skuId) return false
        if (cspuId != other.cspuId) return false
        if (propertyValueId != other.propertyValueId) return false
        if (logoUrl != other.logoUrl) return false
        if (optYouCardTip != other.optYouCardTip) return false
        if (optYouCardFiType != other.optYouCardFiType) return false
        if (sceneImageUrl != other.sceneImageUrl) return false
        if (title != other.title) return false
        if (price != other.price) return false
        // Nested models compare with their own equals. Whether that is by value or by reference
        // depends on each model's class.
        if (preSale != other.preSale) return false
        if (soldNum != other.soldNum) return false
        if (soldCountText != other.soldCountText) return false
        if (sourceName != other.sourceName) return false
        if (articleNumber != other.articleNumber) return false
        if (articleNumbers != other.articleNumbers) return false
        if (preSellStatus != other.preSellStatus) return false
        if (preSellDeliverTime != other.preSellDeliverTime) return false
        if (preSellLimitPurchase != other.preSellLimitPurchase) return false
        if (isShowPreSellTag != other.isShowPreSellTag) return false
        if (recommendRequestId != other.recommendRequestId) return false
        if (isShowCrossTag != other.isShowCrossTag) return false
        if (isShow != other.isShow) return false
        // List fields compare element by element in order. The same images in a different order
        // make the items unequal, and an empty list is not equal to null.
        if (images != other.images) return false
        if (productTagVo != other.productTagVo) return false
        if (requestId != other.requestId) return false
        if (underlineTagVo != other.underlineTagVo) return false
        if (recommendReasonTagVo != other.recommendReasonTagVo) return false
        if (gifUrl != other.gifUrl) return false
        if (isShowGif != other.isShowGif) return false
        if (titleTag != other.titleTag) return false
        if (priceType != other.priceType) return false
        if (cn != other.cn) return false
        if (acm != other.acm) return false
        if (coverUrl != other.coverUrl) return false
        if (videoCoverUrl != other.videoCoverUrl) return false
        if (experimentModel != other.experimentModel) return false
        if (isShowGuide != other.isShowGuide) return false
        if (algoRecReasonInfo != other.algoRecReasonInfo) return false
        if (spuLabelSummaryList != other.spuLabelSummaryList) return false
        if (spuFrontLabelInfo != other.spuFrontLabelInfo) return false
        if (originPrice != other.originPrice) return false
        if (benefitText != other.benefitText) return false
        if (arrivalReminder != other.arrivalReminder) return false
        if (dataType != other.dataType) return false
        if (advVo != other.advVo) return false
        if (searchTips != other.searchTips) return false
        if (goodsType != other.goodsType) return false
        if (maxSalePrice != other.maxSalePrice) return false
        if (priceTips != other.priceTips) return false
        if (content != other.content) return false
        // contentVisible is mutable, so toggling it on one copy breaks equality with an otherwise
        // identical copy.
        if (contentVisible != other.contentVisible) return false
        if (recType != other.recType) return false
        if (recList != other.recList) return false
        if (isSold != other.isSold) return false
        if (soldPrice != other.soldPrice) return false
        if (favAll != other.favAll) return false
        if (isShowFavorite != other.isShowFavorite) return false
        if (isShowFavoriteIcon != other.isShowFavoriteIcon) return false
        if (subTitleRealShowText != other.subTitleRealShowText) return false
        if (imageModelMsg != other.imageModelMsg) return false
        if (itemType != other.itemType) return false
        if (priceUnit != other.priceUnit) return false
        if (redirect != other.redirect) return false
        if (useRedirect != other.useRedirect) return false
        if (auctionInfo != other.auctionInfo) return false
        if (imgCvtSize != other.imgCvtSize) return false
        if (level1CategoryId != other.level1CategoryId) return false
        if (activityPrice != other.activityPrice) return false
        // This is a boxed Long?, so null and 0L are different values here.
        if (newOptimalPrice != other.newOptimalPrice) return false
        if (brandImgUrl != other.brandImgUrl) return false
        if (activityText != other.activityText) return false
        if (minSalePriceSkuId != other.minSalePriceSkuId) return false
        if (skuIdList != other.skuIdList) return false
        if (collectionType != other.collectionType) return false
        if (imageModels != other.imageModels) return false
        if (showImageModels != other.showImageModels) return false
        if (spuSoldNum != other.spuSoldNum) return false
        if (livingStatus != other.livingStatus) return false
        if (artImageModel != other.artImageModel) return false
        if (appointSale != other.appointSale) return false
        if (hasMultiMedia != other.hasMultiMedia) return false
        if (containerRatio != other.containerRatio) return false
        if (showTicket != other.showTicket) return false
        if (actionUrl != other.actionUrl) return false
        if (tracingTagMap != other.tracingTagMap) return false
        if (discountTag != other.discountTag) return false
        // Like newOptimalPrice, authPrice is nullable, so a missing price and a zero price compare
        // unequal.
        if (authPrice != other.authPrice) return false
        if (starStyle != other.starStyle) return false
        if (commonTracingData != other.commonTracingData) return false
        if (routeUrl != other.routeUrl) return false
        if (insertFlag != other.insertFlag) return false
        if (price95Logo != other.price95Logo) return false
        // Maps compare by their entries, whatever the iteration order. The JsonElement values
        // compare through Gson's own equals.
        if (detailExtMap != other.detailExtMap) return false
        if (adResult != other.adResult) return false
        if (newOptimalPriceSkuId != other.newOptimalPriceSkuId) return false
        if (multiImageFlag != other.multiImageFlag) return false
        if (containerRatioType != other.containerRatioType) return false
        if (imgRatio != other.imgRatio) return false
        if (media != other.media) return false
        if (summaryImageList != other.summaryImageList) return false
        if (crossImageCfg != other.crossImageCfg) return false
        if (attractionArea != other.attractionArea) return false
        if (uniProductFlag != other.uniProductFlag) return false
        if (feedback != other.feedback) return false
        // A null map and an empty map are unequal, the same as for the list fields.
        if (flyingPoints != other.flyingPoints) return false
        if (priceConvergeList != other.priceConvergeList) return false
        if (aiThoughtContent != other.aiThoughtContent) return false
        if (inferenceId != other.inferenceId) return false

        return true
    }

    // This returns -1 for every item, whatever value skuId holds, so favourite handling through
    // FavProductItem gets the same value for all instances.
    override fun getFavSkuId(): Long {
        return -1L
    }

    // This companion is empty. It exists so that other files can declare extension members on
    // ProductItemModel.Companion.
    companion object
}
