/*
 * Backs the seller bid page: it loads the page model, holds the seller's inputs, and turns input
 * changes into fee, deposit, guide and after-sale limit requests. fetchData sends the launch
 * arguments from bidParams, and the pageResult observer publishes the loaded model together with
 * its after-sale choice and detainment text. The init blocks at the end tie priceLiveData,
 * quantityLiveData, afterSaleChoiceLiveData and the other sources to three debounce helpers. Each
 * helper is lazy, so it is only built on its first emit, and it runs its request block after its
 * delay. Fee responses are checked against the current inputs before they are written back.
 * One-shot signals for the views and callbacks go out through the BusLiveData fields.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm

import com.torveria.duapp.modules.du_mall_common.noback.model.AutoFollowPriceInfo
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.search.BiddingSearchArgs
import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.BusLiveData
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.depositv2.module.mfs_retrieve.CallbackObserver
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.ResultState
import com.torveria.duapp.modules.du_mall_common.api.getData
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.seller.SavedAutoFollowPrice
import com.torveria.duapp.modules.du_mall_common.noback.model.BidActivityInfoModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.PreSellDetailForTransfer
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.VerificationCodeInfo
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.VirtualPreSellDetail
import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo
import com.torveria.duapp.modules.du_mall_common.noback.model.MatchBuyerExpectInfoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.BidEstimateFeeModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import com.torveria.duapp.modules.du_mall_common.utils.FixMediatorLiveData
import com.torveria.duapp.modules.du_mall_common.utils.map1
import com.torveria.duapp.modules.du_mall_common.utils.combine4
import com.torveria.duapp.modules.du_mall_common.utils.combine3
import com.torveria.duapp.modules.du_mall_common.utils.combine2
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.widget.searchV2.DebounceHelper
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchABTestOfAppDTO as ABTestOfAppDTO
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidJumpParametersModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidStrategyModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerConfirmBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerQueryFeeRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.InputPriceStatue
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.SpotBidMarginDetailModel
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager
import api.model.SimpleErrorMsg

/**
 * The stateHandle is only read to build bidParams. The loaded page model is published through
 * bidModelLiveData, and the generic parameter of BaseViewModel is SellerBidModel.
 */
class SellerBidVMV3(
    application: Application,
    stateHandle: SavedStateHandle
) : BaseViewModel<SellerBidModel>(application) {

    /**
     * Holds the launch arguments read from the saved state. fetchData and every debounced request
     * read the sku, bidding type, bidding numbers and activity fields from here, not from the
     * loaded model, except where a branch says otherwise.
     */
    @JvmField val bidParams: BiddingSearchArgs = BiddingSearchArgs(stateHandle)

    /** The renew check (BidRenewChecker) runs only for an existing bid, one the page got a number for. */
    fun needCheckRenew(): Boolean = !bidParams.sellerBiddingNo.isNullOrEmpty()
    /**
     * The private source and bidModelLiveData are the same object, so a write through either name
     * reaches the same observers. That includes matchMaxNum and the guide combine in the last
     * init.
     */
    private val bidModelSource = MutableLiveData<SellerBidModel>()
    val bidModelLiveData: MutableLiveData<SellerBidModel> = bidModelSource //出价页数据

    val refreshListSource: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the entered price. The price getter reads it as 0 when unset. Each change feeds both
     * the after-sale limit debounce and the fee debounce.
     */
    val priceLiveData = MutableLiveData<Long>()
    //引导价格等写入输入框的价格, the price input shows it; with the model, the price check and the quantity it asks for the guide
    val fillPriceLiveData = MutableLiveData<Long>()
    /**
     * Holds the chosen count. Every request built here reads it with a default of 1, and the fee
     * stale check uses the same default.
     */
    val quantityLiveData = MutableLiveData<Int>()
    val messageLiveData = MutableLiveData<String>()
    /**
     * Set from the loaded model's choiceValue and may be null. It is one of the three fee
     * triggers, and its captured value is compared on each fee response.
     */
    val afterSaleChoiceLiveData = MutableLiveData<Int?>()
    /**
     * This field and the two expense values below are written only by a fee response that passes
     * the stale checks. The two expense values are also zeroed when the price is 0.
     */
    val feeDetailListLiveData = MutableLiveData<MutableList<PoundageExpenseShowDetailDtoModel>>()
    val expenseSingleLiveData = MutableLiveData<Long>()
    val expenseTotalLiveData = MutableLiveData<Long>()
    /**
     * Takes the fee response's matchBuyerExpectInfo, which may be null when the response has none.
     */
    val matchBuyerExpectLiveData = MutableLiveData<MatchBuyerExpectInfoModel?>()
    val countLiveData = MutableLiveData<Int>()
    val typeLiveData = MutableLiveData<Int>()
    val tagsLiveData = MutableLiveData<List<String>?>()
    /**
     * These buses carry one-shot signals to the page and callbacks. Nothing in this class posts to
     * them, so their payloads are whatever the posting side sends.
     */
    val showDialogEvent = BusLiveData<Any>()
    val toastEvent = BusLiveData<Any>()
    val jumpEvent = BusLiveData<Any>()
    val refreshEvent = BusLiveData<Any>()
    val finishEvent = BusLiveData<Any>()
    val errorEvent = BusLiveData<Any>()
    val confirmEvent = BusLiveData<Any>()

    /**
     * When bidParams.bidGuideStrategy holds the sentinel -1, both guide branches send this guide's
     * bidGuideStrategy instead. If this is null too, no strategy is sent.
     */
    @JvmField var previousGuide: SellerBidGuideModel? = null

    val guideLiveData = MutableLiveData<SellerBidGuideModel>()

    //立即变现场景下的指导出价
    val matchGuideLiveData = MutableLiveData<SellerBidGuideModel>()
    /**
     * When set, its guidePrice and bidGuideStrategy travel as addBidNoPriceStrategyInfo in either
     * guide branch. When null, nothing is sent in that slot.
     */
    @JvmField var guideModel: SellerBidGuideModel? = null
    // 新手引导: NewUserGuideChecker posts it, BidViewManagerCallBackV3 shows the guide
    val guideEvent = BusLiveData<Any>()
    val dismissEvent = BusLiveData<Any>()
    val submitEvent = BusLiveData<Any>()
    //出价按钮点击: BidSubmitCallBackV3 runs the submit checks on it
    val submitClickEvent = BusLiveData<Any>()
    // Batch match-want-buy submits go to MatchBidSubmitCallBackV3.
    val matchSubmitEvent = BusLiveData<Any>()
    val navigateEvent = BusLiveData<Any>()
    var savedAutoFollowPrice: SavedAutoFollowPrice? = null
    var autoFollowEnabled = false
    var activityInfo: BidActivityInfoModel? = null
    val priceErrorEvent = BusLiveData<Any>()
    val stateEvent = BusLiveData<Any>()
    val feeDetailEvent = BusLiveData<BidEstimateFeeModel>()
    var priceChecked: Boolean? = null
    var dimeSupported: Boolean? = null
    var isGuideSubmitted = false

    // The bid page's choices that the submit request carries (BidSubmitCallBackV3.submit).
    val deliveryTime = MutableLiveData<Int>()
    val standardCabList = MutableLiveData<List<Int>>()
    val confirmIdle = MutableLiveData<Boolean>()
    val randomClose = MutableLiveData<Boolean>()
    var resaleReturnPoint: Boolean? = null
    var returnPoint: Boolean? = null
    val virtualPreSellPrice = MutableLiveData<Long>()
    // Written by the write-off, virtual pre-sell and transfer pre-sell views when the seller picks.
    val selectedVerificationCode = MutableLiveData<VerificationCodeInfo?>()
    val selectedVirtualPreSellDetail = MutableLiveData<VirtualPreSellDetail?>()
    val selectedPreSellDetail = MutableLiveData<PreSellDetailForTransfer?>()
    val selectedPreSellTime = MutableLiveData<Long?>()
    // The new guide's activity that the seller joined (BidPriceGuideViewV4), and whether the
    // guide's higher tiers are shown.
    var isJoinActivity = false
    var joinActivityInfo: BidActivityInfoModel? = null
    var selectedAdviceType: Boolean? = null
    // Set once the seller confirms the flow activity dialog (FlowActivityChecker/NewChecker).
    var hasConfirmed = false
    var activityConfirmed = false
    // The after-sale keep-sell and warehouse auto-bid switches.
    var keepSellAgreed: Boolean? = null
    var agreeTransferWhInvAutoBid: Boolean? = null
    var agreeNormalTransferWhInvAutoBid: Boolean? = null

    /**
     * Starts at OVER_MIN until something else writes it.
     */
    @JvmField var inputPriceStatus: InputPriceStatue = InputPriceStatue.OVER_MIN
    /**
     * While true, the new-guide branch returns without sending a request. The older branch does
     * not check this flag.
     */
    var isGuideSubmitting = false
    /**
     * Only its changes matter here: any write re-runs the guide combine in the last init.
     */
    val priceValidLiveData = MutableLiveData<Boolean>()
    /** A false value makes the quantity and aging inputs drop their focus. */
    val inputFocusEnabled = MutableLiveData<Boolean>()
    /**
     * A count pushed into the quantity pickers from outside (the match dialog's count). The
     * pickers report the chosen count through quantityLiveData, so the two never feed each other.
     */
    val fillNumLiveData = MutableLiveData<Int>()
    /** Page values the guide view keeps: the advice price it showed last, and the route and referrer it reports. */
    val pageParams = BidPageParams()
    /** The auto-follow price info after the setting page returns; the auto-follow row shows it. */
    val autoFollowPriceInfoLiveData = MutableLiveData<AutoFollowPriceInfo?>()
    /** The low price the seller submitted on the ask-low-price page (0: switched off); the set-low-price bar shows it. */
    val lowPriceLiveData = MutableLiveData<Long?>()
    /** The service types of the protocol blocks the seller has agreed to (service1, then service2). */
    val agreedServiceTypes = MutableLiveData<List<String>>()
    /** The submit button's text once the seller joins the page's activity ("参与活动"). */
    val activityJoinText = MutableLiveData<String>()
    /** The pre-buyer aging days typed in; PreBuyerAgingChecker checks them against the bounds. */
    @JvmField val preBuyerAging = MutableLiveData<Int>()
    /** The input that last gained focus: 1 the price (single and match inputs), 3 the buyer aging. */
    @JvmField val inputFocusType = MutableLiveData<Int>()
    /** Set once the guide's more-benefit dialog has been shown. */
    @JvmField var moreBenefitShown: Boolean? = null
    /** Set once the detainment entry has been opened from the after-sale card. */
    var detainmentClicked = false
    /** Set once the margin deduction rule dialog has been confirmed; the check then passes. */
    var marginRuleConfirmed = false
    /** True while the page's bid model loads; the page shows its loading view meanwhile. */
    val loadingFlagLiveData: LiveData<Boolean> = loadStatus.map1 { it == ResultState.Loading.INSTANCE }

    val pageEvent = BusLiveData<Any>()

    val depositRefreshEvent = BusLiveData<Any>()
    val marginRefreshEvent = BusLiveData<Any>()
    val limitRefreshEvent = BusLiveData<Any>()
    val marginVisibleLiveData = MutableLiveData<Boolean>()
    var pendingLoad = false
    var cachedFlag: Boolean? = null

    /**
     * Zeroed when the price is 0. The first init multiplies it by the quantity.
     */
    val totalMarginLiveData = MutableLiveData<Long>()

    /**
     * Worked example: a margin of 500 with quantity 3 gives 1500. If either side is null, the
     * result is 0 rather than null.
     */
    init {
        //按数量计算保证金合计
        combine2(
            totalMarginLiveData,
            quantityLiveData
        ) { margin: Long?, quantity: Int? ->
            if (margin != null && quantity != null) margin * quantity else 0L
        }
    }

    /**
     * Set to null when the price drops to 0. Otherwise a new deposit query is sent with a
     * SpotBidMarginCallback bound to this view model.
     */
    val spotMarginDetailLiveData = MutableLiveData<SpotBidMarginDetailModel>()
    /**
     * Nothing in this class reads or writes this flag.
     */
    var isFirstLoad = false

    //可选择的最大数量
    val matchMaxNum: FixMediatorLiveData<Int> = combine2(
        bidModelLiveData,
        feeDetailEvent
    ) { sellerBid: SellerBidModel?, feeModel: BidEstimateFeeModel? ->
        val matchingBuyer = sellerBid?.buyerBasicDTO?.matchingBuyer
        // A null anywhere on the fee chain gives 0, which falls through to the modification check.
        val backMax =
            feeModel?.matchBuyerExpectInfo?.dickerInfo?.selectionInfo?.selectionMax ?: 0
        when{
            backMax>0->backMax
            isBuyerModified().not()->1
            else -> {
                val matchingQuantity = matchingBuyer?.matchingQuantityInfo?.quantity ?: 0
                val buyQuantity = feeModel?.matchBuyerExpectInfo?.buyerQuantity ?: 0
               when{
                   buyQuantity<=0->1
                   matchingQuantity<=0-> buyQuantity
                   else -> minOf(matchingQuantity,buyQuantity)//两个数量取较小值
               }
            }
        }
    }

    /**
     * True only when modificationFlag is exactly true. A missing model, buyer or flag reads as
     * false, so the instant-cash fee request then sends personalFlag false.
     */
    fun isBuyerModified() = bidModelLiveData.value?.buyerBasicDTO?.matchingBuyer?.modificationFlag==true
    val afterSaleLimitStateLiveData = MutableLiveData<Int>()
    /**
     * Reads 0 when the model or its after-sale data is missing. A limit of 0 makes the limit
     * debounce leave afterSaleLimitStateLiveData unchanged.
     */
    val afterSaleLimitPrice: Long
        get() = bidModelLiveData.value?.afterSaleDTO?.productAfterSales?.afterSaleLimitPriceV2 ?: 0
    val detainmentLiveData = MutableLiveData<DetainmentTextInfo?>()

    init {
        // Null or failed results publish nothing, because getData() yields null and the let block
        // is skipped. On success, the model is published before the after-sale choice. Both writes
        // wake the combines in the last init, so a load sets off both a guide request and a fee
        // request.
        pageResult.observeForever(CallbackObserver(1) { result ->
            (result as ApiResult<SellerBidModel>?).getData()?.let { sellerConfirmModel ->
                sellerConfirmModel.apply {
                    // Copies the current autoTypeDesc into initAutoTypeDesc before the model goes
                    // out, so later edits can be compared with the value at load. A null
                    // description is stored as an empty string.
                    autoFollowPriceInfo?.apply {
                        initAutoTypeDesc = autoFollowPriceInfo?.autoTypeDesc.orEmpty()
                    }
                }
                bidModelSource.value = sellerConfirmModel
                afterSaleChoiceLiveData.value =
                    sellerConfirmModel.afterSaleDTO?.productAfterSales?.choiceValue
                detainmentLiveData.value = sellerConfirmModel.detainmentTextInfo
            }
        })
    }

    /**
     * Gives the number of decimal places the price allows. supportDime is checked first, so a
     * model with both flags true yields 1, not 2. A missing model or seller data yields 0.
     */
    val priceScale: Int
        get() = bidModelLiveData.value?.run {
            when {
                bidSellerBasicDTO?.supportDime == true -> {
                    1
                }
                bidSellerBasicDTO?.supportDecimal == true -> {
                    2
                }
                else -> 0
            }
        } ?: 0

    /**
     * Gives 0 when no price has been entered, so the limit debounce and the fee stale check treat
     * an empty input as 0.
     */
    val price: Long
        get() = priceLiveData.value ?: 0L

    /** The pre-sell bar's figure is shown active while it is positive: the entered price, as the normal bar's income branch checks. */
    fun remainingAmount(): Long = price

    /**
     * The model's getTitle result is preferred. The type mapping only applies when the model or
     * its title is null. For example, type 5 with no model gives 入仓出售, and type 3 gives 出售.
     */
    val bidTitle: String
        get() = bidModelLiveData.value?.getTitle(bidParams.biddingType) ?: when (bidParams.biddingType) {
            1 -> {
                "预售出售"
            }
            2 -> {
                "立即变现"
            }
            5 -> {
                "入仓出售"
            }
            else -> {
                "出售"
            }
        }

    /**
     * Builds the confirm request entirely from bidParams, with a fixed ABTestOfAppDTO("1") and
     * fromAPM set. The response goes to a BaseViewModel.PageLoadCallback bound to this view model.
     */
    fun fetchData(force: Boolean) {
        val requestModel = SellerConfirmBidModel(
            skuId = bidParams.skuId,
            sellerBiddingTypeId = bidParams.biddingType,
            price = bidParams.price,
            sellerBiddingNo = bidParams.sellerBiddingNo,
            buyerBiddingNo = bidParams.buyerBiddingNo,
            relationBidNo = bidParams.relationBidNo,
            saleType = bidParams.saleType,
            tabId = bidParams.tabId,
            stockNo = bidParams.stockNo,
            billNo = bidParams.billNo,
            activityType = bidParams.activityType,
            activityId = bidParams.activityId,
            abTestOfAppDTO = ABTestOfAppDTO("1"),
            fromAPM = true
        )
        SellerBidFacade.confirmNewBid(
            requestModel,
            BaseViewModel.PageLoadCallback(this, true)
        )
    }

    /**
     * A 200 ms debounce whose block only acts when the emitted value is true. It either clears the
     * fee state or sends a fee query, plus a deposit query.
     */
    private val priceDebounceHelper = lazy {
        DebounceHelper<Boolean>(
            scope = viewModelScope,
            delayMills = 200
        ) {
            if (it) {
                // Elvis binds tighter than ==, so a null price and a price of 0 both take the
                // clearing branch. No request is sent for them.
                if(priceLiveData.value?:0L==0L){
                    //价格为0时清空费用数据
                    expenseSingleLiveData.value = 0
                    expenseTotalLiveData.value = 0
                    totalMarginLiveData.value = 0
                    spotMarginDetailLiveData.value = null
                }else{
                    val requestModel: SellerQueryFeeRequestModel
                    // These three captured values are what the success callback compares against.
                    // The after-sale choice is kept as nullable here, while the request sends it
                    // as 0 when null.
                    val inputPrice = priceLiveData.value ?: 0
                    val saleNum = quantityLiveData.value ?: 1
                    val afterSaleChoice = afterSaleChoiceLiveData.value
                    // Only the instant-cash request carries saleType, personalFlag and
                    // relationBidNo. The other branch leaves them out.
                    if (isInstantCash()) {
                        val skuId = bidParams.skuId
                        requestModel = SellerQueryFeeRequestModel(
                            skuId,
                            inputPrice,
                            bidParams.biddingType,
                            saleNum,
                            afterSaleChoiceLiveData.value ?: 0,
                            saleType = bidParams.saleType,
                            personalFlag = isBuyerModified(),
                            relationBidNo = bidParams.relationBidNo,
                            type = 1,
                            sellerBiddingNo = bidParams.sellerBiddingNo,
                            fromAPM = true,
                        )
                    } else {
                        val skuId = bidParams.skuId
                        requestModel = SellerQueryFeeRequestModel(
                            skuId,
                            inputPrice,
                            bidParams.biddingType,
                            saleNum,
                            afterSaleChoiceLiveData.value ?: 0,
                            type = 1,
                            sellerBiddingNo = bidParams.sellerBiddingNo,
                            fromAPM = true,
                        )
                    }
                    SellerBidFacade.queryBidFeeDetailV2(
                        requestModel,
                        object : ToastErrorCallback<BidEstimateFeeModel>() {
                            override fun onSuccess(result: BidEstimateFeeModel?) {
                                super.onSuccess(result)
                                // The checks compare the values captured when the request was
                                // built with the current ones. An older response that arrives
                                // after a newer one was sent is dropped, so it cannot overwrite
                                // fee data for a price, quantity or after-sale choice the user has since changed.
                                if (inputPrice != price) {
                                    //请求回来的时候价格已经变了
                                    return
                                }
                                // Both sides default a null quantity to 1, so a quantity that
                                // stays unset does not count as a change.
                                if (saleNum != quantityLiveData.value ?: 1) {
                                    //请求回来的时候数量已经变了
                                    return
                                }
                                if (afterSaleChoice != afterSaleChoiceLiveData.value) {
                                    return
                                }
                                // The fee event is published first. matchMaxNum is computed from
                                // it together with the bid model.
                                feeDetailEvent.value = result
                                feeDetailListLiveData.value = result?.feeDetailList?.toMutableList()
                                expenseSingleLiveData.value =
                                    result?.incomeInfo?.expenseIncomeSingle ?: 0
                                expenseTotalLiveData.value = result?.incomeInfo?.expenseIncomeTotal
                                    ?: 0
                                matchBuyerExpectLiveData.value = result?.matchBuyerExpectInfo
                                // The guide combine skips instant cash, so for bidding type 2 the
                                // match guide comes only from the fee response.
                                if (isInstantCash()) {
                                    matchGuideLiveData.value =
                                        result?.matchBuyerExpectInfo?.matchBuyerGuideDTO
                                }
                            }

                            override fun onBzError(bzError: SimpleErrorMsg<BidEstimateFeeModel>?) {
                                super.onBzError(bzError)
                                // One business code gets a dialog whose only button finishes the
                                // top activity. Every other code is shown as a toast. Both cases
                                // are then logged with the request model as JSON and the error
                                // code and message.
                                if (bzError?.code == 25001000) {
                                    MallDialogFactory.createDialogWithTag(
                                        ActivityUtils.getTopActivity(),
                                        MallDialogBasicModel(
                                            title = "库存不足",
                                            content = bzError.msg ?: "",
                                            positiveContent = "我知道了",
                                            positiveCallback = { _, _ ->
                                                ActivityUtils.getTopActivity().finish()
                                            })
                                    )
                                } else {
                                    ToastUtils.showToast(bzError?.msg)
                                }
                                BM.mall().logMap(
                                    "new_seller_bid_fee_detail_error", mapOf(
                                        "from" to bidParams.from.toString(),
                                        "biddingType" to bidParams.biddingType.toString(),
                                        "modelJson" to GsonHelper.toJson(requestModel),
                                        "errorCode" to bzError?.code.toSafeString(),
                                        "errorMsg" to bzError?.msg.toSafeString(),
                                        "bidV2" to "1"
                                    )
                                )
                            }
                        })
                    // Bidding type 5 skips the deposit query. Otherwise the query reads the live
                    // price and quantity, with defaults 0 and 1, and passes the same values to
                    // SpotBidMarginCallback.
                    if (bidParams.biddingType != 5) {
                        SellerBidFacade.queryDepositDetailV2(
                            skuId = bidParams.skuId,
                            spuId = spuId,
                            targetPrice = priceLiveData.value ?: 0L,
                            targetQuantity = quantityLiveData.value ?: 1,
                            bidType = bidParams.biddingType,
                            afterSaleType = afterSaleChoiceLiveData.value,
                            saleType = bidModelLiveData.value?.bidSellerBasicDTO?.saleType,
                            sellerBidNo = bidParams.sellerBiddingNo,
                            callback = SpotBidMarginCallback(
                                priceLiveData.value ?: 0L,
                                this@SellerBidVMV3,
                                quantityLiveData.value ?: 1
                            )
                        )
                    }

                }
            }
        }
    }

    /**
     * This helper also uses a 200 ms window, so quick changes to model, validity, quantity or
     * filled price send one guide request.
     */
    private val guideDebounceHelper = lazy {
        // Like the fee helper, it acts only on a true emit. The new-guide flag on the loaded model
        // picks between the two request shapes below.
        DebounceHelper<Boolean>(
            scope = viewModelScope,
            delayMills = 200
        ) {
            if (it) {
                // A missing model reads as false and takes the older branch.
                val supportNewGuide = bidModelLiveData.value?.bidSellerBasicDTO?.newGuideDisplayFlag == true
                if (supportNewGuide) {
                    if (isGuideSubmitting) {
                        return@DebounceHelper
                    }
                    val activityId = bidParams.activityId
                    val skuId = bidParams.skuId
                    // The benefit type is sent only when the sku id, as a string, is in
                    // benefitSkuIdList. For example, skuId 123 with the list ["123"] sends
                    // benefitType, while a null list sends null.
                    val benefitId = if (bidParams.benefitSkuIdList?.contains(skuId.toString()) == true) {
                        bidParams.benefitType
                    } else {
                        null
                    }
                    // adviceTypes is assigned inside the try. If the second split throws,
                    // adviceTypes keeps what it got, subAdviceTypes becomes null, and the
                    // exception is handed to the thread pool's callback when one is set.
                    var adviceTypes: List<String>? = null
                    //解析失败时交给线程池的异常回调上报
                    val subAdviceTypes: List<String>? = try {
                        adviceTypes = bidParams.adviceTypes?.split(",")
                        bidParams.subAdviceTypes?.split(",")
                    } catch (e: Throwable) {
                        ThreadPoolManager.exceptionCallback?.invoke(e)
                        null
                    }
                    val jsonParameters = BidJumpParametersModel(
                        preToken = bidParams.guidePrice,
                        adviceTypes = adviceTypes,
                        subAdviceTypes = subAdviceTypes
                    )
                    // A price of 0 or below is sent as null, so the guide is asked for without a
                    // price.
                    val price = priceLiveData.value?.takeIf {
                        it > 0
                    }
                    // -1 marks a missing strategy in the launch arguments. For example, -1 with a
                    // previous guide strategy of 2 sends 2, and 7 sends 7.
                    val benchMarkPrice = bidParams.bidGuideStrategy.takeIf {
                        it != -1L
                    } ?: previousGuide?.bidGuideStrategy
                    val model = guideModel?.let {
                        BidStrategyModel(it.guidePrice, guideModel?.bidGuideStrategy)
                    }
                    val saleNum = quantityLiveData.value ?: 1
                    val activitySource = bidParams.activitySource
                    SellerBidFacade.bidConfirmGuide(
                        skuId = skuId,
                        price = price,
                        bidType = bidParams.biddingType,
                        bidNo = bidParams.sellerBiddingNo,
                        bidGuideStrategy = benchMarkPrice,
                        addBidNoPriceStrategyInfo = model,
                        quantity = saleNum,
                        activityType = bidParams.activityType,
                        activityId = activityId,
                        activitySource = activitySource.takeIf {
                            (it ?: 0) > 0
                        },
                        callback = NewSellerBidGuideCallback(priceLiveData.value, this@SellerBidVMV3),
                        isHighlight = true,
                        jumpParameters = jsonParameters,
                        benefitType = benefitId
                    )
                } else {
                    // The older branch takes its activity type and id from the loaded model's
                    // activityInfo instead of bidParams. (it ?: 0) > 0 turns a null or 0 price
                    // into null.
                    val price = priceLiveData.value.takeIf {
                        it ?: 0 > 0
                    }
                    val benchMarkPrice = bidParams.bidGuideStrategy.takeIf {
                        it != -1L
                    } ?: previousGuide?.bidGuideStrategy
                    val model = guideModel?.let {
                        BidStrategyModel(it.guidePrice, guideModel?.bidGuideStrategy)
                    }
                    val quantity = quantityLiveData.value ?: 1
                    val activityType = bidModelLiveData.value?.activityInfo?.activityType
                    val activityId = bidModelLiveData.value?.activityInfo?.activityId
                    // A positive launch source wins. Otherwise the model's activitySource is used,
                    // which may itself be null.
                    val from =
                        bidParams.activitySource.takeIf { it ?: 0 > 0 } ?: bidModelLiveData.value?.activityInfo?.activitySource
                    SellerBidFacade.bidConfirmGuide(
                        skuId = bidParams.skuId,
                        price = price,
                        bidType = bidParams.biddingType,
                        bidNo = bidParams.sellerBiddingNo,
                        bidGuideStrategy = benchMarkPrice,
                        addBidNoPriceStrategyInfo = model,
                        quantity = quantity,
                        activityType = activityType,
                        activityId = activityId,
                        activitySource = from,
                        callback = SellerBidGuideCallback(
                            priceLiveData.value,
                            this@SellerBidVMV3
                        ),
                        isHighlight = true
                    )
                }
            }
        }
    }

    /**
     * A 300 ms debounce that ignores the emitted value. With a limit of 1000: price 0 gives state
     * 3, 800 or 1000 gives state 2, and 1200 gives state 1. A limit of 0 writes nothing.
     */
    private val afterSaleLimitPriceDebounceHelper = lazy {
        DebounceHelper<Boolean>(
            scope = viewModelScope,
            delayMills = 300
        ) {
            if (afterSaleLimitPrice > 0) {
                if (price == 0L) {
                    afterSaleLimitStateLiveData.value = 3
                } else {
                    if (price <= afterSaleLimitPrice) {
                        afterSaleLimitStateLiveData.value = 2
                    } else {
                        afterSaleLimitStateLiveData.value = 1
                    }
                }
            }
        }
    }


    /**
     * Null when any link from the model to the sku is missing. The deposit query passes it through
     * as is.
     */
    val spuId: Long?
        get() = bidModelLiveData.value?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId

    /**
     * 是否是立即变现
     */
    fun isInstantCash(): Boolean {
        return bidParams.biddingType == 2
    }

    /** 是否寄售出价: bidding type 5, the type whose submit checks the consign protocol. */
    fun isConsignBid(): Boolean = bidParams.biddingType == 5

    /** Set when the forced payment-setting popup sent the seller away; the page closes on return. */
    var forcePaymentSetting = false

    /**
     * 是否已有出价单号
     */
    fun hasInputText(): Boolean {
        return !bidParams.sellerBiddingNo.isNullOrEmpty()
    }

    /**
     * 是否匹配求购: the page was opened against a matching buyer's want-buy.
     */
    /** 再次出价: the page edits a bid that already has a bidding number. */
    fun isBidAgain(): Boolean = hasInputText()

    /** 首次出价: no bidding number yet, so the model's default price may fill the input. */
    fun isFirstPrice(): Boolean = !hasInputText()

    /** The entered price is at or under the after-sale limit (state 2 of the limit debounce). */
    fun isSpecificPriceSell(): Boolean = afterSaleLimitStateLiveData.value == 2

    /**
     * 是否必须填写活动文案: the page runs the new guide flow, whose activity step shows the
     * activity's content list (an activity without one is skipped).
     */
    fun isActivityContentRequired(): Boolean = bidModelLiveData.value?.bidSellerBasicDTO?.newGuideDisplayFlag == true

    /**
     * Delegates to isActivityContentRequired, so both answer from the same new-guide flag.
     */
    fun isContentRequired(): Boolean = isActivityContentRequired()

    /** Above the after-sale limit, only the default card (choice 1) is shown when the model's own default choice is 1. */
    fun showDefaultAfterSaleCard(): Boolean = bidModelLiveData.value?.afterSaleDTO?.productAfterSales?.choiceValue == 1

    /**
     * True whenever the model has a matching buyer, whether or not the buyer was modified. A
     * missing model gives false.
     */
    fun isMatchWantBuy(): Boolean = bidModelLiveData.value?.buyerBasicDTO?.matchingBuyer != null

    /**
     * Only a merchantType of exactly 0 counts. A missing model or seller data gives false.
     */
    fun isPersonalSeller(): Boolean {
        return bidModelLiveData.value?.bidSellerBasicDTO?.merchantType == 0
    }



    /**
     * This block runs last among the initializers, after all three debounce helpers are declared.
     * It ties the input LiveData to those helpers, and each helper is built lazily on its first
     * emit.
     */
    init {

        // Every price change restarts the after-sale limit debounce. The same price change also
        // reaches the fee combine below.
        map1(priceLiveData) {
            afterSaleLimitPriceDebounceHelper.value.emit()
        }

        // A change to any of the four sources asks for a new guide. Instant cash is skipped here
        // because its guide arrives with the fee response.
        combine4(
            bidModelLiveData,
            priceValidLiveData,
            quantityLiveData,
            fillPriceLiveData
        ) { _, _, _, _ ->
                if (!isInstantCash()) {
                    guideDebounceHelper.value.emit()
                }
        }

        // A change in quantity, price or after-sale choice emits to the fee debounce. A burst of
        // changes inside 200 ms reaches the fee block together.
        combine3(
            quantityLiveData,
            priceLiveData,
            afterSaleChoiceLiveData
        ) { _, _, _ ->
            priceDebounceHelper.value.emit()
        }
    }
}

/** See [SellerBidVMV3.pageParams]. */
class BidPageParams {
    /**
     * A plain holder with no logic. The guide view reads and writes these three values through
     * pageParams.
     */
    var lastAdvicePrice: Long? = null
    var router: String? = null
    var reference: String? = null
}
