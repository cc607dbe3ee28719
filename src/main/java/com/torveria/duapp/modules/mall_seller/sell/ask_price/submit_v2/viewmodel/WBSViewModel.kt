/*
 * Drives a price-submission page for one product: it loads page data, tracks which SKU the user
 * has picked, and derives the numbers shown for the entered price. fetchData picks one of two
 * confirm endpoints depending on fastWantBuy. In one mode the product info and SKU price list come
 * from the page result, through the init observer. In the other they come from separate requests.
 * Selected properties, the SKU list and the price list are combined into LiveData for the selected
 * SKU, the property grids, the deposit fee and the queue rank, so writing any source recomputes
 * its dependents. The queue, price-guide and product-detail requests each publish their result
 * into their own LiveData.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel

import android.app.Application
import android.graphics.Color
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.router.ServiceLocator
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.event.LiveEvent
import com.torveria.duapp.modules.du_mall_common.model.product.PmPropertyItemModel
import com.torveria.duapp.modules.du_mall_common.model.product.SimplifyPmModel
import com.torveria.duapp.modules.du_mall_common.noback.model.DepositRuleDtoModel
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_mall_common.utils.combine2
import com.torveria.duapp.modules.du_mall_common.utils.combine3
import com.torveria.duapp.modules.du_mall_common.utils.combine4
import com.torveria.duapp.modules.du_mall_common.utils.map1
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.PriceGuideInfoResp
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SkuPriceModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSPropertyItemModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSQueueModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSSelectedSkuModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSSkuInfoModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSSkuPriceListModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuySubmitModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuySubmitPageInfoModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisParams
import com.torveria.model.UsersAddressModel
import api.model.SimpleErrorMsg
import java.util.SortedMap
import java.util.TreeMap
import org.json.JSONObject

/**
 * Every argument getter below calls loadArgFromUri against savedStateHandle on each access, so
 * nothing is cached. modelLiveData is built from pageResult, which is inherited from
 * BaseViewModel.
 */
class WBSViewModel(application: Application, private val savedStateHandle: SavedStateHandle) :
    BaseViewModel<WantBuySubmitModel>(application) {

    /**
     * Created on first use, which happens inside the combine lambdas below. The helper receives
     * this ViewModel.
     */
    private val viewModelHelper: WBSViewModelHelper by lazy {
        WBSViewModelHelper(this)
    }

    //是否可以触发求购尽快的新版本。组合ab实验和配置的实验。满足后启用
    val fastWantBuy = AbTestManager.getStringValue("584_huanjia_optimize", "0") != "0" &&
            RemoteConfigHelper.getBoolean("mall_module", "582_want_buy_optimize", false)

    // 切换规格
    var isSwitchSku = MutableLiveData<Boolean>()

    // 收货地址
    var confirmAddress = BusLiveData<UsersAddressModel>()

    var ignoreWarning = 0

    var scrollDistance = 0

    //最后一次获取队列的开始时间
    fun getLastQueueFetchStartElapsed() = lastQueueFetchStartElapsed
    @JvmField var lastQueueFetchStartElapsed: Long = 0
    //队列请求序号
    fun getQueueFetchSession() = queueFetchSession
    /**
     * Incremented once per fetchQueueData call, before the request is sent, so it counts requests
     * started, not responses received.
     */
    @JvmField var queueFetchSession: Long = 0

    // 来源页面
    val fromPage: String
        get() = loadArgFromUri("fromPage", String::class.java, savedStateHandle) ?: ""

    // 规格id
    val skuId: Long
        get() = loadArgFromUri("skuId", Long::class.javaObjectType, savedStateHandle) ?: 0L

    // 商品id
    val spuId: Long
        get() = loadArgFromUri("spuId", Long::class.javaObjectType, savedStateHandle) ?: 0L

    /**
     * Null when the argument is absent. isAdjustWantBuy reads it, and it is passed unchanged to
     * the confirm, product and price-list requests.
     */
    val buyerBiddingNo: String?
        get() = loadArgFromUri("buyerBiddingNo", String::class.java, savedStateHandle)

    val buyerSource: String?
        get() = loadArgFromUri("buyerSource", String::class.java, savedStateHandle)

    //图搜时检测的商品价格
    val imageSearchPrice: Long?
        get() = loadArgFromUri("imageSearchPrice", Long::class.javaObjectType, savedStateHandle)

    // 最低求购价
    val wantBuyMinPrice: Long?
        get() = loadArgFromUri("wantBuyMinPrice", Long::class.javaObjectType, savedStateHandle)

    val expirationTime: Long?
        get() = loadArgFromUri("expirationTime", Long::class.javaObjectType, savedStateHandle)

    // 是否需要滚动到SKU，默认为true
    val anchorSkuId: Boolean
        get() = loadArgFromUri("anchorSkuId", Boolean::class.javaObjectType, savedStateHandle) ?: true

    //rn页面的id，原生页利用该id向rn发送消息
    val askPriceListRNUUID: String?
        get() = loadArgFromUri("askPriceListRNUUID", String::class.java, savedStateHandle)

    //rn透传的埋点信息
    val detailExtMap: String
        get() = loadArgFromUri("detailExtMap", String::class.java, savedStateHandle) ?: ""

    // 用户预输入价格, 如果有的话
    val prePrice: Long
        get() = loadArgFromUri("prePrice", Long::class.javaObjectType, savedStateHandle) ?: 0L

    // 顶部显示是验货(2)还是确认(1)
    val pageType: Int
        get() = if (modelLiveData.value?.skuPriceDto?.buyerShowMark == true) 2
        else 1

    //从上个页面透传过来的商品信息
    val simplifyPm: SimplifyPmModel?
        get() = loadArgFromUri("simplifyPmModel", SimplifyPmModel::class.java, savedStateHandle)

    //图搜埋点透传
    fun picSearchResultSensor(): String =
        GsonHelper.fromJson(
            detailExtMap,
            JSONObject::class.java,
            "GsonHelper_fromJson"
        )?.optString("picSearchResultSensor", "") ?: ""


    //buyer581AbTestValue不为0时使用新的保存提示
    fun useNewSaveTips() =
        (queueLiveData.value?.buyer581AbTestValue ?: 0) != 0

    //buyer581AbTestValue为-1时展示老的出价提示
    fun useNewInputHint() =
        (queueLiveData.value?.buyer581AbTestValue ?: 0) != -1

    //buyer581AbTestValue为3或4时展示新输入框样式
    fun useNewInputStyle() =
        queueLiveData.value?.buyer581AbTestValue.let { it == 3 || it == 4 }

    // 初始化数据（包含页面所需所有数据）
    val modelLiveData = pageResult.map1 { it.dataOrNull()?.wantBuySubmitPageInfoModel }

    private val simplifyPmModel = MutableLiveData<SimplifyPmModel>()

    // 所有sku列表
    val skus = MutableLiveData<List<WBSSkuInfoModel>>()

    // sku价格列表
    private val _skuPriceList = MutableLiveData<List<SkuPriceModel>>()
    /**
     * The same object as _skuPriceList, typed read-only. The combines below cast it back to
     * MutableLiveData to use it as a source.
     */
    val skuPriceList = _skuPriceList as LiveData<List<SkuPriceModel>>

    // 商品规格属性分组
    val property = MutableLiveData<TreeMap<Int, List<PmPropertyItemModel>>>()

    // 当前选中的属性（选中的规格）
    val selectedProperties = MutableLiveData<SortedMap<Int, PmPropertyItemModel>>()

    /**
     * A selection separate from selectedProperties. It feeds only selectedDialogSku and
     * propertyDialogLevelList, while selectedProperties feeds selectedSku, propertyLevelList and
     * convert.
     */
    val selectedDialogProperties = MutableLiveData<SortedMap<Int, PmPropertyItemModel>>()

    val softInputKeyboard = LiveEvent<Pair<Boolean, Int>>()

    // 当前选中的sku，价格列表为空时取页面数据中的价格
    val selectedSku = skus.combine3(
        selectedProperties,
        skuPriceList as MutableLiveData<List<SkuPriceModel>>
    ) { allSkus, selectedProperties, skuPriceList ->
        val skuObj = viewModelHelper.handleSelectedSkuBuyItem(allSkus, selectedProperties)
        // With a non-empty list, the price is the entry whose skuId matches. If none matches,
        // skuPrice is null. modelLiveData.value is only read, not combined, so a change to the
        // page model alone does not rerun this lambda.
        if (!skuPriceList.isNullOrEmpty()) {
            WBSSelectedSkuModel(skuObj, skuPriceList.firstOrNull { it?.skuId == skuObj?.skuId })
        } else {
            WBSSelectedSkuModel(skuObj, modelLiveData.value?.toSkuPriceModel())
        }
    }

    /**
     * Like selectedSku, but driven by the dialog selection and with no fallback to page data. An
     * empty or null price list gives a null skuPrice.
     */
    val selectedDialogSku = skus.combine3(
        selectedDialogProperties,
        skuPriceList as MutableLiveData<List<SkuPriceModel>>
    ) { allSkus, selectedProperties, skuPriceList ->
        val skuObj = viewModelHelper.handleSelectedSkuBuyItem(allSkus, selectedProperties)
        WBSSelectedSkuModel(skuObj, skuPriceList?.firstOrNull { it?.skuId == skuObj?.skuId })
    }

    //所有属性分组列表，转化为列表，用于展示, 控制按钮状态
    val propertyDialogLevelList: LiveData<SortedMap<Int, List<WBSPropertyItemModel>>?> =
        property.combine4(
            selectedDialogProperties,
            skus,
            skuPriceList as MutableLiveData<List<SkuPriceModel>>
        ) { properties, selectedProperties, allSkus, skuPriceList ->
            viewModelHelper.parseAllSkuPropertyGroup(
                properties,
                selectedProperties,
                allSkus,
                skuPriceList
            )
        }

    /**
     * Same grouping as propertyDialogLevelList, but built from the page selection.
     */
    val propertyLevelList: LiveData<SortedMap<Int, List<WBSPropertyItemModel>>?> =
        property.combine4(
            selectedProperties,
            skus,
            skuPriceList as MutableLiveData<List<SkuPriceModel>>
        ) { properties, selectedProperties, allSkus, skuPriceList ->
            viewModelHelper.parseAllSkuPropertyGroup(
                properties,
                selectedProperties,
                allSkus,
                skuPriceList
            )
        }

    /**
     * Entries come in ascending level order because the map is sorted. For example, {1:[A],
     * 2:[S,M,L]} yields [S,M,L]. If every level has exactly one item, the first level's list is
     * used.
     */
    val propertyLevelShow = propertyLevelList.map1 {
        //大于1个sku的属性优先
        it?.entries?.firstOrNull { it.value.size > 1 }?.value
            ?: it?.entries?.firstOrNull()?.value
    }

    //禁投信息
    val priceBan = selectedSku.map1 {
        // The copy stamps the selected SKU's id onto the guide info. The result is null when there
        // is no price or no guide info.
        it?.skuPrice?.suggestPriceGuideInfoDTO?.copy(skuId = it.skuInfo?.skuId)
    }

    //页面数据和商品信息就绪后，按页面数据中的sku重新设置选中的属性
    val convert = modelLiveData.combine2(simplifyPmModel) { model, simplify ->
        viewModelHelper.handlePropertySkusModel(simplify)
        // handlePropertySkusModel is called before skus.value is read here. The SKU matched is the
        // one whose id equals the page data's skuDto id.
        val propertyItems = skus.value?.firstOrNull {
            it.skuId == model?.skuPriceDto?.skuDto?.skuId
        }?.propertyItems
        // Keyed by level so the SortedMap stays level-ordered. If no SKU matches, the map is
        // empty, and an empty selection is still published.
        val mSelectedProperties = sortedMapOf<Int, PmPropertyItemModel>()
        propertyItems?.sortedBy { it.level }?.forEach { item ->
            mSelectedProperties[item.level] = item
        }
        // Writing the selection reruns selectedSku, propertyLevelList and everything derived from
        // them.
        selectedProperties.value = mSelectedProperties
    }

    /**
     * The pageResult observer is registered once, when the ViewModel is constructed.
     */
    init {
        //非快速求购时，商品信息和sku价格列表取自页面数据
        pageResult.observeForever { result ->
            val model = result.dataOrNull()
            // In fast mode these two values come from fetchData instead, through simplifyPm or
            // fetchSimpleProductDetail and querySkuPriceList. A null page result leaves both
            // untouched.
            if (model != null && !fastWantBuy) {
                simplifyPmModel.value = model.simplifyPmModel
                _skuPriceList.value = model.skuPriceList
            }
        }
    }

    // 可用宽度
    var availableWidth = MallScreenGridUtils.getScreenWidthPx(null)

    // 出价金额
    val priceLiveData = MutableLiveData<Long?>()

    /**
     * Not read anywhere in this class.
     */
    private var isFirstRequestSuggestPriceInfo = true

    val suggestPrice = LiveEvent<Long>()

    /**
     * The page model value is ignored; it only acts as a trigger. A null price counts as 0, and so
     * does a missing deposit rule.
     */
    val depositLiveData = (modelLiveData as MutableLiveData<WantBuySubmitPageInfoModel?>).combine3(
        priceLiveData,
        selectedSku as MutableLiveData<WBSSelectedSkuModel>
    ) { _, price, value ->
        val depositPercentageRule = value?.skuPrice?.depositPercentageRule
        getDepositFee(depositPercentageRule, price ?: 0L)
    }

    private val _queueLiveData = MutableLiveData<WBSQueueModel?>()
    /**
     * Returns the backing object itself, so callers holding this reference can write it too.
     */
    val queueLiveData: MutableLiveData<WBSQueueModel?>
        get() = _queueLiveData

    /**
     * Starts as true, not null.
     */
    val showExpandLiveData = MutableLiveData<Boolean?>(true)

    // 出价在求购队列中的排名
    val rank = priceLiveData.combine2(queueLiveData) { price, queue ->
        var result = 0
        if ((price ?: 0) > 0) {
            queue?.wantBuyRangeList?.let { rangeList ->
                for (it in rangeList) {
                    when {
                        (price ?: 0) > (it.wantBuyPrice ?: 0) -> {
                            // The price beats this range, so it ranks one past everyone counted so
                            // far. The loop stops here.
                            result++
                            break
                        }

                        (price ?: 0) == (it.wantBuyPrice ?: 0) -> {
                            // Ties count every entry at that price, so the price ranks last among
                            // them.
                            result += it.wantBuyNum
                            break
                        }

                        else -> {
                            result += it.wantBuyNum
                        }
                    }
                }
            }
            // Reached after a full pass when the price is below the last range. For the list
            // above, price 50 gives 2+3+1+1=7. An empty list gives 0.
            if ((price ?: 0) < (queue?.wantBuyRangeList?.lastOrNull()?.wantBuyPrice ?: 0)) {
                result++
            }
        }
        result
    }

    private val _priceGuideRespLiveData = MutableLiveData<PriceGuideInfoResp?>()
    /**
     * Exposes the backing MutableLiveData itself, not a read-only view.
     */
    val priceGuideRespLiveData = _priceGuideRespLiveData

    /**
     * Called only in fast mode, and only when no SimplifyPmModel was passed in. On success it
     * fills simplifyPmModel, which lets convert run.
     */
    private fun fetchSimpleProductDetail() {
        SellerFacade.getSimpleProductDetail(
            spuId,
            object : ToastErrorCallback<SimplifyPmModel>() {
                override fun onBzError(simpleErrorMsg: SimpleErrorMsg<SimplifyPmModel>?) {
                    super.onBzError(simpleErrorMsg)
                }

                override fun onSuccess(data: SimplifyPmModel?) {
                    super.onSuccess(data)
                    simplifyPmModel.value = data
                }
            }
        )
    }

    /**
     * Computes the deposit for a given price from a rule. A null rule gives 0. A rule whose
     * percent is not true is a fixed fee, and value is returned as is.
     */
    private fun getDepositFee(model: DepositRuleDtoModel?, price: Long): Long {
        if (model == null) {
            return 0L
        }
        if (model.percent != true) {
            return model.value
        }
        // 不满最低保证金的按最低收取，超出封顶值的按最高收取
        var realValue = (model.value / 10000.0 * price).toLong()
        // A computed 0, for example from price 0, stays 0 instead of being raised to min. With min
        // 1500, the 1000 above becomes 1500. max is checked only when min did not apply.
        if (realValue < model.min && realValue != 0L) {
            realValue = model.min
        } else if (realValue > model.max) {
            realValue = model.max
        }
        return realValue
    }

    /**
     * Starts the page load; the result arrives through pageResult. In fast mode the V3 request
     * loads the page, while the product info and SKU price list are loaded separately. Otherwise
     * the V2 request loads the page, and the init observer fills both values from its result.
     */
    fun fetchData() {
        if (fastWantBuy) {
            SellerFacade.askPriceConfirmV3(
                spuId, skuId, buyerBiddingNo,
                true, buyerSource, imageSearchPrice, expirationTime,
                BaseViewModel.PageLoadCallback(this, true, true)
            )

            // A SimplifyPmModel argument avoids the product-detail request.
            if (simplifyPm != null) {
                simplifyPmModel.value = simplifyPm
            } else {
                fetchSimpleProductDetail()
            }

            querySkuPriceList()
        } else {
            SellerFacade.askPriceConfirmV2(
                spuId, skuId, buyerBiddingNo,
                true, buyerSource, imageSearchPrice, expirationTime,
                BaseViewModel.PageLoadCallback(this, true, true)
            )
        }
    }

    /**
     * Publishes the response's list on success. Null data sets the list to null, which makes
     * selectedSku fall back to the page model's price.
     */
    private fun querySkuPriceList() {
        SellerFacade.querySkuPriceList(
            spuId,
            skuId,
            buyerBiddingNo,
            buyerSource,
            imageSearchPrice,
            object : ToastErrorCallback<WBSSkuPriceListModel>() {
                override fun onSuccess(data: WBSSkuPriceListModel?) {
                    super.onSuccess(data)
                    _skuPriceList.value = data?.skuPriceList
                }
            }
        )
    }

    /**
     * price may be null and is passed through. The response is published to
     * priceGuideRespLiveData.
     */
    fun fetchPriceGuideData(
        price: Long?,//可能为null
        skuId: Long,
        sliderArr: LongArray?,
        defaultSlider: Boolean?
    ) {
        SellerFacade.fetchPriceGuideData(
            price, skuId, sliderArr,
            defaultSlider, buyerSource, imageSearchPrice,
            object : ToastErrorCallback<PriceGuideInfoResp>(this) {
                override fun onSuccess(data: PriceGuideInfoResp?) {
                    super.onSuccess(data)
                    // Records which requested price this response answers, before observers see
                    // it.
                    data?.requestPrice = price
                    _priceGuideRespLiveData.value = data
                }
            }
        )
    }

    /**
     * skuId here is the parameter, not the page argument.
     */
    fun fetchQueueData(skuId: Long) {
        queueFetchSession++
        lastQueueFetchStartElapsed = SystemClock.elapsedRealtime()
        SellerFacade.fetchQueueData(
            spuId,
            skuId,
            object : ToastErrorCallback<WBSQueueModel>(this) {
                override fun onSuccess(model: WBSQueueModel?) {
                    super.onSuccess(model)
                    _queueLiveData.value = model
                }
            })
    }

    /**
     * Falls back to the page argument skuId when no SKU is selected. That argument is 0 when
     * absent.
     */
    fun getAnalysisParams(): WbsPriceAiAnalysisParams {
        // 当前选中的sku的id，没有时使用页面的skuId
        val currentSkuId = selectedSku.value?.skuInfo?.skuId ?: skuId
        return WbsPriceAiAnalysisParams(
            currentSkuId,
            spuId,
            "AI_BUYER_CONFIRM_SUBMIT",
            "AI_BUYER_CONFIRM_RESULT",
            "",
            queueLiveData.value?.buyerAiAnalysis,
            "49"
        )
    }

    //发送消息到rn，仅当askPriceListRNUUID不为空时发送
    fun sendMessageToRn(oriBizNo: String?, bizNo: String?, type: String? = null) {
        // Gated only on the id being non-null, so an empty id still sends. The bundle goes to the
        // React Native service with the id as its target.
        askPriceListRNUUID?.let {
            ServiceLocator.getReactNativeService().openReactNative(
                bundleOf(
                    "name" to "Native2RN_AskPriceOrderChanged",
                    "oriBizNo" to oriBizNo,
                    "bizNo" to bizNo,
                    "type" to type
                ),
                it
            )
        }
    }

    /**
     * 是否已存在求购单号（页面参数或页面数据中）
     */
    fun isAdjustWantBuy(): Boolean {
        // Elvis binds tighter than ||, so each side defaults to false independently. The argument
        // only needs to be non-empty, while the page-data number must be non-blank.
        return buyerBiddingNo?.isNotEmpty() ?: false
                || modelLiveData.value?.buyerBiddingDto?.buyerBiddingNo?.isNotBlank() ?: false
    }

    /**
     * sku价格展示文案
     */
    fun getPriceStr(model: SkuPriceModel?): SpannedString {
        // Builds three colored segments: the minimum price or an out-of-stock text, a translucent
        // separator, and the maximum buyer price. Each span covers only its own appended text.
        val builder = SpannableStringBuilder()
        var span: ForegroundColorSpan
        span = ForegroundColorSpan(Color.parseColor("#14151A"))
        builder.let {
            val startIndex = it.length
            // A null or zero minBidPrice shows the out-of-stock text instead of a price.
            if ((model?.minBidPrice ?: 0) == 0L) {
                it.append("暂时缺货")
            } else {
                it.append("${model?.minBidPriceTitle ?: ""} ¥${PriceFormatter.formatMoneyNullable(3, model?.minBidPrice, null)}")
            }
            it.setSpan(span, startIndex, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        span = ForegroundColorSpan(Color.parseColor("#4D7F7F8E"))
        builder.let {
            val startIndex = it.length
            it.append(" | ")
            it.setSpan(span, startIndex, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        span = ForegroundColorSpan(Color.parseColor("#14151A"))
        builder.let {
            val startIndex = it.length
            // The maximum price segment is appended whatever value maxBuyerPrice has.
            it.append("${model?.maxBuyerPriceTitle ?: ""} ¥${PriceFormatter.formatMoneyNullable(3, model?.maxBuyerPrice, null)}")
            it.setSpan(span, startIndex, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Returns an immutable copy, so later builder changes would not affect it.
        return SpannedString(builder)
    }
}
