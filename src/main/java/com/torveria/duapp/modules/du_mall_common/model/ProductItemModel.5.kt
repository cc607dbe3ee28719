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
 * Product item model. Every property has a default, so a no-argument instance holds nulls, zeros,
 * false and an empty map until the fields are filled in.
 */
@NoArgSupport
@Parcelize
class ProductItemModel : FavProductItem, IMallFeedState, IMallReverseParent, IMHHotListCommonModel,
    MarkerCallback, AnimatorData, Parcelable {
    //商品
    val productId: String? = null

    val spuId: Long = 0L
    val skuId: Long = 0L

    val cspuId: String? = null
    val propertyValueId: Long = 0L
    // 信息流 首页商品角标
    val logoUrl: String? = null
    val optYouCardTip: String? = null
    val optYouCardFiType: String? = null

    val sceneImageUrl: String? = null
    val title: String? = null
    /**
     * Non-null Long with default 0. An absent price and a price of 0 look the same here.
     */
    val price: Long = 0L
    val preSale: PreSale? = null
    val soldNum: Int = 0
    val soldCountText: String? = null // 已售数量的文案，可能为空
    val sourceName: String? = null
    val articleNumber: String? = null
    val articleNumbers: List<String>? = null
    val preSellStatus: Int = 0
    val preSellDeliverTime: Int = 0
    val preSellLimitPurchase: Int = 0
    /**
     * Flags like this one, isShowCrossTag, isShow and isShowGif are Int, not Boolean, and default
     * to 0 when absent.
     */
    val isShowPreSellTag: Int = 0
    val recommendRequestId: String? = null
    val isShowCrossTag: Int = 0
    val isShow: Int = 0
    val images: List<String>? = null
    val productTagVo: ProductTagVoModel? = null
    val requestId: String? = null
    val underlineTagVo: List<ProductTagVoModel>? = null
    val recommendReasonTagVo: ProductTagVoModel? = null
    val gifUrl: String? = null
    val isShowGif: Int = 0
    val titleTag: String? = null
    val priceType: Int = 0
    val cn: String? = null
    val acm: String? = null
    val coverUrl: String? = null
    val videoCoverUrl: String? = null
    val experimentModel: ExperimentModel? = null
    val isShowGuide: Boolean = false
    val algoRecReasonInfo: AlgRecReasonModel? = null
    val spuLabelSummaryList: List<ProductFrontLabelModel>? = null
    /**
     * A var, unlike the val fields around it, so it can be changed after the item is built.
     */
    var spuFrontLabelInfo: String? = null
    val originPrice: Long = 0L
    val benefitText: String? = null
    val arrivalReminder: Int = 0
    val dataType: Int = 0
    val advVo: AdvModel? = null
    val searchTips: List<String>? = null // 搜索tips
    val goodsType: Int = 0
    val maxSalePrice: Long = 0L
    val priceTips: String? = null

    val content: ContentVoModel? = null // 相关内容摘要(笔记或pick)
    /**
     * Mutable display state kept on the item. It starts false whatever the content field holds.
     */
    var contentVisible: Boolean = false // 默认未展示相关内容摘要(笔记或pick)

    val recType: String? = null // 推荐类型
    val recList: List<ProductLabelModel>? = null
    val isSold: String? = null

    val soldPrice: Long = 0L

    val favAll: Int = 0 //收藏数
    /**
     * Mutable, set after construction. It defaults to false, so the favorite count stays hidden
     * unless something turns it on.
     */
    var isShowFavorite: Boolean = false //是否需要显示收藏数
    var isShowFavoriteIcon: Boolean = false

    //fe 逻辑字段，用来记录原始的subtitle文字
    var subTitleRealShowText: String? = null
    var imageModelMsg: String? = null
    val itemType: Int = 0
    val priceUnit: String? = null //单位
    val redirect: String? = null
    val useRedirect: Boolean = false //是否使用新的跳转模式 redirect
    val auctionInfo: ProductAuctionModel? = null //当前属于拍卖商品（包含竞拍中、未开拍）则此字段有值
    val imgCvtSize: String? = null
    val level1CategoryId: Int = 0
    val activityPrice: Long = 0L
    /**
     * Nullable, unlike price and originPrice. Null here means no value was given, which a 0 cannot
     * show, so check for null before treating it as a price.
     */
    val newOptimalPrice: Long? = null
    val brandImgUrl: String? = null
    val activityText: List<String>? = null
    /**
     * Internal, so only code in this module can read it. toString still prints it.
     */
    internal val minSalePriceSkuId: Long = 0L
    val skuIdList: List<BrandSkuIdItemModel>? = null
    /**
     * Overrides a member of an implemented interface. It must stay a var because the interface
     * declares it mutable.
     */
    override var collectionType: Int = 0
    val imageModels: List<ImageModel>? = null
    val showImageModels: Boolean = false
    val spuSoldNum: Int =0
    val livingStatus: Int = 0// 直播状态
    val artImageModel: ArtImageModel? = null // 艺术品
    val appointSale: AppointSaleModel? = null
    /**
     * Three states: null when not given, then true or false. Don't collapse null into false if the
     * difference matters.
     */
    val hasMultiMedia: Boolean? = null

    val containerRatio: ContainerRatioModel? = null // 容器宽高比
    val showTicket: ProductTicketModel? = null

    val actionUrl: String? = null

    val tracingTagMap: String? = null

    val discountTag: String? = null
    /**
     * Nullable for the same reason as newOptimalPrice: null and 0 mean different things.
     */
    val authPrice: Long? = null
    val starStyle: StarStyleModel? = null
    val commonTracingData: Map<String, String>? = null
    val routeUrl: String? = null
    val insertFlag: String? = null
    val price95Logo: String? = null
    /**
     * Never null and defaults to an empty map, so callers can iterate or look up keys without a
     * null check.
     */
    val detailExtMap: Map<String, JsonElement> = emptyMap()

    val adResult: DuAdResultMap? = null
    /**
     * Defaults to 0 rather than null, so when newOptimalPrice is null this still reads 0. Don't
     * take 0 as a real sku id.
     */
    val newOptimalPriceSkuId: Long = 0L
    val multiImageFlag: Int = 0
    val containerRatioType: Int = 0
    val imgRatio: String? = null
    val media: ProductVideoMediaModel? = null

    val summaryImageList: List<ProductLooperBanner>? = null
    val crossImageCfg: MallLooperConfig? = null
    val attractionArea: MallAttractionArea? = null
    /**
     * A var, so it can be reassigned after the item is built. Its default is 0.
     */
    var uniProductFlag: Int = 0
    /**
     * Mutable and nullable. It is null until feedback data is attached.
     */
    var feedback: FeedbackModel? = null // 商品反馈数据
    val flyingPoints: Map<String, String>? = null
    val priceConvergeList: List<PriceConvergeModel>? = null
    val aiThoughtContent: String = ""
    /**
     * This is a plain class, so nothing generates toString. Any new property has to be added to
     * this list by hand, or it won't show in logs.
     */
    override fun toString(): String {
        return "ProductItemModel(" +
                "productId=$productId, " +
                "spuId=$spuId, " +
                "skuId=$skuId, " +
                "cspuId=$cspuId, " +
                "propertyValueId=$propertyValueId, " +
                "logoUrl=$logoUrl, " +
                "optYouCardTip=$optYouCardTip, " +
                "optYouCardFiType=$optYouCardFiType, " +
                "sceneImageUrl=$sceneImageUrl, " +
                "title=$title, " +
                "price=$price, " +
                "preSale=$preSale, " +
                "soldNum=$soldNum, " +
                "soldCountText=$soldCountText, " +
                "sourceName=$sourceName, " +
                "articleNumber=$articleNumber, " +
                "articleNumbers=$articleNumbers, " +
                "preSellStatus=$preSellStatus, " +
                "preSellDeliverTime=$preSellDeliverTime, " +
                "preSellLimitPurchase=$preSellLimitPurchase, " +
                "isShowPreSellTag=$isShowPreSellTag, " +
                "recommendRequestId=$recommendRequestId, " +
                "isShowCrossTag=$isShowCrossTag, " +
                "isShow=$isShow, " +
                "images=$images, " +
                "productTagVo=$productTagVo, " +
                "requestId=$requestId, " +
                "underlineTagVo=$underlineTagVo, " +
                "recommendReasonTagVo=$recommendReasonTagVo, " +
                "gifUrl=$gifUrl, " +
                "isShowGif=$isShowGif, " +
                "titleTag=$titleTag, " +
                "priceType=$priceType, " +
                "cn=$cn, " +
                "acm=$acm, " +
                "coverUrl=$coverUrl, " +
                "videoCoverUrl=$videoCoverUrl, " +
                "experimentModel=$experimentModel, " +
                "isShowGuide=$isShowGuide, " +
                "algoRecReasonInfo=$algoRecReasonInfo, " +
                "spuLabelSummaryList=$spuLabelSummaryList, " +
                "spuFrontLabelInfo=$spuFrontLabelInfo, " +
                "originPrice=$originPrice, " +
                "benefitText=$benefitText, " +
                "arrivalReminder=$arrivalReminder, " +
                "dataType=$dataType, " +
                "advVo=$advVo, " +
                "searchTips=$searchTips, " +
                "goodsType=$goodsType, " +
                "maxSalePrice=$maxSalePrice, " +
                "priceTips=$priceTips, " +
                "content=$content, " +
                "contentVisible=$contentVisible, " +
                "recType=$recType, " +
                "recList=$recList, " +
                "isSold=$isSold, " +
                "soldPrice=$soldPrice, " +
                "favAll=$favAll, " +
                "isShowFavorite=$isShowFavorite, " +
                "isShowFavoriteIcon=$isShowFavoriteIcon, " +
                "subTitleRealShowText=$subTitleRealShowText, " +
                "imageModelMsg=$imageModelMsg, " +
                "itemType=$itemType, " +
                "priceUnit=$priceUnit, " +
                "redirect=$redirect, " +
                "useRedirect=$useRedirect, " +
                "auctionInfo=$auctionInfo, " +
                "imgCvtSize=$imgCvtSize, " +
                "level1CategoryId=$level1CategoryId, " +
                "activityPrice=$activityPrice, " +
                "newOptimalPrice=$newOptimalPrice, " +
                "brandImgUrl=$brandImgUrl, " +
                "activityText=$activityText, " +
                "minSalePriceSkuId=$minSalePriceSkuId, " +
                "skuIdList=$skuIdList, " +
                "collectionType=$collectionType, " +
                "imageModels=$imageModels, " +
                "showImageModels=$showImageModels, " +
                "spuSoldNum=$spuSoldNum, " +
                "livingStatus=$livingStatus, " +
                "artImageModel=$artImageModel, " +
                "appointSale=$appointSale, " +
                "hasMultiMedia=$hasMultiMedia, " +
                "containerRatio=$containerRatio, " +
                "showTicket=$showTicket, " +
                "actionUrl=$actionUrl, " +
                "tracingTagMap=$tracingTagMap, " +
                "discountTag=$discountTag, " +
                "authPrice=$authPrice, " +
                "starStyle=$starStyle, " +
                "commonTracingData=$commonTracingData, " +
                "routeUrl=$routeUrl, " +
                "insertFlag=$insertFlag, " +
                "price95Logo=$price95Logo, " +
                "detailExtMap=$detailExtMap, " +
                "adResult=$adResult, " +
                "newOptimalPriceSkuId=$newOptimalPriceSkuId, " +
                "multiImageFlag=$multiImageFlag, " +
                "containerRatioType=$containerRatioType, " +
                "imgRatio=$imgRatio, " +
                "media=$media, " +
                "summaryImageList=$summaryImageList, " +
                "crossImageCfg=$crossImageCfg, " +
                "attractionArea=$attractionArea, " +
                "uniProductFlag=$uniProductFlag, " +
                "feedback=$feedback, " +
                "flyingPoints=$flyingPoints, " +
                "priceConvergeList=$priceConvergeList, " +
                "aiThoughtContent=$aiThoughtContent, " +
                "inferenceId=$inferenceId" +
                ")"
    }
}
