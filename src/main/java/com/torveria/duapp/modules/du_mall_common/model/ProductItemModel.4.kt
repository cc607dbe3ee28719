package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.alibaba.fastjson.annotation.JSONField
import com.torveria.duapp.NoArgSupport
import com.torveria.duapp.modules.du_mall_common.ad.model.DuAdResultMap
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.fav.FavProductItem
import com.torveria.duapp.modules.du_mall_common.helper.MarkerCallback
import com.torveria.duapp.modules.du_mall_common.widget.LabelModel
import kotlinx.android.parcel.Parcelize
import com.torveria.duapp.modules.du_mall_common.product.AnimatorData

@NoArgSupport
@Parcelize
class ProductItemModel(

) : FavProductItem, MarkerCallback, AnimatorData, Parcelable, IMallFeedState, IMallReverseParent,
    IMHHotListCommonModel {

    val spuId = 0L
    val sceneImageUrl: String? = null// 场景图
    val title: String? = null
    val preSale: PreSale? = null
    val isShowPreSellTag: Int = 0
    val isShowCrossTag: Int = 0 // 是否展示出海标签
    val isShow: Int = 0 // 是否展示
    val underlineTagVo: List<ProductTagVoModel>? = null
    val recommendReasonTagVo: ProductTagVoModel? = null // 标题推荐原因标签
    val isShowGif: Int = 0
    val titleTag: String? = null
    val experimentModel: ExperimentModel? = null
    val isShowGuide: Boolean = false
    var spuFrontLabelInfo: String? = null
    var contentVisible: Boolean = false// 商品卡片内容是否展示

    val isSold: String? = null // 是否售空

    var isShowFavorite: Boolean = false // 是否展示该产品的收藏按钮

    var isShowFavoriteIcon: Boolean = false // 是否展示该产品收藏之后的图标

    var subTitleRealShowText: String? = null // pm 标题

    var imageModelMsg: String? = null // 图片打标报错信息

    // 商品类型，0-普通商品，1-拍卖商品，2-预售商品
    val itemType: Int = 0

    // 裸价竞拍相关数据，仅itemType==1的拍卖商品有意义
    val auctionInfo: ProductAuctionModel? = null

    val imgCvtSize: String? = null  // 当前请求图片真实大小 宽,高,原图宽,原图高,缩放比例
    val activityText: List<String>? = null
    var collectionType: Int = 0 // 0：未收藏；1：已收藏
    val imageModels: List<ImageModel>? = null // 3D 动图列表
    val showImageModels: Boolean = false // 是否展示 3D 动图
    val showTicket: ProductTicketModel? = null // 质检仓时效信息
    val adResult: DuAdResultMap? = null

    // 多图循环滑动，1 滑动的loopBanner数据、 2 滑动了商品本来的图片地址
    val multiImageFlag: Int = 0
    val containerRatioType: Int = 0//1最小的方图、2最大方图、3最小竖图、4最大竖图、5横图
    val summaryImageList: List<ProductLooperBanner>? = null // 多图piazza

    var uniProductFlag = 0 // 普通商品卡，1-寻源专贩,2-普通商品但函数中指定打无货标签，3-寻源通用商品
    var feedback: FeedbackModel? = null // 负反馈入参

    private var mArrivalReminder: Int? = null

    @Transient
    var lastId = "" // 上一组商品中的最后一个id

    @Transient
    var pos: String = ""

    /**
     * 自增，在tab中位置
     */
    @Transient
    var curLoopPosition = 0

    /**
     * 视频是否自动播放
     */

    @Transient
    var hasPlayedVideoCard = false

    @Transient
    var isVideoPlaying: Boolean = false

    @Transient
    var isVideoActuallyPlaying = false

    /**
     * 曝光开始时间
     */

    @Transient
    private var exposureStartTime = 0L

    /**
     * 是否已经显示过，默认false，显示后传true
     */

    @Transient
    @JSONField(deserialize = false, serialize = false)
    var isShownCard: Boolean = false

    @Transient
    @JSONField(deserialize = false, serialize = false)
    private var isShowFeed: Boolean = false

    @Transient
    var isInsertContent: Int =
        0//0 普通，1 超大图，2 双feed合一，3 轮播banner，4 大图，5 朋友购，6 动图卡片，7 轮播tab, 8 ar, 9-发图建议, 10-视频合辑, 11-试穿
    @Transient
    var snsTopMediaId: Long? = null//加载视频的id
    @Transient
    var realLoadUrl: String? = null//实际加载的url
    @Transient
    var hasPlayedLooperBanner: Boolean = false

    @Transient
    var curPlayLooperCnt: Int = 0

    @Transient
    var isLoopPlaying: Boolean = false

    @Transient
    var actualLoadCommunityIcon: Boolean = false

    @Transient
    var carouselSavedPosition: Int = 0

    @Transient
    var hasManualScrolledCarousel: Boolean = false

    @Transient
    var hasAutoPlayedCarousel: Boolean = false

    @Transient
    var hasPlayedAiAnimation: Boolean = false // 是否已经支持了AI轮播动画

    @Transient
    var feedItemFlag: Boolean = false

    @Transient
    var logoScale: Float = 0f

    @Transient
    var isAllowPlayVideo: Boolean = false

    @Transient
    private var hasReverseAction: Boolean = false

    @Transient
    private var uniqueIdentifyType: String? = null

    @Transient
    private var shoppingRequestId: String? = null

    @Transient
    private var animatorImage: String? = null

    @Transient
    private var _imgCvtSizeList: List<Float>? = null

    @Transient
    private var itemLabelModel: LabelModel? = null

    override fun isShowFeed(): Boolean {
        return isShowFeed
    }

    override fun setShowFeed(isTags: Boolean) {
        isShowFeed = isTags
    }

    override fun setHasReverseAction(hasReverseAction: Boolean) {
        this.hasReverseAction = hasReverseAction
    }

    override fun setUniqueIdentifyType(type: String?) {
        uniqueIdentifyType = type
    }

    override fun setShoppingRequestId(requestId: String?) {
        shoppingRequestId = requestId
    }

    override fun setExposureStartTime(time: Long) {
        exposureStartTime = time
    }

    /**
     * Type 3 is not counted by isNormal, isPreSale or isAuction.
     */
    fun isAppointSale(): Boolean {
        return itemType == 3
    }

    // 是否是裸价竞拍

    // 是否是预售
    fun isPreSale(): Boolean {
        return itemType == 2
    }

    // 是否是普通售卖
    fun isNormal(): Boolean {
        return itemType == 0
    }

    override fun isSubscribedAR(): Boolean = isArrivalReminderSub()

    override fun getInferenceId(): String {
        // Only AI review feed items expose an inference id; every other type yields "", which is
        // what isAiThoughtCard checks.
        return if (uniqueIdentifyType == UseIdentifyTypeListEnum.FEEDS_TYPE_AI_REVIEW.value) {
            inferenceId
        } else ""
    }

    fun isAiThoughtCard(): Boolean {
        return getInferenceId().isNotEmpty()
    }

    fun isStaggeredItem(): Boolean {
        return this.containerRatioType == 2
    }

    @JSONField(serialize = false)

    fun parseImgCvtSize(): List<Float>? {
        val list = _imgCvtSizeList
        if (list != null) {
            return list
        }
        val size = imgCvtSize?.split(',')?.map {
            it.toFloatOrNull() ?: 0F
        }
        // Cached only after a parse yields at least five values; shorter or null input returns
        // null and is re-parsed on every call. Non-numeric parts become 0, e.g.
        // "750,1000,x,2000,0.5" gives [750, 1000, 0, 2000, 0.5].
        return if (size != null && (size.size >= 5)) {
            _imgCvtSizeList = size
            size
        } else null
    }

    override fun productSpuId(): String {
        return spuId.toSafeString()
    }

    override fun isAdProduct(): Boolean {
        // A present but empty ad result does not count as an ad.
        return adResult.isNullOrEmpty().not()
    }

    fun showSceneImage(): Boolean {
        return !sceneImageUrl.isNullOrBlank()
    }

    fun showBannerModel(): Boolean {
        // Each experiment image needs both its experimentWay (1 gif, 2 banner, 3 shooting) and a
        // non-empty url, so a way without a url shows nothing.
        return experimentModel?.experimentWay == 2 && !experimentModel.imageUrl.isNullOrEmpty()
    }

    fun showGifModel(): Boolean {
        return experimentModel?.experimentWay == 1 && !experimentModel.imageUrl.isNullOrEmpty()
    }

    fun showShottingImgModel(): Boolean {
        return experimentModel?.experimentWay == 3 && !experimentModel.shootUrl.isNullOrEmpty()
    }

    fun getMArrivalReminder(): Int? {
        return mArrivalReminder
    }

    fun setMArrivalReminder(mArrivalReminder: Int?) {
        this.mArrivalReminder = mArrivalReminder
    }


    override fun setAnimatorImage(image: String?) {
        animatorImage = image
    }

    override fun setFavState(fav: Boolean) {
        // Keeps collectionType on its 0 or 1 encoding.
        collectionType = if (fav) 1 else 0
    }

    fun showImageModels(): Boolean {
        return imageModels?.isNotEmpty() ?: false
    }

    // 是否展示最终售价和已售空标签

    fun parseItemLabelViewData(): LabelModel? {
        // Built once from fields that are all val, so the cached label stays consistent with them.
        if (itemLabelModel != null) {
            return itemLabelModel
        }
        itemLabelModel = LabelModel(
            itemType, activityText,
            recommendReasonTagVo, auctionInfo, underlineTagVo, preSale, showTicket
        )
        return itemLabelModel
    }

    // 是否展示到货提醒样式，包括【未订阅】和【已订阅】两种
    fun showArrivalReminder() = getMArrivalReminder() == 1 || getMArrivalReminder() == 2

    fun isArrivalReminderSub() = getMArrivalReminder() == 2

    /**
     * A null or empty summaryImageList gives false.
     */
    fun isCommunityModelIcon() = summaryImageList?.getOrNull(0)?.imageTag == "1"

    /**
     * Only containerRatioType 2 to 4 qualify (largest square, smallest and largest vertical); 0, 1
     * and 5 never show it, nor does any multi-image mode.
     */
    fun showSingleCommunityIcon() = !summaryImageList?.getOrNull(0)?.url.isNullOrEmpty() &&
            multiImageFlag == 0 && (containerRatioType > 1 && containerRatioType < 5)
}
