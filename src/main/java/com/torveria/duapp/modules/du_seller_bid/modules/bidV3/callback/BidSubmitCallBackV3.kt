/*
 * Drives bid submission on the seller bid page: a submit click runs an ordered list of pre-submit
 * checkers, and a later submit event builds a BidSubmitRequestModel from the shared SellerBidVMV3
 * and sends it through SellerBidFacade. The response is then walked through a fixed sequence of
 * possible dialogs (protocol signing, deposit notice, risk or info toast, agreement, payment
 * setting, generic alert), and the first one present is shown and ends the handling. Several of
 * those dialogs call submit again with changed flags, so one bid can be sent more than once. When
 * no dialog applies, a bidding number with tradeStatus 0 leads to deposit payment, reported back
 * through onPaySuccess, while any other status goes straight to the result page.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.callback

import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import events.EventDispatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.helper.net.facade.ViewHandler
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.event.MatchWantBuySuccessEvent
import com.torveria.duapp.modules.du_mall_common.extension.ResumeOnceContinuation
import com.torveria.duapp.modules.du_mall_common.extension.formatPrice
import com.torveria.duapp.modules.du_mall_common.helper.DepositProtocolCallback
import com.torveria.duapp.modules.du_mall_common.helper.CheckMerchantProtocolSignHelper
import com.torveria.duapp.modules.du_mall_common.router.MallServices
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.hit.HitProvider
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback
import com.torveria.duapp.modules.du_seller_bid.common.HighBidProtocolDialog
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.SellerBidActivityV3
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.BidSubmitCheckerPriorityManager
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.AccessoriesTipsChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.AfterSaleServiceChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.AskPriceChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.AutoFollowPriceChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.AutoFollowTipsChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.BidAgainChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.DeliveryTimeChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.FlowActivityChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.FlowActivityNewChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.MarginRuleDialogChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.OfficialDeliveryTimeChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.PreBuyerAgingChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.PriceChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.QuantityChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.SellerTipsChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.SubmitStateChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.manager.submitBid.ZeroIncomeChecker
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.vm.SellerBidVMV3
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.BidStrategyGuide
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.BidSubmitRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SellerBiddingSubmitDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.ToastInfo
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.BidRiskDialog
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.SpotBidErasingDialog
import com.torveria.model.event.MessageEvent
import events.BidSubmitSuccessEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log2.AppLogger
import api.model.SimpleErrorMsg
import app.router.RouterHelper
import services.ServiceManager
import stack.ActivityStackManager
import kotlin.coroutines.resume
import kotlin.random.Random

/**
 * Tied to one SellerBidActivityV3 instance; viewModel comes from that activity's viewModels store,
 * so it is the same view model instance the page itself reads and writes.
 */
class BidSubmitCallBackV3(v: SellerBidActivityV3) : ActivityViewCallback(v) {
    val activity: SellerBidActivityV3 = v

    val viewModel: SellerBidVMV3 by v.viewModels()

    /**
     * Built on first read, which happens in the submitClickEvent observer, so the checkers and the
     * lifecycle observer are only set up once the user first taps submit.
     */
    val submitCheckerPriorityManager by lazy { buildCheckerManager(v) }

    /**
     * Sent as checkPrice on every request; it starts true and is set to false when the user picks
     * the continue button on the price-too-high or price-too-low error dialog, and nothing here
     * sets it back to true.
     */
    private var retrySubmit = true

    /**
     * Assembles the checker list in a fixed order and hands it to the manager; two checkers depend
     * on the match-want-buy mode and one on the consign mode, so the list can differ between
     * pages.
     */
    private fun buildCheckerManager(v: SellerBidActivityV3): BidSubmitCheckerPriorityManager {
        val checkerManager = BidSubmitCheckerPriorityManager(v)
        // Uses the same activity store and class as viewModel, so it resolves to the same
        // SellerBidVMV3 instance; a separate delegate is needed because the lazy block runs while
        // the property is still being initialised.
        val vm by v.viewModels<SellerBidVMV3>()
        // Registered so the manager receives the activity's lifecycle events for as long as the
        // activity lives.
        v.lifecycle.addObserver(checkerManager)
        val list = ArrayList<HitProvider>()

        // Match-want-buy bids skip PriceChecker here and AskPriceChecker further down, so they are
        // never checked by either.
        if (!vm.isMatchWantBuy()) {
            list.add(PriceChecker(v))
        }
        list.add(ZeroIncomeChecker(v))
        list.add(DeliveryTimeChecker(v))
        list.add(AfterSaleServiceChecker(v))
        list.add(PreBuyerAgingChecker(v))
        list.add(OfficialDeliveryTimeChecker(v))
        list.add(SellerTipsChecker(v))
        // Both flow-activity checkers are told they run from submit, set before they go into the
        // list.
        list.add(FlowActivityChecker(v).apply {
            fromSubmit = true
        })
        list.add(FlowActivityNewChecker(v).apply {
            fromSubmit = true
        })
        list.add(AutoFollowTipsChecker(v))
        list.add(MarginRuleDialogChecker(v))
        list.add(AutoFollowPriceChecker(v))
        // Consign bids never get the accessories tip checker.
        if (!vm.isConsignBid()) {
            list.add(AccessoriesTipsChecker(v))
        }
        list.add(BidAgainChecker(v))
        list.add(QuantityChecker(v))
        if (!vm.isMatchWantBuy()) {
            list.add(AskPriceChecker(v))
        }
        list.add(SubmitStateChecker(v))
        // 检查流程进行中时不替换检查项
        if (checkerManager.hitJob?.isActive != true) {
            // The safe call treats a null hitJob as not active, so the first build always fills
            // hits; a job that is running keeps its current list.
            checkerManager.hits.clear()
            checkerManager.hits.addAll(list)
        }
        return checkerManager
    }

    override fun onResume() {
        // 强制弹窗点击跳转支付设置后，返回时退出出价页
        if (viewModel.forcePaymentSetting) {
            // forcePaymentSetting is only set in the payment-setting dialog's positive button, to
            // true when that dialog was forced, so coming back from the merchant info page closes
            // the bid page.
            activity.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A submit tap only logs the event and starts the checker manager; the request itself goes
        // out when submitEvent fires.
        viewModel.submitClickEvent.observe(this) {
            BM.mall().logMap(
                "seller_bid_submit", mapOf(
                    "from" to viewModel.bidParams.pageSource.toString(),
                    "biddingType" to viewModel.bidParams.biddingType.toString(),
                    "isBatch" to "0",
                    "bidV2" to "1"
                )
            )
            submitCheckerPriorityManager.start()
        }
        viewModel.submitEvent.observe(this) {
            // Stores true under this key on every submit event, before either path below is
            // chosen.
            MmkvUtils.put(true, "SpotBidBottomTips_IsChecked", null)
            // 匹配求购且批量求购时直接走匹配提交
            if (viewModel.isMatchWantBuy()) {
                val matchingBuyer =
                    viewModel.bidModelLiveData.value?.buyerBasicDTO?.matchingBuyer
                // Batch matching routes to matchSubmitEvent instead of calling submit here; a
                // missing model or matchingBuyer counts as not batch and falls back to a normal
                // submit.
                if (matchingBuyer?.batchMatchWantBuyFlag == true) {
                    viewModel.matchSubmitEvent.value = "matchSubmit"
                } else {
                    submit(null, null)
                }
            } else {
                submit(null, null)
            }
        }
    }

    /**
     * scene is only passed as 3 from the no-payment success branch and 2 from onPaySuccess, and is
     * logged as a string.
     */
    fun trackSubmitSuccess(scene: Int) {
        BM.mall().logMap(
            "seller_bid_submit_success", mapOf(
                "from" to viewModel.bidParams.pageSource.toString(),
                "biddingType" to viewModel.bidParams.biddingType.toString(),
                "isBatch" to "0",
                "scene" to scene.toString(),
                "bidV2" to "1"
            )
        )
    }

    /**
     * Both flags are null on a first submit; dialogs resubmit with xBuyerFollow true from the risk
     * dialog or xSetTotalPrice true from the agreement dialog, and the values go into autoBidFlag
     * and startAutoBidFlag.
     */
    fun submit(xBuyerFollow: Boolean?, xSetTotalPrice: Boolean?) {
        val goodsId =
            ServiceManager.getAccountService().userId ?: Random(System.currentTimeMillis()).toString()
        // The id is the account id, or a fallback string when that is null, followed by the
        // current time in milliseconds, so every call, resubmits included, sends a new
        // submitUniqueId.
        val submitUniqueId = goodsId + System.currentTimeMillis()
        // Falls back to 1 when no delivery time is selected; an empty standard cab list is sent
        // rather than null.
        val deliveryTime = viewModel.deliveryTime.value ?: 1
        val tagCodeList = mutableListOf<Int>()
        val standardCabList = viewModel.standardCabList.value ?: emptyList()
        // Only page sources 5 and 3 map to a sourceScene; for example pageSource 3 sends
        // SELLER_DETAIL and pageSource 1 sends null.
        val scene = when (viewModel.bidParams.pageSource) {
            5 -> "BUYER_SQUARE"
            3 -> "SELLER_DETAIL"
            else -> {
                null
            }
        }
        // Three outcomes: a saved setting with status true sends the full map, with followType
        // defaulting to 0 and lowerLimit looked up by the current skuId or 0L; a saved setting
        // with status false sends only status false; no saved setting sends null.
        val xAutoFollowPrice = viewModel.savedAutoFollowPrice?.takeIf { a -> a.status }?.let {
            mutableMapOf<String, Any?>(
                "followType" to (it.followType ?: 0),
                "lowerLimit" to (it.lowerLimitMap?.get(viewModel.bidParams.skuId) ?: 0L),
                "autoFrequencyLimit" to it.autoFrequencyLimit,
                "ignoreRisk" to it.ignoreRisk,
                "status" to true
            )
        } ?: viewModel.savedAutoFollowPrice?.let {
            mutableMapOf<String, Any?>("status" to false)
        }
        // quantity is the remaining quantity from the loaded bid model; buyPrice uses the typed
        // virtual pre-sell price when the model has virtualPreSellWayInfo and the selected
        // detail's value otherwise.
        val e = BidSubmitRequestModel(
            biddingType = viewModel.bidParams.biddingType,
            bidPrice = viewModel.price,
            skuId = viewModel.bidParams.skuId,
            deliveryTime = deliveryTime,
            quantity = viewModel.bidModelLiveData.value?.bidSellerBasicDTO?.remainQuantity,
            spuId = viewModel.bidParams.supplyId,
            topSkuId = viewModel.bidParams.topSkuId,
            topSpuId = viewModel.bidParams.topSpuId,
            topBiddingType = viewModel.bidParams.topBiddingType,
            submitUniqueId = submitUniqueId,
            tagCodeList = standardCabList,
            checkPrice = retrySubmit,
            confirmIdle = viewModel.confirmIdle.value,
            shenCe = tagCodeList,
            autoBidFlag = xBuyerFollow,
            topOrderNo = viewModel.bidParams.topOrderNo,
            startAutoBidFlag = xSetTotalPrice,
            topTaskTemplate = viewModel.bidParams.topTaskTemplate,
            sourceScene = scene,
            discernBiddingNo = viewModel.bidParams.pageSource,
            randomClose = viewModel.randomClose.value,
            //是否需要风险提示
            riskToastFlag = viewModel.bidModelLiveData.value?.bidSellerBasicDTO?.depositDeductRule != null,
            xAutoFollowPrice = xAutoFollowPrice,
            resaleReturnPoint = viewModel.resaleReturnPoint,
            goodsFlowFlag = viewModel.bidModelLiveData.value?.serviceInfoDTO?.goodsFlowFlag,
            returnPoint = viewModel.returnPoint,
            saleType = viewModel.bidModelLiveData.value?.bidSellerBasicDTO?.saleType,
            code = viewModel.selectedVerificationCode.value?.code,
            buyPrice = if (viewModel.bidModelLiveData.value?.bidSellerBasicDTO?.virtualPreSellWayInfo != null) viewModel.virtualPreSellPrice.value else viewModel.selectedVirtualPreSellDetail.value?.value,
            oceanOrderNo = viewModel.selectedPreSellDetail.value?.value
        )
        //活动奖励, 没有activityId就不传
        val activityInfo =
            if (viewModel.bidModelLiveData.value?.bidSellerBasicDTO?.newGuideDisplayFlag == true)
                // With the new guide shown, the joined activity wins over the guide's suggested
                // activity; otherwise the activity comes from the bid model.
                viewModel.joinActivityInfo ?: viewModel.guideLiveData.value?.newGuideInfo?.adviceGuide?.activityInfo
            else viewModel.bidModelLiveData.value?.activityInfo

        // activityId and activityType are only sent when an id exists and either the source is 2
        // or the user joined; for example id "A1" with source 1 and isJoinActivity false sends
        // neither.
        if (activityInfo?.activityId.isNullOrEmpty().not() &&
            (activityInfo?.activitySource == 2 || viewModel.isJoinActivity)
        ) {
            e.activityId = activityInfo?.activityId
            e.activityType = activityInfo?.activityType
        }
        // activitySource is always copied, even when id and type were left out, and is null when
        // there is no activity at all.
        e.activitySource = activityInfo?.activitySource

        if (viewModel.bidModelLiveData.value?.bidSellerBasicDTO?.newGuideDisplayFlag == true) {
            viewModel.guideLiveData.value?.newGuideInfo?.let {
                // Picks the advice guide matching the current price and the selected advice type;
                // when none matches, only the scene is filled and the price fields stay null.
                val lastGuide = it.getMatchAdviceGuide(viewModel.price, viewModel.selectedAdviceType)
                e.bidStrategyGuide = BidStrategyGuide(
                    guideStrategy = null,
                    guidePrice = lastGuide?.advicePrice,
                    adviceTypes = lastGuide?.adviceTypes,
                    scene = it.scene,
                    pointExtend = lastGuide?.pointExtend
                )
            }
        } else {
            // 推荐价
            viewModel.guideModel?.let {
                // Old-style guide: only strategy and guide price are sent, and nothing is set when
                // guideModel is null.
                e.bidStrategyGuide = BidStrategyGuide(
                    guideStrategy = it.bidGuideStrategy,
                    guidePrice = it.guidePrice
                )
            }
        }

        // The callback below reacts to business errors by code and passes a successful response to
        // handleSubmitResult.
        SellerBidFacade.submitBid(e,
            object : ProgressDialogCallback<SellerBiddingSubmitDtoModel>(this.activity, false) {

                override fun onBzError(error: SimpleErrorMsg<SellerBiddingSubmitDtoModel>?) {
                    val code = error?.code ?: 0
                    val errorMsg = error?.msg ?: ""
                    // Logs the full request body as JSON alongside the error code and message
                    // before any dialog is shown; a null error is logged as code 0 with an empty
                    // message.
                    BM.mall().logMap(
                        "seller_bid_submit_error", mapOf(
                            "from" to viewModel.bidParams.pageSource.toString(),
                            "biddingType" to viewModel.bidParams.biddingType.toString(),
                            "isBatch" to "0",
                            "requestBody" to GsonHelper.toJson(e),
                            "errorCode" to code.toString(),
                            "errorMsg" to errorMsg,
                            "bidV2" to "1"
                        )
                    )
                    // Only these codes get custom dialogs; any other code, 0 included, falls
                    // through to the parent's default handling.
                    when (code) {
                        20900040 -> {
                            MallDialogFactory.show(
                                activity,
                                MallDialogBasicModel(
                                    title = "无法出价",
                                    content = errorMsg,
                                    positiveContent = "我知道了",
                                )
                            )
                        }

                        20900095, 20900096 -> {
                            // Both codes share one dialog, titled by code; continuing turns off
                            // checkPrice and resubmits with both flags null, so any xBuyerFollow
                            // or xSetTotalPrice from the failed call is not carried over.
                            val constructMallDialogBasicModel = MallDialogBasicModel(
                                title = if (code == 20900095) "价格过高" else "价格过低",
                                content = errorMsg,
                                negativeContent = "取消",
                                positiveContent = "继续提交",
                                positiveCallback = { _, _ ->
                                    retrySubmit = false
                                    submit(null, null)
                                }
                            )
                            MallDialogFactory.show(activity, constructMallDialogBasicModel)
                        }

                        // Offers to open the merchant recharge route; cancelling leaves the page
                        // as is.
                        20900021 -> {
                            MallDialogFactory.show(
                                activity,
                                MallDialogBasicModel(
                                    content = errorMsg,
                                    negativeContent = "取消",
                                    positiveContent = "去充值",
                                    positiveCallback = { _, _ ->
                                        ARouter.getInstance().build("/product/merchantRecharge")
                                            .navigation()
                                    }
                                )
                            )
                        }

                        else -> super.onBzError(error)
                    }
                }

                override fun onSuccess(model: SellerBiddingSubmitDtoModel?) {
                    // The parent runs first, then the response is handled on the activity's
                    // lifecycle scope, so the handling coroutine is cancelled if the activity is
                    // destroyed.
                    super.onSuccess(model)
                    handleSubmitResult(
                        activity.lifecycleScope, model, xBuyerFollow, xSetTotalPrice
                    )
                }
            })
    }

    /**
     * Checks the response in a fixed order and stops at the first item that shows a dialog, so at
     * most one of these dialogs appears per response; the success branches at the end only run
     * when none did.
     */
    private fun handleSubmitResult(
        scope: CoroutineScope,
        it: SellerBiddingSubmitDtoModel?,
        xBuyerFollow: Boolean?,
        xSetTotalPrice: Boolean?
    ) {
        // Launched as a coroutine because the SVIP step has to suspend until the user answers its
        // dialog.
        scope.launch {
            // 高出价签约弹窗
            val highPriceSignToastDTO = it?.highPriceSignToastDTO
            // Only an explicit signed == false shows the protocol dialog; a null signed value goes
            // on to the next check.
            if (highPriceSignToastDTO != null && highPriceSignToastDTO.signed == false) {
                HighBidProtocolDialog().apply {
                    arguments = bundleOf("KEY_DATA" to highPriceSignToastDTO)
                }.show(activity.supportFragmentManager, null)
                return@launch
            }
            //个人签约弹窗
            it?.personalProtocolResult?.takeIf {
                (it.hasSignedProtocol == false)
            }?.let {
                // Reached only when the high-price dialog was not shown; an unsigned personal
                // protocol returns here, so the consign check below only sees results whose
                // hasSignedProtocol is not false.
                CheckMerchantProtocolSignHelper.checkProtocolSign(
                    activity, PersonalProtocolSignCallback(this@BidSubmitCallBackV3, it)
                )
                return@launch
            }

            //合约店保证金签约弹窗
            it?.personalProtocolResult?.takeIf {
                (viewModel.bidParams.biddingType == 5 && it.hasSignedConsignProtocol == false)
            }?.let {
                // Applies only to biddingType 5 and hands the top activity of the stack to the
                // deposit protocol callback rather than this activity.
                MallCommonApi.checkMerchantProtocolSignForDeposit(
                    DepositProtocolCallback(
                        PersonalProtocolCallback(this@BidSubmitCallBackV3, it),
                        ActivityStackManager.Holder.instance.getTopActivity()
                    )
                )
                return@launch
            }
            // SVIP 保证金提示弹窗
            val isPass = suspendCancellableCoroutine<Boolean> { continuation ->
                val safeContinuation = ResumeOnceContinuation(continuation)
                val svipDepositToastDTO = it?.svipDepositToastDTO
                if (svipDepositToastDTO != null) {
                    MallDialogFactory.show(
                        activity,
                        MallDialogBasicModel(
                            title = svipDepositToastDTO.title,
                            content = svipDepositToastDTO.desc,
                            contentGravity = Gravity.START,
                            positiveContent = svipDepositToastDTO.button,
                            positiveCallback = { _, _ ->
                                if (safeContinuation.isActive) {
                                    // Resumes with the inverse of jump: jump false gives isPass
                                    // true and ends handling, jump true lets the later checks run.
                                    safeContinuation.resume(svipDepositToastDTO.jump.not())
                                }
                            }
                        )
                    )
                } else {
                    if (continuation.isActive) {
                        // Without an SVIP notice the step resumes at once with false, so handling
                        // continues to the toast checks.
                        safeContinuation.resume(false)
                    }
                }
            }
            //isPass = true 就不走下面的流程了
            if (isPass) {
                // Ends handling after the SVIP notice whose button does not continue; the bid
                // result checks below are skipped.
                return@launch
            }

            //提示弹窗
            val toastInfo: ToastInfo? = it?.toastInfo
            // An exposure event is sent for every toastInfo, but only types 0 and 1 show a dialog
            // and return; any other type falls through to the agreement check.
            if (toastInfo != null) {
                val xType = 0
                val xPageType = "3600"
                val xPageTitle = toastInfo.title ?: ""
                val eventType = toastInfo.trackPointType ?: ""
                // 展示曝光埋点
                val value = viewModel.price
                // Capacity 8 matches the eight keys set here; the price is the raw view-model
                // price while the suggested price is limitPrice passed through formatPrice.
                val exposureParams = ArrayMap<String, Any?>(8)
                exposureParams["sku_id"] = viewModel.bidParams.skuId
                exposureParams["status"] = xType
                exposureParams["page_title"] = xPageTitle
                exposureParams["page_type"] = eventType
                exposureParams["price"] = value
                exposureParams["suggested_price"] = toastInfo.limitPrice.formatPrice()
                exposureParams["supply_id"] = (viewModel.bidParams.supplyId ?: "")
                SensorTracker.track("trade_seller_pageview", xPageType, "", exposureParams)
                // Both branches send the same click params, differing only in where button_title
                // comes from.
                when (toastInfo.type) {
                    0 -> {
                        // Risk dialog: confirming resubmits with xBuyerFollow true and keeps
                        // xSetTotalPrice, and each button reports its own title through onInput.
                        BidRiskDialog().apply {
                            title = toastInfo.title ?: ""
                            onConfirm = { submit(true, xSetTotalPrice) }
                            onInput = { buttonTitle ->
                                val clickParams = ArrayMap<String, Any?>(8)
                                clickParams["sku_id"] = viewModel.bidParams.skuId
                                clickParams["button_title"] = buttonTitle
                                clickParams["status"] = xType
                                clickParams["page_title"] = xPageTitle
                                clickParams["page_type"] = eventType
                                clickParams["price"] = viewModel.price
                                clickParams["suggested_price"] = toastInfo.limitPrice.formatPrice()
                                clickParams["supply_id"] = (viewModel.bidParams.supplyId ?: "")
                                SensorTracker.track("trade_seller_click", xPageType, "1726", clickParams)
                            }
                            content = toastInfo.content ?: ""
                        }.showInActivity(activity)
                        return@launch
                    }

                    // Info-only dialog: its button just tracks the click and does not resubmit.
                    1 -> {
                        MallDialogFactory.show(
                            activity,
                            MallDialogBasicModel(
                                title = toastInfo.title,
                                content = toastInfo.content,
                                positiveContent = "我知道了",
                                positiveCallback = { _, _ ->
                                    val clickParams = ArrayMap<String, Any?>(8)
                                    clickParams["sku_id"] = viewModel.bidParams.skuId
                                    clickParams["button_title"] = "我知道了"
                                    clickParams["status"] = xType
                                    clickParams["page_title"] = xPageTitle
                                    clickParams["page_type"] = eventType
                                    clickParams["price"] = viewModel.price
                                    clickParams["suggested_price"] = toastInfo.limitPrice.formatPrice()
                                    clickParams["supply_id"] = (viewModel.bidParams.supplyId ?: "")
                                    SensorTracker.track("trade_seller_click", xPageType, "1726", clickParams)
                                }
                            )
                        )
                        return@launch
                    }
                }
            }
            // 协议提示弹窗
            val agreementToastInfo = it?.agreementToastInfo
            if (agreementToastInfo != null) {
                // The first action closes the page; the second resubmits with xSetTotalPrice true
                // while keeping xBuyerFollow.
                SpotBidErasingDialog.newInstance(agreementToastInfo,
                    {
                        activity.finish()
                    },
                    {
                        submit(xBuyerFollow, true)
                    }).show(activity.supportFragmentManager, null)
                return@launch
            }

            //交易通用弹窗
            val commonToastDTO = it?.commonToastDTO
            // isPopup must be true for the dialog; a forced dialog can't be cancelled by back or
            // by touching outside, and its negative button closes the page.
            if (commonToastDTO != null && commonToastDTO.isPopup) {
                val nonForceFlag = !commonToastDTO.isForce
                MallDialogFactory.show(
                    activity,
                    MallDialogBasicModel(
                        title = commonToastDTO.title,
                        content = commonToastDTO.hint,
                        contentGravity = Gravity.START,
                        negativeContent = commonToastDTO.cancelHint,
                        negativeCallback = {
                            if (commonToastDTO.isForce) {
                                activity.finish()
                            }
                        },
                        positiveContent = commonToastDTO.settingHint,
                        positiveCallback = { _, _ ->
                            // 强制弹窗点击跳转后，再返回走退出逻辑
                            viewModel.forcePaymentSetting = commonToastDTO.isForce
                            RouterHelper.openMerchantInfo(activity)
                        },
                        cancelable = nonForceFlag,
                        canceledOnTouchOutside = nonForceFlag
                    )
                )
                // 弹窗弹出埋点
                if (!commonToastDTO.isForce) {
                    // The confirm call is only made for the non-forced case, after the dialog is
                    // shown.
                    MallCommonApi.confirmPaymentSettingPopup(1, ViewHandler<String>(activity))
                }
                return@launch
            }
            //公用弹窗
            if (it?.commonAlertDTO?.content.isNullOrEmpty().not()) {
                // The non-null assertions rely on the check above: non-empty content implies both
                // the response and commonAlertDTO are non-null.
                val commonAlertDTO = it!!.commonAlertDTO!!
                MallDialogFactory.show(
                    activity,
                    MallDialogBasicModel(
                        title = commonAlertDTO.title,
                        content = commonAlertDTO.content,
                        negativeContent = commonAlertDTO.cancelButton?.buttonDesc ?: "",
                        negativeCallback = {
                            if (commonAlertDTO.cancelButton?.buttonType == 18) {
                                val skuInfoDtoModel =
                                    viewModel.bidModelLiveData.value?.spuBasicDTO?.skuPriceDto?.skuDto
                                val productDetailService = MallServices.productDetailService.value
                                viewModel.spuId
                                skuInfoDtoModel?.categoryId
                                skuInfoDtoModel?.level1CategoryId
                                skuInfoDtoModel?.level2CategoryId
                                // Button type 18 on the negative side opens the SKU detail from
                                // the product detail service; other types only dismiss.
                                productDetailService.showDetailSku()
                            }
                        }, positiveContent = commonAlertDTO.confirmButton?.buttonDesc ?: "",
                        positiveCallback = right@{ _, _ ->
                            if (commonAlertDTO.confirmButton?.buttonType == 9) {
                                // 修改出售数量
                                if ((commonAlertDTO.confirmButton?.quantity ?: 0) > 0) {
                                    // Type 9 with a positive quantity updates the quantity except
                                    // for biddingType 5, and returns either way; a quantity of 0
                                    // or null falls through to the URL check.
                                    if (viewModel.bidParams.biddingType != 5) {
                                        viewModel.quantityLiveData.value = commonAlertDTO.confirmButton?.quantity
                                    }
                                    return@right
                                }
                            }
                            if (commonAlertDTO.confirmButton?.buttonType == 19) {
                                // 插入出价金额
                                val bidStrategyPrice = commonAlertDTO.confirmButton?.value?.toLongOrNull() ?: 0L
                                // Type 19 fills the price only when its value parses to a positive
                                // long; for example "12900" fills 12900, while "abc" or "0" falls
                                // through to the URL check.
                                if (bidStrategyPrice > 0) {
                                    viewModel.fillPriceLiveData.value = commonAlertDTO.confirmButton?.value?.toLongOrNull() ?: 0L
                                    return@right
                                }
                            }
                            // Any positive button not handled above navigates to its URL when one
                            // is given.
                            if (commonAlertDTO.confirmButton?.buttonUrl.isNullOrEmpty().not()) {
                                RouterHelper.navigate(
                                    activity, commonAlertDTO.confirmButton?.buttonUrl, null
                                )
                            }
                        }
                    )
                )
                return@launch
            }
            //发出价成功
            if (it?.sellerBiddingNo.isNullOrEmpty().not() && it?.tradeStatus == 0) {
                // Success that still needs a deposit: the toast is shown first, then payment is
                // started when both the bidding number and the deposit are present.
                ToastUtils.show(it.successToast)
                //支付保证金
                val c1 = it.sellerBiddingNo
                val c2 = it.deposit
                if (c1 != null && c2 != null) {
                    // The bidding number is converted with toLong below, so a value isNumeric
                    // rejects is logged and handling stops with no payment.
                    if (!StringUtils.isNumeric(c1)) {
                        AppLogger.error("出价单异常 $c1")
                        return@launch
                    }
                    // The deposit is passed as an Int; the result and cancel callbacks carry this
                    // object and the bidding number back for onPaySuccess and cancel handling.
                    ServiceManager.getPayService().showSimplePay(
                        activity,
                        1,
                        c1.toLong(),
                        c2.toInt(),
                        BidPayResultCallback(this@BidSubmitCallBackV3, c1),
                        BidPayCancelCallback(this@BidSubmitCallBackV3, c1)
                    )
                } else {
                    AppLogger.error("支付参数异常 ${viewModel.bidParams.biddingType} ${viewModel.bidParams.skuId}")
                }
            } else if (it?.sellerBiddingNo.isNullOrEmpty()
                    .not() && it?.tradeStatus != 0
            ) {//成功 但不需要支付
                // Any non-zero tradeStatus, or a null one, counts as success without payment.
                trackSubmitSuccess(3)
                EventDispatcher.getDefault().post(BidSubmitSuccessEvent())
                // 出价成功，跳转结果页
                val no = it?.sellerBiddingNo ?: ""
                // Non-consign bids open the result page with spuId, 0 when unknown, and the
                // bidding number as JSON; consign bids open the bid detail route instead.
                if (!viewModel.isConsignBid()) {
                    val spuId = viewModel.spuId ?: 0L
                    val data = GsonHelper.toJson(
                        JSONObject(
                            mapOf(
                                "spuId" to spuId, "sellerBiddingNo" to no
                            )
                        )
                    )
                    RouterHelper.openMiniProgram(
                        activity,
                        "DuTMerchantModuleRN",
                        "BidResultPage",
                        1,
                        data
                    )
                } else {
                    ARouter.getInstance().build("/order/bid/detail")
                        .withString("sellerBiddingNo", no).withInt("subStatus", 0)
                        .withBoolean("temporaryDisable", false).withBoolean("fromBidSuccess", true)
                        .navigation(activity)
                }
                // The page closes on both routes once navigation has been started.
                activity.finish()
            } else {
                // Reached when there is no bidding number, including a null response, and no
                // earlier dialog applied; only an error is logged and the page stays open.
                AppLogger.error("出价参数异常 ${viewModel.bidParams.biddingType} ${viewModel.bidParams.skuId}")
            }
        }
    }

    // 保证金支付完成后的处理
    fun onPaySuccess(jumpToDetail: Boolean, sellerBiddingNo: String) {
        // Reports scene 2, separate from the scene 3 used when no payment is needed.
        trackSubmitSuccess(2)
        // Match-want-buy posts two events and only leaves the page when jumpToDetail is true; with
        // false the page stays open.
        if (viewModel.isMatchWantBuy()) {
            EventDispatcher.getDefault().post(MatchWantBuySuccessEvent())
            EventDispatcher.getDefault().post(MessageEvent("SpotBidBackEvent"))
            if (jumpToDetail) {
                // This detail route sends only the bidding number, without the extra flags used in
                // the non-match branch.
                ARouter.getInstance().build("/order/bid/detail")
                    .withString("sellerBiddingNo", sellerBiddingNo)
                    .navigation(activity)
                activity.finish()
            }
        } else {
            // Non-match bids always navigate and finish, whatever jumpToDetail is.
            EventDispatcher.getDefault().post(BidSubmitSuccessEvent())
            // Same routing as the no-payment success branch: the result page for non-consign bids,
            // the detail route with the success flags for consign bids.
            if (!viewModel.isConsignBid()) {
                val spuId = viewModel.spuId ?: 0L
                val data = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "spuId" to spuId, "sellerBiddingNo" to sellerBiddingNo
                        )
                    )
                )
                RouterHelper.openMiniProgram(activity, "DuTMerchantModuleRN", "BidResultPage", 1, data)
            } else {
                ARouter.getInstance().build("/order/bid/detail")
                    .withString("sellerBiddingNo", sellerBiddingNo).withInt("subStatus", 0)
                    .withBoolean("temporaryDisable", false).withBoolean("fromBidSuccess", true)
                    .navigation(activity)
            }
            // Closes the page after starting either route, matching the no-payment success branch.
            activity.finish()
        }
    }
}
