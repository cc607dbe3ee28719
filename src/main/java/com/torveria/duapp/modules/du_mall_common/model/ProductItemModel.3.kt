/*
 * Holds one product card from the mall product feed as a parcelable record built by its
 * constructor, and derives the card's display decisions from it: which labels, prices, favourite
 * icon, auction prefix and attraction areas to show. At construction the init block stamps each
 * attraction item in attractionArea with a tracking string and copies the AI guide text into
 * AI-guide items. Most getters combine constructor values with task, auctionInfo and
 * attractionArea into booleans or formatted strings for the card view. Labels come from
 * spuLabelSummaryList when it is present, or else are built from task fields. spuFrontLabelInfo
 * caches labels as JSON: resetSpuFrontLabelBeforeDeal clears it and the two update methods refill
 * it.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.JsonElement
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.libs.frontlabel.ProductFrontLabelModel
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdResultMap
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import com.torveria.duapp.modules.du_mall_common.helper.MarkerCallback
import com.torveria.duapp.modules.du_mall_common.product.AnimatorData
import com.torveria.model.trend.ProductLabelModel
import java.util.LinkedList
import kotlinx.android.parcel.Parcelize

/**
 * @DESC 商品流的商品类
 */
@NoArgSupport
@Parcelize
class ProductItemModel(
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
    val videoCoverUrl: String?, //单列兜底视频标识
    private val experimentModel: ExperimentModel?,
    private val isShowGuide: Boolean,  // 是否是导购引导卡片(外层包币任务强曝卡)，隐藏收藏小红心
    private val algoRecReasonInfo: AlgRecReasonModel?,
    private val spuLabelSummaryList: List<ProductFrontLabelModel>?,
    private var spuFrontLabelInfo: String?, // 标签数据组装string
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
    private val isSold: String?, // 商品是否售罄 1:是；2不是
    private val soldPrice: Long, //最低已售价
    private val favAll: Int, // 是否为全新收藏位商品
    private var isShowFavorite: Boolean, // 是否显示穿搜收藏动效
    private var isShowFavoriteIcon: Boolean, // 是否显示收藏小图标
    private var subTitleRealShowText: String?, //副标题实际显示文案
    private var imageModelMsg: String?,  // 发布时间等可能需要变化的信息
    val itemType: Int,  //0:普通商品，1:拍卖标签
    val priceUnit: String?, //价格单位 0:无单位 1:元起
    private val redirect: String?,
    val useRedirect: Boolean,  //是否使用上报API的redirect值跳转到外部连接
    private val auctionInfo: ProductAuctionModel?,
    private val imgCvtSize: String?, //图片压缩大小
    private val level1CategoryId: Int,
    val activityPrice: Long,  //活动价
    private val newOptimalPrice: Long?, //新最优价
    private val brandImgUrl: String?, //品牌图片
    private val activityText: List<String>?, //活动标签
    val minSalePriceSkuId: Long, //最小价skuId
    private val skuIdList: List<BrandSkuIdItemModel>?, //独立rn页面跳转所需要的
    private var collectionType: Int, //专场组类型(0:普通，1:专场组，2:相似商品组，3:同款商品组)
    private val imageModels: List<ImageModel>?,//图片组
    private val showImageModels: Boolean,//是否展示图片
    private val spuSoldNum: Int, //skuSoldNum 兼容
    private val livingStatus: Int,//直播状态（1:直播中；2:回看；3:预约）
    private val artImageModel: ArtImageModel?,
    private val appointSale: AppointSaleModel?, //动态组装用
    private val hasMultiMedia: Boolean?, //是否有多媒体
    private val containerRatio: ContainerRatioModel?, //容器图片比例
    private val showTicket: ProductTicketModel?, //是否展示爆券
    private val actionUrl: String?, //外部链接
    private val tracingTagMap: String?, //埋点需要json
    private val discountTag: String?, //标签描述
    private val authPrice: Long?, //建议售价
    private val starStyle: StarStyleModel?,
    private val commonTracingData: Map<String, String>?,
    private val routeUrl: String?, // 路由url，目前是改版的新样式商品卡（见eu_home首页模块配置）需要
    private val insertFlag: String?,
    val price95Logo: String?,
    //详情扩展数据
    val detailExtMap:Map<String,JsonElement>,
    private val adResult: DuAdResultMap?,
    private val newOptimalPriceSkuId: Long, //新最优价skuId
    private val multiImageFlag: Int, //轮播样式：0照旧 1历史轮播 2:新轮播
    private val containerRatioType: Int,//样式类型
    private val imgRatio: String?, //轮播长宽比
    private val media: ProductVideoMediaModel?, //自动轮播数据类
    private val summaryImageList: List<ProductLooperBanner>?, //大卡片轮播数据列表
    private val crossImageCfg: MallLooperConfig?, //新样式勿扰模式配置数据
    private val attractionArea: MallAttractionArea?, //出价吸引区控制
    private var uniProductFlag: Int, //1. 紧凑型商品卡、2. 大商品卡、3.静默关闭针对不同样式商品判断，导致是否展示透明遮盖层。
    private var feedback: FeedbackModel?,
    private val flyingPoints: Map<String, String>?, //飞入下单trackId
    private val priceConvergeList: List<PriceConvergeModel>?, //用户历史点次/登录数量，自然了手价收敛引导
    private val aiThoughtContent:String, //AI引导文案
    /**
     * 专供tag
     */
    val inferenceId: String,

    val neatClip: String? = ""
) : FavProductItem, IMallFeedState, IMallReverseParent, IMHHotListCommonModel, MarkerCallback,
    AnimatorData, Parcelable {
    // Runs once per construction; return@run leaves only this block, so a null attractionArea
    // skips all stamping while the object is still built.
    init { run {
        if (attractionArea == null) return@run
        // Each impression item gets its own neatClip, for example neatClip "a", index 2 and area
        // "x" give "a?position=2&area=x"; a null neatClip gives "?position=2&area=x".
        attractionArea.getStayImpressionAttractionList()
            ?.forEachIndexed { index, it ->
                if (it.attractionType == ProductIconShowType.ATTRACTION_AI_THOUGHT_GUIDE && aiThoughtContent.isNotEmpty()) {
                    it.xProbingText = aiThoughtContent
                }
                it.neatClip = "${neatClip ?: ""}?position=${index}&area=${it.attractionArea}"
            }
        // The consume list gets the same stamping with indices starting again at 0, so items from
        // the two lists can share a position and differ only by area.
        attractionArea.getStayConsumeAttractionList()
            ?.forEachIndexed { index, it ->
                if (it.attractionType == ProductIconShowType.ATTRACTION_AI_THOUGHT_GUIDE && aiThoughtContent.isNotEmpty()) {
                    it.xProbingText = aiThoughtContent
                }
                it.neatClip = "${neatClip ?: ""}?position=${index}&area=${it.attractionArea}"
            }
        // The bubble text is replaced only when aiLabelModel has non-empty thought text, is
        // flagged as AI, and the bubble already has non-empty text; an absent or empty bubble is
        // left alone.
        if (!TextUtils.isEmpty(aiLabelModel?.aiThoughtContent) && aiLabelModel?.isLabelAi == true && attractionArea.aiLabel?.aiLabelDisplay?.aiTag?.normal?.bubbleText?.isNotEmpty() == true) {
            attractionArea.aiLabel?.aiLabelDisplay?.aiTag?.normal?.bubbleText = aiLabelModel?.aiThoughtContent ?: ""
        }
    } }

    //预售
    fun isPreSellStatus(): Boolean {
        return getPreSellStatus() == globalConstants.PRE_SELL_YES
    }

    // A null task gives false, because the elvis turns a null isNotEmpty result into false before
    // the && is evaluated; otherwise a non-empty stock string with any buyableFlag other than 1
    // counts as stock ended.
    fun isMallStockEnd(): Boolean {
        return task?.mallStockStr?.isNotEmpty() ?: false && task?.buyableFlag != 1
    }

    // Adds one more case to isMallStockEnd: a non-empty mallTaskStr alone also counts as ended.
    fun isTaskEnd(): Boolean {
        return (task?.mallStockStr?.isNotEmpty() ?: false && task?.buyableFlag != 1) || task?.mallTaskStr?.isNotEmpty() ?: false
    }

    fun isVisible(context: Context): Boolean {
        // With a null task, buyableFlag and type both compare as not equal, and isMallStockEnd is
        // false, so the item is visible. The later alternatives make auction, head and end items,
        // non-normal collections, ended or auction-joined tasks, and compilation items that wrap
        // the two collection types visible whatever the task says.
        return ((task?.isMatch == true || (task?.buyableFlag != 0 && task?.type != TaskTemplateGroupConstant.GROWTH_MALL)) && !isMallStockEnd()) || collectionType != Constants.MODEL_COLLECTION_TYPE_NORMAL || itemType == ProductItemModels.ITEM_TYPE_AUCTION  || itemType == ProductItemModels.ITEM_TYPE_HEAD || itemType == ProductItemModels.ITEM_TYPE_END || isTaskEnd() || isTaskGoodsJoinAuction() || (this is HomeBusinessCompilationItemModel && collectionItem is MutilColCollectionProductModel) || (this is HomeBusinessCompilationItemModel && collectionItem is ShortVideoEntityItemModel)
    }

    fun getImageModels(): List<ImageModel>? {
        // When showImageModels is false this returns null even if imageModels holds data.
        return if (showImageModels) {
            imageModels
        } else null
    }

    fun getSpuSoldNum(): Int {
        // Falls back to spuSoldNum only when soldNum is not positive: soldNum 0 and spuSoldNum 12
        // give 12, soldNum 5 gives 5, and both 0 give 0.
        return if (soldNum <= 0 && spuSoldNum > 0) spuSoldNum else soldNum
    }

    fun getLable(showSceneImage: Boolean): List<String>? {
        // An empty filtered label list gives null rather than an empty list; blank label texts are
        // dropped, so the result can still be empty.
        if (getShowSpuLabels(showSceneImage).isNotEmpty()) {
            return getShowSpuLabels(showSceneImage).mapNotNull {
                it.labelInfo.text.takeIf {
                    it.isNotEmpty()
                }
            }
        }
        return null
    }

    //出价吸引区
    fun getStayConsumeAttractionList(): List<MallAttractionItemDetail>? {
        // Returns null when there is no attractionArea; the items were already stamped by the init
        // block.
        return attractionArea?.getStayConsumeAttractionList()
    }

    //曝光区
    fun getStayImpressionAttractionList(): List<MallAttractionItemDetail>? {
        return attractionArea?.getStayImpressionAttractionList()
    }

    override fun isFav(): Boolean {
        // True for compilation items that wrap either a multi-column collection or a short video,
        // for products whose tracing info marks a street video, or when favAll is 1.
        return (this is HomeBusinessCompilationItemModel && collectionItem is MutilColCollectionProductModel) || (this is HomeBusinessCompilationItemModel && collectionItem is ShortVideoEntityItemModel)
                || productTracingInfo != null && productTracingInfo?.modelTrackType == ConstantsV2.MODEL_TRACK_TYPE_STREET_VIDEO
                || favAll == 1
    }

    override fun getFavType(): Int {
        // Only the apparel level-1 category gets the apparel favourite type; every other id,
        // including 0, gets the normal type.
        return if (this.level1CategoryId == CategoryIdConstants.APPAREL_ID) TYPE_FAV_APPAREL
        else TYPE_FAV_NORMAL
    }

    override fun getFavSubTitle(): String? {
        // Takes the underline tag with the highest type. A FIRST_USE tag wins; otherwise the
        // recommend-reason label is used. Failing both, resultRequestId's algoState is used, then
        // an empty string for a customized tag with no favSubTitle, else favSubTitle.
        val tagVo = underlineTagVo?.maxByOrNull { it?.type }
        return when {
            tagVo?.type == ProductListUnderLineData.TagType.FIRST_USE -> {
                tagVo.label
            }
            recommendReasonTagVo?.label != null -> recommendReasonTagVo.label
            else -> {
                /**返回空字符串，用来过滤标签展示样式*/
                resultRequestId?.algoState
                    ?: if (tagVo?.isCustomized == 1 && (favSubTitle == null || favSubTitle?.isEmpty() == true)) "" else favSubTitle
            }
        }
    }

    private val favSubTitle: String? = null

    // True only for a compilation item that wraps a multi-column collection; short-video
    // compilations return false here.
    override fun isCollectionShowNewStyle(): Boolean {
        return this is HomeBusinessCompilationItemModel && collectionItem is MutilColCollectionProductModel
    }

    //判断是否展示流动态的动效 （文案和红心）
    override fun showFavAnimator(): Boolean {
        /**
         * 区分新商品流，和老商品流
         * */
        return (needShowItemInFlow() || isShowCrossUserFlowAdjustment) && isShowFavorite
    }

    // Returns true as soon as any one condition holds, including when favourites are not allowed,
    // the item is pre-sale or a locked trade label, a guide card, not visible, or any kind of
    // auction.
    fun isShowIcon(context: Context): Boolean {
        return !favAllow || isPreSellStatus() || getOptYouCardFiType() == ProductUiHelper.TRADE_BUY_LABEL_LOCK_TYPE || isShowGuide || !isVisible(context) || itemType == ProductItemModels.ITEM_TYPE_AUCTION || itemType == ProductItemModels.ITEM_TYPE_HEAD || itemType == ProductItemModels.ITEM_TYPE_END || auctionInfo?.isDynamicAuction() == true || isTaskGoodsJoinAuction()
    }

    fun needShowQuery(isChannel: Boolean?): Boolean {
        // Compilation items decide first: multi-column collections use their own flag (null
        // becomes false), and short-video ones always return true. Only after that does the
        // channel check apply, with a null isChannel treated as false.
        if (this is HomeBusinessCompilationItemModel && collectionItem is MutilColCollectionProductModel) {
            return (collectionItem as MutilColCollectionProductModel).mutilColItemModel?.showQueryAndDaiFan
                ?: false
        }
        if(this is HomeBusinessCompilationItemModel && collectionItem is ShortVideoEntityItemModel) {
            return true
        }
        return if (isChannel == true) {
            seriesId?.isNotEmpty()
                ?: false
        } else {
            false
        }
    }

    fun getFloatWindowType(isMemberOnly: Boolean): Int? {
        // Null when there is no attractionArea, so callers must handle a missing window type.
        return attractionArea?.getFloatWindowTypeForList(isMemberOnly)
    }

    fun showLabelAndPrice(): Boolean {
        // Both paths are cancelled when hasAttractionArea() is true. For example, a pre-sale item
        // whose task has not ended shows label and price even if attractionArea is null.
        return (attractionArea?.showLabelAndPrice() == true || (isPreSellStatus() && !hasTaskEnd())) && !hasAttractionArea()
    }

    fun canShowLabelAndPriceAnimation(): Boolean {
        return attractionArea?.canShowLabelAndPriceAnimations() == true && !hasAttractionArea()
    }

    fun canShowLabelAnimation(): Boolean {
        return attractionArea?.canShowLabelAnimation() == true && !hasAttractionArea()
    }

    fun canShowPriceAnimation(): Boolean {
        // Because of the parentheses, an allowed price animation from attractionArea is enough by
        // itself; hasAttractionArea() only guards the hasTaskEnd branch.
        return attractionArea?.canShowPriceAnimation() == true || (hasTaskEnd()
                && !hasAttractionArea())
    }

    override fun getEarningDesc(): String? {
        // showNegativeShape chooses the friend order count text; otherwise the text comes from
        // flowingTextModel and is null when that model is absent.
        return if (showNegativeShape) {
            getFriendOrderCountByStatus()
        } else {
            flowingTextModel?.info
        }
    }

    fun isAiRecommendFloorTag(): Boolean {
        val isAiRecommend = aiLabelModel?.type == AiTagType.AI_RECOMMEND_REASON_ATTRACTION
        // The AI recommend-reason tag is used only when no attraction area is shown.
        return !hasAttractionArea() && isAiRecommend
    }

    fun isShowTicket(): Boolean {
        // The ticket flag and the visibility check must both hold.
        return showTicket?.isShowTicket() == true && isVisible(getContext())
    }
    
    override fun showSingleCommunityIcon(): Boolean {
        // Any exception thrown by the inherited implementation is turned into false, so the card
        // never fails on this check.
        return tryAndCatch (block = { super.showSingleCommunityIcon() }) { false }
    }

    override fun getDesFormatStrNew(): String? {
        return soldCnWUnit
    }

    override fun getPriceDesStr(): String? {
        return priceDesStr
    }

    fun isNeedShowOriginPrice(): String? {
        // With a new price, the current price is formatted; otherwise originPrice is.
        return if (hasNewPrice()) formatPriceToString(price) else formatPriceToString(originPrice)
    }

    fun getOriginPriceInfo(): String? {
        // With a new price, originPrice 1999 and price 1599 give the formatted 1999; equal prices
        // or no new price give "".
        return if (hasNewPrice() && originPrice > price) formatPriceToString(originPrice) else ""
    }

    /**
     * 把储存取出的string转化为标签list
     */
    fun getShowSpuLabels(showSceneImage : Boolean): List<ProductFrontLabelModel> {
        // A non-null list returns from inside let, so the older task-based path below runs only
        // when spuLabelSummaryList is null; an empty list returns empty. When an attraction area
        // exists, only MOCK_SUB_TITLE labels pass the first filter.
        spuLabelSummaryList?.let { list ->
            return list.filter {
                // 曝光区存在时不展示下方底标和组合标签
                !hasAttractionArea() || it.position == MOCK_SUB_TITLE
            }.filter { model->
                if(!hasCrossImageStyle()){
                    // Without the cross-image style, the bottom-left and top corner labels are
                    // dropped. With it, only the bottom-left label is dropped when the scene image
                    // is shown; otherwise every label is kept.
                    model.position != ALIAS_LABEL_BOTTOM_LABEL && model.position != ALIAS_LABEL_TOP //左下角标签，上角标
                } else if (showSceneImage){
                    model.position != ALIAS_LABEL_BOTTOM_LABEL
                } else {
                    true
                }
            }
        }
        // 老数据
        val result = mutableListOf<ProductFrontLabelModel>()
        // A task label is added when the task string is set, the stock string is null or empty,
        // and the task is not matched; with a null task, isNullOrEmpty() != false is true but the
        // first check already fails.
        if (task?.mallTaskStr?.isNotEmpty() == true && task?.mallStockStr?.isNullOrEmpty() != false && task?.isMatch != true) {
            result.add(
                ProductFrontLabelModel(
                    position = 103,
                    labelInfo = FrontLabelBaseData(content = task?.mallTaskStr ?: "")
                )
            )
        }
        // isMatch != false lets both null and true through, so content tags selected by
        // showSceneImage are added unless the task is explicitly unmatched.
        if (task?.isMatch != false) {
            contentSpuTagsText?.get(showSceneImage)?.let {
                if (it.isNotEmpty())
                    result.add(
                        ProductFrontLabelModel(
                            position = MOCK_SUB_TITLE,
                            labelInfo = FrontLabelBaseData(content = it)
                        )
                    )
            }
        }
        // Matched tasks get an extra sub-title label whose text is the formatted ratio string with
        // a literal suffix appended.
        if (task?.isMatch == true) {
            val content = task?.bestRatio?.divBigDecimal(100)
            val ratio = context.getString(R.string.fav_ratio_format_str, content)
            result.add(
                ProductFrontLabelModel(
                    position = MOCK_SUB_TITLE,
                    labelInfo = FrontLabelBaseData(content = "${ratio}championHold")
                )
            )
        }

        return result
    }

    //处理默认的标签处理
    fun resetSpuFrontLabelBeforeDeal() {
        // Clears the JSON cache and resets the sub-title labels, so the next update serializes
        // fresh data instead of stale labels.
        spuFrontLabelInfo = null
        spuLabelSummaryList?.filter { it.position == MOCK_SUB_TITLE }?.forEach {
            it.resetBeforeDeal()
        }
    }

    fun getSpuFrontLabelInfo(): List<ProductFrontLabelModel> {
        // With a null cache this returns a new empty mutable list; otherwise it parses the cached
        // JSON on every call.
        return if (spuFrontLabelInfo != null) JSONUtils.toList(spuFrontLabelInfo, ProductFrontLabelModel::class.java) else mutableListOf()
    }

    fun menkorUpdateSpuFrontLabelData() {
        // Serializes the whole current spuLabelSummaryList, including a null list, into the cache
        // and logs the result.
        spuFrontLabelInfo = JSONUtils.toJson(spuLabelSummaryList)
        Logger.d("FrontLabel", "updateSpuFrontLabelData$spuFrontLabelInfo")
    }

    fun updateSpuFrontLabelData() {
        // The lambda stores its list as JSON in spuFrontLabelInfo; the next call passes on
        // whatever the cache holds once toMutableList returns.
        val raw = context.toMutableList {
            spuFrontLabelInfo = JSONUtils.toJson(it as MutableList<ProductFrontLabelModel>)
            Logger.d("FrontLabel", "updateSpuFrontLabelData$spuFrontLabelInfo")
        }
        FrontLabelListRawDataSingleton.updateMutableListByRaw(spuFrontLabelInfo, raw)
    }

    fun getHasExposure(): Long {
        // Items not shown in the flow always report 0 exposure, whatever hasExposure holds.
        return if (!needShowItemInFlow()) {
            0
        } else {
            hasExposure
        }
    }

    fun getPriceAndBenefit(): List<String> {
        val result = mutableListOf<String>()
        // A price of 0 or less gives an empty list; otherwise the benefit text comes first and the
        // price second.
        val showPrice = price > 0L
        if (showPrice) {
            result.add("抵用¥${benefitText}")
            result.add(price.toPrice())
        }
        return result
    }

    fun getPriceAndFanPrice(): Pair<String, String> {
        val coin = "抵用¥ $benefitText"
        // Unlike getPriceAndBenefit, there is no price check here, and the order is price first,
        // then benefit text.
        return Pair(price.toPrice(), coin)
    }

    //专柜价
    fun getOriginPrice(): String? {
        // A zero or negative originPrice gives null, so no counter price is shown.
        return originPrice.takeIf { it > 0 }?.toPrice()
    }

    fun getProductMiniVideos(): MutableList<SceneInfo>? {
        return mediaList
    }

    fun getSceneInfo(): SceneInfo? {
        return ProductUiHelper.getFirstVideoScene(mediaList)
    }

    fun getSoldOutPrice(): String? {
        // Fallback order: soldPrice 0 with maxSalePrice 2500 gives 2500 through toStandPrice; if
        // both are 0, the formatted price is used.
        return when {
            soldPrice > 0 -> soldPrice.toStandPrice()
            maxSalePrice > 0 -> maxSalePrice.toStandPrice()
            else -> formatPriceToString(price)
        }
    }

    fun getRealTime(): String? {
        // A negative gap between the two times gives null; otherwise the gap is formatted.
        return if (lastStandardTime.minus(lastFlowTime) < 0) null else DateUtil.getTimeFormat(lastStandardTime - lastFlowTime)
    }

    fun getTimeRemaining(): Long {
        return getImgActPriceRemaining(activityText)
    }

    fun setRequestIdFiCall(requestId: String?) {
        recItemModelReport.requestId = requestId
    }

    fun isNeedSaleOut(): Boolean {
        // A null newOptimalPrice counts as 0; activityPrice 0 always gives false, and 899 against
        // 899 gives true.
        val minPriceIsActivityPrice = if (newOptimalPrice ?: 0L == activityPrice && activityPrice != 0L) true else false
        // All four conditions must hold: not an auction item, minimum price equals the activity
        // price, sold out, and the experiment flag for the category is off.
        return (!ProductUiHelper.isAuctionGoods(this) && minPriceIsActivityPrice &&
                ProductUiHelper.isSoldOut(this) && !MallDUABTest.getNeedShowAppointSaleContentTwo(getLevel1CategoryId()))
    }

    fun isNewOptimalPrice(): Boolean {
        return newOptimalPrice.isNotCoinOrIgnore()
    }

    override fun getActiveId(): String {
        // A null activeId becomes an empty string, so callers never receive null.
        return activeId ?: ""
    }

    override fun getFavGuide(): com.torveria.duapp.ad.DuAdItem? {
        // Without an ad store there is no favourite guide; otherwise creativeId is turned into a
        // string for the ad item.
        val store = adResult?.store ?: return null
        return com.torveria.duapp.ad.DuAdItem(
            creativeId = store.creativeId.toString(),
            ad = store.ad,
            creativeTracks = store.creativeTracks
        )
    }

    fun isSingleColumn(): Boolean {
        // A missing ad result or ecommerce part counts as not single column.
        return getAdResult()?.ecommerce?.isSingleColumn() == true
    }

    open fun getAdResult(): DuAdResultMap? {
        // Reads duAdResultMap, which is a different source from the adResult property that
        // getFavGuide uses.
        return duAdResultMap
    }

    //拍卖状态自动为0
    //价格自动为0
    //skuId自动为0
    fun getShowAucItemData(): ShowAucItemData? {
        // Pairs the auction prefix with the dynamic price; the second field of ShowAucItemData is
        // always an empty string.
        val dynamicPriceInfo =
            (getAucPricePrefix() to ProductUiHelper.getDynamicPrice(this)) ?: return null
        return ShowAucItemData(dynamicPriceInfo, "")
    }

    fun isGoodsChangePrice(): Boolean? {
        // A null soldType gives null, so callers get three possible states.
        return soldType?.hasChangePrice()
    }

    fun isAuctionGoods(): Boolean {
        return auctionInfo?.isDynamicAuction() == true
    }

    fun isAuctionEnd(): Boolean {
        // A missing auctionInfo counts as ended.
        return auctionInfo?.isEnd() ?: true
    }

    fun getOneAucPrice(data: MallProductElement): Long? {
        // Non-auction goods give null. The bid entry is matched by the valid sku id, falling back
        // to the first entry; a running auction gives nextPrice and an ended one gives lastPrice.
        return if (isAuctionGoods()) {
            val bidSkuInfo =
                data.bidSkuList?.find { it.skuId == getValidSkuId() } ?: data.bidSkuList?.firstOrNull()
            if (!isAuctionEnd()) bidSkuInfo?.nextPrice else bidSkuInfo?.lastPrice
        } else null
    }

    /**
     * 二级列表对应 bidSkuList 的 nextPrice ？："y" + getPrice()
     */
    fun getAucPricePrefix(): String {
        // A null auctionInfo returns an empty prefix through the elvis before any status check. An
        // ended auction gets the status-0 text; otherwise the pre-sale status chooses between the
        // two status texts.
        if (auctionInfo?.isEnd() ?: return "") { //还是全部是动态价判断依据
            return "status:0 不显示出价前缀|"
        }
        if (!isPreSellStatus()) {   //新出未预热
            return "status:1/3 预热期显示 起拍价|"
        } else {
            return "status:3 起拍前显示 起拍价|"
        }
    }

    fun getAucHotValue(): String {
        // An empty string stands in for a missing auction or hot value.
        return auctionInfo?.hotValueText ?: ""
    }

    fun isMiniVideoItem(): Boolean {
        return isTypeUpgradeItem()
    }

    private fun isTaskGoodsJoinAuction(): Boolean {
        // A null task counts as not joining an auction.
        return getTask()?.noticeAuction == true
    }

    fun isMultiTitle(): Boolean {
        return containerRatioType == ContainerStyleType.MULTI_TITLE
    }

}
