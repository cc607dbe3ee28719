/*
 * Runs one SKU card on the batch-bid page. It keeps the card's price, count and deposit ratio in
 * LiveData and feeds them through three debounced helpers: one queries fee and deposit detail, one
 * queries bid guidance, and one sets the after-sale status. The helpers are created lazily in the
 * parent page's viewModelScope, which comes from viewModelProvider. Lazy caches its first result,
 * so a null provider or parent at that first access leaves a helper null, and every later emit is
 * skipped. Results go into this card's LiveData, and the income and price results are also pushed
 * to the parent through incomeCallback and priceCallback.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.telravik.BatchBidControlData
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.modules.du_mall_common.noback.model.BidActivityInfoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import com.torveria.duapp.modules.du_mall_common.utils.combine2
import com.torveria.duapp.modules.du_mall_common.utils.combine3
import com.torveria.duapp.modules.du_mall_common.utils.combine4
import com.torveria.duapp.modules.du_mall_common.utils.map1
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.DebounceHelper
import com.torveria.duapp.modules.du_seller_bid.http.ResultCallback
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidSkuModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidJumpParametersModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidStrategyModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerQueryFeeRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.InputPriceStatue
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.SpotBidMarginDetailModel
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager

/**
 * 批量竞价sku单元 viewModel
 */
class BatchBidSkuViewModelV2(
    val skuModel: BatchBidSkuModel,
    val skuKey: String,
    @JvmField val incomeCallback: ((Pair<Long, Int>) -> Unit)?,
    val priceCallback: ((Pair<Long, Int>) -> Unit)?,
    val resultCallback: ((BatchBidControlData) -> Unit)?,
    @JvmField val viewModelProvider: (() -> BatchBidViewModelV2?)?, //用于获取批量竞价页面的 viewModel
) {

    //region 竞价单元本身处理逻辑 -------------------------------------------------------
    val skuLiveData = MutableLiveData<BatchBidSkuModel>()
    /**
     * Unit bid price; read as 0 when unset, and 0 makes the fee helper clear its outputs instead
     * of querying.
     */
    val priceLiveData = MutableLiveData<Long>() //竞价price
    var inputPriceStatus = InputPriceStatue.OVER_MIN //价格输入状态
    /**
     * Bid quantity; read as 1 when unset by getBidCount and the fee helper.
     */
    @JvmField val countLiveData = MutableLiveData<Int>() //竞价数量
    /**
     * Sent as afterSaleType in both the fee and the deposit request; the fee request uses 0 when
     * it is unset.
     */
    val depositLiveData = MutableLiveData<Int>() //预备金比例
    var skuIdList = mutableListOf<String>()
    /**
     * Used by both guide requests as the bidGuideStrategy fallback when the page's
     * bidGuideStrategy argument is -1.
     */
    @JvmField var initialGuide: SellerBidGuideModel? = null //外部带入的引导策略
    val guideEnabledLiveData = MutableLiveData<Boolean>()
    val guidePriceLiveData = MutableLiveData<Long>()
    val biddingNoLiveData = MutableLiveData<String>() //竞价编号
    val eventBus = BusLiveData<Any>() //事件BUS
    val secondaryBus = BusLiveData<Int?>() //次级事件BUS：改写出价数量
    val guideTriggerLiveData = MutableLiveData<Boolean>() //引导触发通知
    /**
     * Latest guide response accepted by a guide callback; it supplies the guide price and strategy
     * for the next guide request's addBidNoPriceStrategyInfo.
     */
    @JvmField var guideModel: SellerBidGuideModel? = null
    var isStrategyFlagSet: Boolean? = null
    var isSpecialActivity: Boolean = false
    /**
     * When non-null, getActivityInfo returns this value instead of the activity info from the
     * guide response.
     */
    var activityInfoCache: BidActivityInfoModel? = null

    /** Set once the card's price-strategy list dialog has been shown. */
    @JvmField
    var isPriceStrategyListDialogShown: Boolean? = null

    /**
     * Fee and deposit helper with a 200 delay; combine3 over count, price and deposit emits to it.
     * Its block acts only when its Boolean argument is true.
     */
    internal val priceDebounceHelper = lazy {
        viewModelProvider?.invoke()?.viewModelScope?.let {
            DebounceHelper<Boolean>(it, 200) {
                if (it) {
                    val price = priceLiveData.value ?: 0L
                    val count = countLiveData.value ?: 1
                    // With a zero price, income becomes 0, the fee list becomes empty and the
                    // margin becomes null, and the parent receives (0, count) with no request
                    // sent.
                    if (price == 0L) {
                        incomeLiveData.value = 0L
                        poundageDetailLiveData.value = mutableListOf()
                        marginDetailLiveData.value = null
                        //回调到批量竞价VM
                        priceCallback?.invoke(Pair(0L, count))
                    } else {
                        // Despite its name, activityId holds the SKU id and is sent as skuId.
                        val activityId = getSkuId()
                        val biddingType = viewModelProvider?.invoke()?.getBiddingType()
                        val deposit = depositLiveData.value ?: 0
                        val sellerBiddingNo = viewModelProvider?.invoke()?.sellerBiddingNo
                        val model = SellerQueryFeeRequestModel(
                            skuId = activityId, //SKU ID
                            price = price, //竞价金额
                            biddingType = biddingType,
                            quantity = count,//竞价数量
                            afterSaleType = deposit,//预佣金比例
                            useQuality = true,
                            source = 1,
                            sellerBiddingNo = sellerBiddingNo,
                            supportGuideActivity = true, //是否支持返回引导活动
                        )
                        // The fee query and the deposit query are sent together, and each callback
                        // writes only its own LiveData.
                        SellerBidFacade.queryBidFeeDetailV2(
                            model,
                            ResultCallback { result, error ->
                                if (!result || price != priceLiveData.value) {
                                    return@ResultCallback
                                }
                                // The second callback argument, named error, carries the fee
                                // result here; income is per unit and falls back to 0.
                                val income = error!!.incomeInfo?.expenseIncomeSingle ?: 0L
                                incomeLiveData.value = income
                                poundageDetailLiveData.value = error.feeDetailList?.toMutableList()
                                //回调到批量竞价VM
                                priceCallback?.invoke(Pair(income, count))
                            }
                        )
                        // An empty bidding number is sent as null, and a missing bidding type is
                        // sent as 0.
                        SellerBidFacade.queryDepositDetailV2(
                            sellerBidNo = sellerBiddingNo?.takeIf { it.isNotEmpty() }, //竞价单号
                            bidType = viewModelProvider?.invoke()?.getBiddingType()
                                ?: 0, //竞价方式
                            price, //竞价单价
                            count,//竞价数量
                            afterSaleType = depositLiveData.value,//预佣金比例
                            saleType = skuModel.bidSellerBasicDTO?.saleType,//验货模式
                            skuId = getSkuId(),
                            spuId = getSpuId(),
                            callback = ResultCallback { result, error ->
                                if (result) {
                                    // Stores a copy of the deposit result, stamped with the price
                                    // and count captured when the request was built.
                                    marginDetailLiveData.value =
                                        error?.copy()?.apply {
                                            this.price = price
                                            this.count = count
                                        }
                                } else {
                                    marginDetailLiveData.value = null
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Guide helper with a 200 delay; the combine4 in the init block below emits to it. It has two
     * request paths, chosen by newGuideDisplayFlag.
     */
    internal val guideDebounceHelper = lazy {
        viewModelProvider?.invoke()?.viewModelScope?.let {
            DebounceHelper<Boolean>(it, 200) {
                if (it) {
                    // With the flag on, activity data comes from the page's URI arguments, and the
                    // request is skipped entirely once isGuideShown is true. With the flag off,
                    // activity data comes from skuModel.activityInfo.
                    if (skuModel.bidSellerBasicDTO?.newGuideDisplayFlag == true) {
                        if (!isGuideShown) {
                            val splashId = viewModelProvider?.invoke()
                                ?.loadArgFromUri<String>("activityId")
                            val navigateToSkuId =
                                viewModelProvider?.invoke()?.loadArgFromUri<ArrayList<String>>(
                                    "benefitSkuIdList"
                                ) ?: arrayListOf()
                            // benefitType is sent only when this SKU's id, as a string, appears in
                            // benefitSkuIdList; for example, id 123 with list ["123"] sends it.
                            val redirectType =
                                if (navigateToSkuId.contains(getSkuId().toString())) {
                                    viewModelProvider?.invoke()
                                        ?.loadArgFromUri<Int>("benefitType")
                                } else {
                                    null
                                }
                            var adviceTypes: List<String>? = null
                            var subAdviceTypes: List<String>? = null
                            // If the second split fails, adviceTypes may already be set while
                            // subAdviceTypes stays null; the throwable goes to the thread pool's
                            // exception callback.
                            try {
                                adviceTypes = viewModelProvider
                                    ?.invoke()
                                    ?.loadArgFromUri<String>("adviceTypes")
                                    ?.split(",")
                                subAdviceTypes = viewModelProvider
                                    ?.invoke()
                                    ?.loadArgFromUri<String>("subAdviceTypes")
                                    ?.split(",")
                            } catch (e: Throwable) {
                                ThreadPoolManager.exceptionCallback?.invoke(e)//交给线程池异常回调处理
                            }
                            val jumpParameterInfo = BidJumpParametersModel(
                                viewModelProvider?.invoke()?.getGuidePrice(),
                                adviceTypes,
                                subAdviceTypes
                            )
                            // The price is captured here so the callback can compare it with the
                            // current price when the response arrives.
                            val price = priceLiveData.value
                            SellerBidFacade.bidConfirmGuide(
                                skuId = getSkuId(),
                                price = price?.takeIf { it > 0 },//竞价金额，不修改竞价金额时可以不填
                                bidType = viewModelProvider?.invoke()?.getBiddingType(),
                                bidNo = viewModelProvider?.invoke()?.sellerBiddingNo,
                                bidGuideStrategy = if ((viewModelProvider?.invoke()?.loadArgFromUri<Long>(
                                        "bidGuideStrategy"
                                    ) ?: 0L) != -1L
                                ) {
                                    viewModelProvider?.invoke()?.loadArgFromUri<Long>(
                                        "bidGuideStrategy"
                                    )
                                } else {
                                    initialGuide?.bidGuideStrategy
                                },//引导策略
                                addBidNoPriceStrategyInfo = guideModel?.let {
                                    // The strategy comes from guideModel again, not from the
                                    // captured it.
                                    BidStrategyModel(
                                        it.guidePrice,
                                        guideModel?.bidGuideStrategy
                                    )
                                },//当前的引导策略及引导价
                                quantity = getBidCount(),//竞价数量
                                activityType = viewModelProvider?.invoke()
                                    ?.loadArgFromUri<String>(
                                        "activityType"
                                    ),//活动类型
                                activityId = splashId,//活动id
                                activitySource = viewModelProvider?.invoke()
                                    ?.activitySource?.takeIf { it > 0 }, //活动来源
                                isEnableGuideActivity = true,
                                needActivityInfo = true,
                                jumpParameters = jumpParameterInfo,
                                benefitType = redirectType,
                                callback = ResultCallback { result, data ->
                                    //价格未变化时才更新引导信息
                                    if (result && data != null && price == priceLiveData.value) {
                                        guideModel = data
                                        guideLiveData.value = data
                                    }
                                })
                        }
                    } else {
                        // Same request as the flag-on path, but activity type and id come from the
                        // SKU model.
                        val price = priceLiveData.value
                        SellerBidFacade.bidConfirmGuide(
                            skuId = getSkuId(),
                            price = price?.takeIf { it > 0 },//竞价金额，不修改竞价金额时可以不填
                            bidType = viewModelProvider?.invoke()?.getBiddingType(),
                            bidNo = viewModelProvider?.invoke()?.sellerBiddingNo,
                            bidGuideStrategy = if ((viewModelProvider?.invoke()?.loadArgFromUri<Long>(
                                    "bidGuideStrategy"
                                ) ?: 0L) != -1L
                            ) {
                                viewModelProvider?.invoke()?.loadArgFromUri<Long>(
                                    "bidGuideStrategy"
                                )
                            } else {
                                initialGuide?.bidGuideStrategy
                            },//引导策略
                            addBidNoPriceStrategyInfo = guideModel?.let {
                                BidStrategyModel(
                                    it.guidePrice,
                                    guideModel?.bidGuideStrategy
                                )
                            },//当前的引导策略及引导价
                            quantity = getBidCount(),//竞价数量
                            activityType = skuModel.activityInfo?.activityType,//活动类型
                            activityId = skuModel.activityInfo?.activityId,//活动id
                            activitySource = viewModelProvider?.invoke()
                                ?.activitySource?.takeIf { it > 0 }
                                ?: skuModel.activityInfo?.activitySource,//活动来源
                            isEnableGuideActivity = true,
                            needActivityInfo = true,
                            callback = ResultCallback { result, data ->
                                //价格未变化时才更新引导信息
                                if (result && data != null && price == priceLiveData.value) {
                                    guideModel = data
                                    guideLiveData.value = data
                                }
                            })
                    }
                }
            }
        }
    }

    /**
     * The combine4 lambda ignores its four values and only emits to the guide helper.
     */
    init {
        combine4(skuLiveData, guideTriggerLiveData, countLiveData, guidePriceLiveData) { _, _, _, _ ->
            guideDebounceHelper.value?.emit()
        }
    }

    //引导是否已展示
    var isGuideShown = false

    @JvmField val guideLiveData = MutableLiveData<SellerBidGuideModel>()

    var priceChecked: Boolean? = null
    /** 签收退货后继续售卖 (the page's return-keep-sell switch), sent as signedReturnKeepSell. */
    var agreeGuaranteeOption: Boolean? = null

    var feeChecked: Boolean? = null

    /**
     * Helper with a 300 delay. It runs only when an after-sale limit price is set, and otherwise
     * leaves the status untouched. With limit 5000: price 0 gives 3, 4000 gives 2, 6000 gives 1.
     */
    internal val afterSaleLimitPriceDebounceHelper = lazy {
        viewModelProvider?.invoke()?.viewModelScope?.let {
            DebounceHelper<Boolean>(it, 300) {
                //根据售后限价更新售后状态
                if (getAfterSaleLimitPrice() > 0) {
                    val limitPrice = getLimitPrice()
                    if (limitPrice == 0L) {
                        afterSaleStatusLiveData.value = 3
                    } else {
                        afterSaleStatusLiveData.value =
                            if (limitPrice <= getAfterSaleLimitPrice()) 2 else 1
                    }
                }
            }
        }
    }

    /**
     * map1 over the price only emits to the after-sale helper; its result is not kept.
     */
    init {
        map1(priceLiveData) {
            afterSaleLimitPriceDebounceHelper.value?.emit()
        }
    }

    /**
     * The combine3 lambda ignores count, price and deposit; the helper reads them itself when it
     * runs.
     */
    init {
        combine3(
            countLiveData,
            priceLiveData,
            depositLiveData
        ) { count, price, deposit ->
            priceDebounceHelper.value?.emit()
        }
    }

    //region 交易履约私有逻辑 -------------------------------------------------------
    val afterSaleStatusLiveData = MutableLiveData<Int>()
    /**
     * Written by the deposit query; it becomes null on a zero price or a failed query.
     */
    val marginDetailLiveData = MutableLiveData<SpotBidMarginDetailModel>()

    //endregion 交易履约私有逻辑 -------------------------------------------------------

    //region 竞价手续费相关 Start -------------------------------------------

    val poundageDetailLiveData = MutableLiveData<List<PoundageExpenseShowDetailDtoModel>>()
    /**
     * Per-unit income from the fee query; combined with the count below before it is passed to the
     * parent.
     */
    @JvmField val incomeLiveData = MutableLiveData<Long>()

    init {
        // Passes (income × count, count) to the parent; for example, income 900 and count 3 give
        // (2700, 3). A null count multiplies by 1 but is reported as 0.
        combine2(incomeLiveData, countLiveData) { income, count ->
            incomeCallback?.invoke(Pair((income ?: 0L) * (count ?: 1), count ?: 0))
        }
    }

    // endregion 竞价手续费相关 End -------------------------------------------

    // region 方法 Start -----------------------------------------------------

    fun isActivityEnabled(): Boolean {
        // Checks the SKU's own activity info: true when it exists and either its source is 2 or
        // isSpecialActivity is set.
        return skuModel.activityInfo != null
                && (skuModel.activityInfo?.activitySource == 2
                || isSpecialActivity)
    }

    fun isActivityActive(): Boolean {
        // Same test as isActivityEnabled, but on getActivityInfo, which uses the cache or the
        // guide response.
        val activityInfo = getActivityInfo()
        return activityInfo != null
                && (activityInfo.activitySource == 2
                || isSpecialActivity)
    }

    fun getAfterSaleLimitPrice(): Long {
        // Returns 0 when any step of the path is null; 0 disables the after-sale status update.
        return skuModel.afterSaleDTO?.productAfterSales?.afterSaleLimitPriceV2 ?: 0L
    }

    fun getPriceScale(): Int {
        // supportDime is checked first, so 1 is returned even when supportDecimal is also true.
        return if (skuModel.bidSellerBasicDTO?.supportDime == true) {
            1
        } else if (skuModel.bidSellerBasicDTO?.supportDecimal == true) {
            2
        } else {
            0
        }
    }

    fun getActivityInfo(): BidActivityInfoModel? {
        // The cache takes priority; otherwise the activity info nested in the latest guide
        // response is returned, which may be null.
        if (activityInfoCache != null) {
            return activityInfoCache
        }
        return guideLiveData.value?.newGuideInfo?.adviceGuide?.activityInfo
    }

    fun getLimitPrice(): Long {
        // Current unit price, used as the after-sale comparison value; 0 when unset.
        return priceLiveData.value ?: 0
    }

    fun getBidCount(): Int {
        // Defaults to 1 so an unset count still sends a quantity to the guide request.
        return countLiveData.value ?: 1
    }

    fun getSkuId(): Long {
        // Returns 0 when any step of the SKU path is null; this value is sent to all three queries
        // and used for the benefit list match.
        return skuModel.spuBasicDTO?.skuPriceDto?.skuDto?.skuId ?: 0L
    }

    fun getSpuId(): Long {
        // Same path as getSkuId; 0 when missing, and sent only with the deposit query.
        return skuModel.spuBasicDTO?.skuPriceDto?.skuDto?.spuId ?: 0L
    }
}
