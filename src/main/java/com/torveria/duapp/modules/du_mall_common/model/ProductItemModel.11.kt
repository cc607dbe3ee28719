/*
 * Holds one mall product entry as a Parcelable model that also takes on the favourite, feed,
 * marker and animation roles of the interfaces it implements. Its single constructor takes every
 * value by position and copies each one into the matching property, with no checks, conversions or
 * defaults, so the object is complete as soon as it is built. Callers must pass arguments in the
 * declared order. Many neighbouring parameters share a type (String?, Int or Long), so swapped
 * arguments still compile and land in the wrong property.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdResultMap
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import com.torveria.duapp.modules.du_mall_common.helper.MarkerCallback
import com.torveria.duapp.modules.du_mall_common.product.AnimatorData
import kotlinx.android.parcel.Parcelize
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * 商品信息
 */
@NoArgSupport
@Parcelize
class ProductItemModel : FavProductItem,IMallFeedState, IMallReverseParent, IMHHotListCommonModel, MarkerCallback, AnimatorData, Parcelable {

    /**
     * Read-only and without an initializer, so the constructor must assign it exactly once. It is
     * the only property declared in this body; every other property assigned below is declared
     * outside it.
     */
    val media: ProductVideoMediaModel?

    constructor(
        fuzzyTitle: String?,
        subjectId: Long,
        id: Long,
        logoUrl: String?,
        spuId: Long,
        title: String?,
        price: String?,
        minSkuPrice: String?,
        discountPrice: String?,
        priceInfo: String?,
        width: Long,
        preSaleVo: PreSale?,
        sampleId: Int,
        tradeType: String?,
        mediumDescription: String?,
        cpsProductLink: String?,
        activityTags: ArrayList<String>?,
        biddingCount: Int,
        isAucton: Int,
        status: Int,
        saleStatus: Int,
        prePriceDescription: String?,
        priceType: Int,
        soldNum30Days: Int,
        productTags: ArrayList<String>?,
        priceTagModel: ProductTagVoModel?,
        nextPriceRange: String?,
        productRecTagList: ArrayList<ProductTagVoModel>?,
        contentTagVo: ProductTagVoModel?,
        contentAlgRecType: String?,
        expStatus: Int,
        expirationStateDesc: String?,
        hasCoupon: Int,
        price2: String?,
        priceDiffDesc: String?,
        nextPriceDiffDesc: String?,
        bestPriceDesc: String?,
        experimentModel: ExperimentModel?,
        isOutput: Boolean,
        algRecReasonModel: AlgRecReasonModel?,
        frontLabelModels: ArrayList<ProductFrontLabelModel>?,
        salePv: String?,
        lastAddTime: Long,
        mediumId: String?,
        moduleNo: Int,
        typeNo: Int,
        brandSkuTip: AdvModel?,
        materialTypes: ArrayList<String>?,
        price3yAgo: Int,
        flowTime: Long,
        cornerValueIcon: String?,
        activityText: ContentVoModel?,
        isDisplaySku: Boolean,
        skuPrice: String?,
        batchHireSkus: ArrayList<Any?>?,
        shortTitle: String?,
        mediumFlowTime: Long,
        bidRecNum: Int,
        preSaleEnable: Boolean,
        preSale: Boolean,
        lastLogisticsInfo: String?,
        priceTips: String?,
        saleNum: Int,
        saleProperties: String?,
        disPriceTitle: String?,
        isAuction: Boolean,
        strategyStyleModel: ProductAuctionModel?,
        priceTipEnd: String?,
        photoVoteCount: Int,
        photoNum: Long,
        photoId: Long?,
        photoVoteVideoCover: String?,
        hireSkus: ArrayList<String>?,
        fakeSaleNum: Long,
        brandSkuIdList: ArrayList<BrandSkuIdItemModel>?,
        showType: Int,
        imageList: ArrayList<ImageModel>?,
        copywriteShow: Boolean,
        copywriteType: Int,
        copywriteShowPos: Int,
        videoUrl: ArtImageModel?,
        appointSaleInfoVO: AppointSaleModel?,
        isApparel: Boolean?,
        ratio: ContainerRatioModel?,
        utTemplate: ProductTicketModel?,
        btnImg: String?,
        coverType: String?,
        bannerType: String?,
        viewCount: Long?,
        starStyle: StarStyleModel?,
        pageConfig:LinkedHashMap<String,String>?,
        merchantUserId: String?,
        discountPriceV2: String?,
        promotionText: String?,
        extra: Map<String, Any?>,
        adResultMap: DuAdResultMap?,
        seriesId: Long,
        restrictionStatus: Int,
        label9: Int,
        activityInfo: String?,
        media: ProductVideoMediaModel?,
        productLooperBannerRespList: ArrayList<ProductLooperBanner>?,
        looperConfig: MallLooperConfig?,
        mallAttractionArea: MallAttractionArea?,
        leftRightSpace: Int,
        feedbackVO: FeedbackModel?,
        productToolTip: LinkedHashMap<String, String>?,
        priceConvergeVO: ArrayList<PriceConvergeModel>?,
        logisticsInfo: String?,
        channelId: String?
    ) {
        // Assignments follow the parameter order and store values exactly as passed. A null list
        // or map stays null rather than becoming empty, and collections are kept by reference, so
        // later changes the caller makes to them show through this model.
        this.fuzzyTitle = fuzzyTitle
        this.subjectId = subjectId
        this.id = id
        this.logoUrl = logoUrl
        this.spuId = spuId
        this.title = title
        this.price = price
        this.minSkuPrice = minSkuPrice
        this.discountPrice = discountPrice
        this.priceInfo = priceInfo
        this.width = width
        // Several parameters are stored under a property with a different name: preSaleVo goes
        // into preSaleVO here, and there are more below. Searching for a parameter name can
        // therefore miss the property that holds it.
        this.preSaleVO = preSaleVo
        this.sampleId = sampleId
        this.tradeType = tradeType
        this.mediumDescription = mediumDescription
        this.cpsProductLink = cpsProductLink
        this.activityTags = activityTags
        this.biddingCount = biddingCount
        // The Int parameter isAucton goes into auction, and the Boolean isAuction is stored
        // separately into isAuction further down. The two values are independent, and nothing in
        // this constructor keeps them consistent with each other.
        this.auction = isAucton
        this.status = status
        this.saleStatus = saleStatus
        this.prePriceDescription = prePriceDescription
        this.priceType = priceType
        this.soldNum30Days = soldNum30Days
        this.productTags = productTags
        // priceTagModel is stored as priceTag, while contentTagVo and the entries of
        // productRecTagList keep their own names.
        this.priceTag = priceTagModel
        this.nextPriceRange = nextPriceRange
        this.productRecTagList = productRecTagList
        this.contentTagVo = contentTagVo
        this.contentAlgRecType = contentAlgRecType
        this.expStatus = expStatus
        this.expirationStateDesc = expirationStateDesc
        this.hasCoupon = hasCoupon
        this.price2 = price2
        this.priceDiffDesc = priceDiffDesc
        this.nextPriceDiffDesc = nextPriceDiffDesc
        this.bestPriceDesc = bestPriceDesc
        this.experimentModel = experimentModel
        this.isOutput = isOutput
        this.algRecReasonModel = algRecReasonModel
        this.frontLabelModels = frontLabelModels
        this.salePv = salePv
        this.lastAddTime = lastAddTime
        this.mediumId = mediumId
        this.moduleNo = moduleNo
        this.typeNo = typeNo
        this.brandSkuTip = brandSkuTip
        // The plural parameter materialTypes is stored in materialType.
        this.materialType = materialTypes
        this.price3yAgo = price3yAgo
        this.flowTime = flowTime
        this.cornerValueIcon = cornerValueIcon
        // activityText, a ContentVoModel?, is stored in cornerValueTxt, next to the
        // cornerValueIcon string assigned just above.
        this.cornerValueTxt = activityText
        this.isDisplaySku = isDisplaySku
        this.skuPrice = skuPrice
        this.batchHireSkus = batchHireSkus
        this.shortTitle = shortTitle
        this.mediumFlowTime = mediumFlowTime
        this.bidRecNum = bidRecNum
        this.preSaleEnable = preSaleEnable
        this.preSale = preSale
        this.lastLogisticsInfo = lastLogisticsInfo
        this.priceTips = priceTips
        this.saleNum = saleNum
        this.saleProperties = saleProperties
        this.disPriceTitle = disPriceTitle
        // The Boolean counterpart of the Int auction value assigned earlier. It is passed and
        // stored on its own.
        this.isAuction = isAuction
        this.strategyStyleModel = strategyStyleModel
        this.priceTipEnd = priceTipEnd
        this.photoVoteCount = photoVoteCount
        this.photoNum = photoNum
        // photoId is a nullable Long, unlike photoNum just above it, so a missing photo id is kept
        // as null rather than as 0.
        this.photoId = photoId
        this.photoVoteVideoCover = photoVoteVideoCover
        this.hireSkus = hireSkus
        this.fakeSaleNum = fakeSaleNum
        this.brandSkuIdList = brandSkuIdList
        this.showType = showType
        this.imageList = imageList
        this.copywriteShow = copywriteShow
        this.copywriteType = copywriteType
        this.copywriteShowPos = copywriteShowPos
        this.videoUrl = videoUrl
        this.appointSaleInfoVO = appointSaleInfoVO
        // isApparel is a nullable Boolean. It keeps three states (true, false, null), and readers
        // must handle null separately from false.
        this.isApparel = isApparel
        this.ratio = ratio
        this.utTemplate = utTemplate
        this.btnImg = btnImg
        this.coverType = coverType
        this.bannerType = bannerType
        // viewCount is also a nullable Long, so an absent count stays distinct from a count of 0.
        this.viewCount = viewCount
        this.starStyle = starStyle
        this.pageConfig = pageConfig
        this.merchantUserId = merchantUserId
        this.discountPriceV2 = discountPriceV2
        this.promotionText = promotionText
        // extra is the only map parameter that cannot be null, so callers must pass a map, even if
        // it is empty. It is stored as a read-only Map, while pageConfig and productToolTip keep
        // the mutable LinkedHashMap type they were passed as.
        this.extra = extra
        this.adResultMap = adResultMap
        this.seriesId = seriesId
        this.restrictionStatus = restrictionStatus
        this.label9 = label9
        this.activityInfo = activityInfo
        // This is the only assignment to a property declared in this class. Because media is a val
        // with no initializer, removing this line stops the class from compiling.
        this.media = media
        this.productLooperBannerRespList = productLooperBannerRespList
        this.looperConfig = looperConfig
        this.mallAttractionArea = mallAttractionArea
        this.leftRightSpace = leftRightSpace
        this.feedbackVO = feedbackVO
        this.productToolTip = productToolTip
        this.priceConvergeVO = priceConvergeVO
        this.logisticsInfo = logisticsInfo
        // channelId is the last parameter. Adding a field means adding a parameter and an
        // assignment here and updating every call site, because no parameter has a default value
        // and all arguments are positional.
        this.channelId = channelId
    }
}
