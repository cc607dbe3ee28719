/*
 * Sends one batch bid for every SKU view model on the page, then turns the server's answer into a
 * dialog, a payment, a resubmission or a navigation. submitBatch maps each SKU view model to a
 * BatchBidSubmitRequestModel and passes the list to SellerBidFacade with a progress callback.
 * onSuccess branches on resultType, and onBzError branches on the error code. Many dialogs call
 * submitBatch again with ignoreRisk or agreeAgreement set, so the flow repeats until a branch
 * navigates or finishes the page. The needRefresh flag links the payment-setting popup to
 * onResume, and pendingAction emissions start a fresh submit.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback

import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.router.RouterHelper
import app.router.ServiceLocator
import events.EventDispatcher as EventBusHelper
import event.RefreshBidListEvent
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_account.ui.PayResultCallback
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.helper.CheckMerchantProtocolSignHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.page.ActivityViewCallback
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.du_seller_bid.common.HighBidProtocolDialog
import com.torveria.duapp.modules.du_seller_bid.constants.BidAfterSaleService
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BatchBidActivityV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.vm.BatchBidViewModelV2
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.BatchBidSubmitRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.BidStrategyGuide
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SellerBiddingSubmitDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.ToastInfo
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.BidRiskDialog
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.dialog.SpotBidErasingDialog
import api.model.SimpleErrorMsg
import java.util.Date
import kotlin.random.Random

/**
 * Bound to one BatchBidActivityV2. Every dialog, route and finish() in this class goes through
 * that activity.
 */
class BatchBidSubmitCallBackV2(val activity: BatchBidActivityV2) : ActivityViewCallback(activity) {
    /**
     * The view model is scoped to the activity, so its SKU list, flags and saved state are the
     * ones the activity's own viewModels() delegate sees.
     */
    val viewModel: BatchBidViewModelV2 by activity.viewModels()
    /**
     * Only the positive button of the payment-setting popup in handleSubmitResult sets this flag.
     * onResume reads it and clears it.
     */
    var needRefresh = false


    override fun initView(savedInstanceState: Bundle?) {
        // Each emission starts a submit with both flags null, whatever the emitted value is. Risk
        // and agreement choices from earlier rounds are not carried over.
        viewModel.pendingAction.observe(this) {
            submitBatch(null, null)
        }
    }

    override fun onResume() {
        if (this.needRefresh) {
            // The flag is cleared before submitBatchBid runs, so a later onResume does not repeat
            // the request unless the popup sets the flag again.
            this.needRefresh = false
            viewModel.submitBatchBid()
        }
    }

    /**
     * A null flag means the user has not been asked. ignoreRisk becomes true after a risk or error
     * dialog is confirmed, and agreeAgreement becomes true after the SpotBidErasingDialog resubmit
     * action. Each resubmission passes only the flags that its dialog sets.
     */
    fun submitBatch(ignoreRisk: Boolean?, agreeAgreement: Boolean?) {
        // One request is built per SKU view model, in list order. The index only feeds requestId.
        SellerBidFacade.submitBatchBid(viewModel.skuViewModels.mapIndexed { index, vm ->
            val countDownTimeKey =
                "${index + 1}_${(Random(System.currentTimeMillis())).nextInt((Date().time / 1000).toInt()).toLong()}${System.currentTimeMillis()}"
            // requestId is built as index+1, an underscore, a random number below the current
            // epoch seconds, and then the current millis. For the first SKU that gives "1_"
            // followed by both numbers.
            BatchBidSubmitRequestModel(
                skuId = vm.getSkuId(),
                skuDesc = vm.skuModel.spuBasicDTO?.skuPriceDto?.skuDto?.skuProp ?: "",
                price = vm.getLimitPrice(),
                quantity = vm.getBidCount(),
                oldQuantity = vm.skuModel.bidSellerBasicDTO?.remainQuantity,
                sellerBiddingNo = vm.skuModel.bidSellerBasicDTO?.sellerBiddingNo,
                requestId = countDownTimeKey,
                skuIdList = vm.skuIdList,
                afterSaleType = vm.depositLiveData.value,
                goodsFlowFlag = vm.skuModel.serviceInfoDTO?.goodsFlowFlag,
                packagingService = vm.priceChecked,
                aftersaleFreeService = if (vm.depositLiveData.value != BidAfterSaleService.AFTER_SALES_FREE_SERVICE.value) vm.feeChecked else false,
                signedReturnKeepSell = vm.agreeGuaranteeOption,
                isAgreeNormalTransferWhInvAutoBid = viewModel.autoBidSwitch,

                ).also { requestModel ->
                val activityInfo =
                    if (vm.viewModelProvider?.invoke()?.confirmModel?.value?.newGuideDisplayFlag == true) vm.getActivityInfo() else vm.skuModel.activityInfo
                // Activity fields are copied only when activityId is non-empty and either
                // activitySource is 2 or the SKU is a special activity. The non-empty check means
                // activityInfo is non-null at the !! below.
                if (!activityInfo?.activityId.isNullOrEmpty() && (activityInfo?.activitySource == 2 || vm.isSpecialActivity)) {

                    requestModel.activityId = activityInfo!!.activityId

                    requestModel.activityType = activityInfo.activityType
                }

                // activitySource always comes from skuModel.activityInfo. This holds even when the
                // id and type above came from getActivityInfo(), and even when the condition above
                // failed.
                requestModel.activitySource = vm.skuModel.activityInfo?.activitySource

                // The same newGuideDisplayFlag that chose activityInfo also chooses the guide. If
                // it is set, the advice that matches the current limit price is sent with
                // guideStrategy null. If not, the SKU's initialGuide strategy and price are sent.
                if (vm.viewModelProvider?.invoke()?.confirmModel?.value?.newGuideDisplayFlag == true) {
                    vm.guideLiveData.value?.newGuideInfo?.let { newGuideInfo ->
                        val matchAdviceGuide = newGuideInfo.getMatchAdviceGuide(
                            vm.getLimitPrice(),
                            vm.isStrategyFlagSet
                        )
                        // This runs only when guideLiveData holds newGuideInfo. A null match still
                        // sends the scene, with guidePrice, adviceTypes and pointExtend left null.
                        requestModel.bidStrategyGuide = BidStrategyGuide(
                            guideStrategy = null,
                            guidePrice = matchAdviceGuide?.advicePrice,
                            adviceTypes = matchAdviceGuide?.adviceTypes,
                            scene = newGuideInfo.scene,
                            pointExtend = matchAdviceGuide?.pointExtend,
                        )
                    }
                } else {
                    // If initialGuide is null, bidStrategyGuide keeps whatever the request model
                    // already holds.
                    vm.initialGuide?.apply {
                        requestModel.bidStrategyGuide = BidStrategyGuide(
                            guideStrategy = bidGuideStrategy,
                            guidePrice = guidePrice
                        )
                    }
                }

                // The existing list is copied, and the page-level skuNos are appended to the copy.
                // The copy is assigned back only when skuNos is non-empty; otherwise the request's
                // list is left untouched.
                val comeNoBackService = requestModel.comeNoBackService.toMutableList()
                if (viewModel.skuNos.isNotEmpty()) {
                    comeNoBackService.addAll(viewModel.skuNos)
                    requestModel.comeNoBackService = comeNoBackService
                }

                // The fields below are the same for every SKU in the batch, because they come from
                // the page view model.
                requestModel.bidSource = viewModel.getFrom()
                requestModel.sellerBiddingTypeId = viewModel.getBiddingType()
                // isCheckPrice follows viewModel.firstLoad.
                requestModel.isCheckPrice = viewModel.firstLoad

                // temporaryDisable is read from the saved state or launch URI. It defaults to
                // false when the argument is absent.
                requestModel.temporaryDisable =
                    viewModel.savedState.loadArgFromUri<Boolean>("temporaryDisable") ?: false
                // These are this call's flags, copied into every SKU request.
                requestModel.ignoreRisk = ignoreRisk
                requestModel.agreeAgreement = agreeAgreement

                val savedAutoFollowPrice = viewModel.savedAutoFollowPrice
                if (savedAutoFollowPrice != null) {
                    val skuSetting =
                        savedAutoFollowPrice.lowerLimitList?.find { it.skuId == vm.getSkuId() }
                    // There are three outcomes. When nothing is saved, the value is null (below).
                    // When the global status and this SKU's entry are both enabled, the full map
                    // is sent with status true. Otherwise only status false is sent. For example,
                    // global status true with no lowerLimitList entry for this skuId gives
                    // {"status": false}. A missing followType becomes 0, and a missing
                    // autoFollowPrice becomes 0L.
                    requestModel.submitAutoFollowPrice = if (savedAutoFollowPrice.status && skuSetting != null && skuSetting.status) mutableMapOf(
                        "followType" to (savedAutoFollowPrice.followType ?: 0),
                        "lowerLimit" to (skuSetting.autoFollowPrice ?: 0L),
                        "autoFrequencyLimit" to savedAutoFollowPrice.autoFrequencyLimit,
                        "ignoreRisk" to savedAutoFollowPrice.ignoreRisk,
                        "status" to true
                    ) else mutableMapOf(
                        "status" to false
                    )
                } else {
                    requestModel.submitAutoFollowPrice = null
                }
            }
        }.toMutableList(), object : ProgressDialogCallback<SellerBiddingSubmitDtoModel>(activity, false) {

            // A null response gets only the superclass handling and no branch below.
            override fun onSuccess(response: SellerBiddingSubmitDtoModel?) {
                super.onSuccess(response)

                response?.let { result ->

                    BM.mall().logMap(
                        "mall_merchant_batch_bid_submit",
                        mapOf(
                            "resultType" to result.resultType.toString(),
                            "code" to "200"
                        )
                    )

                    // Each branch is logged first with its resultType. Type 0 is tracked as scene
                    // 2, type 1 as scene 3, and every other type goes through the protocol,
                    // deposit, risk and agreement checks.
                    when (result.resultType) {
                        0 -> {
                            trackSubmitSuccess(2)

                            // A non-empty combinePayNo opens the pay selector instead of
                            // navigating. This branch does not finish the page. Otherwise
                            // merchants with isMerchantTypeZero go through handleJump, and
                            // everyone else goes to bid list tab 0.
                            if (!result.bidCombinePayDTO?.combinePayNo.isNullOrEmpty()) {
                                launchCombinePay(result)
                            } else {
                                if (viewModel.isMerchantTypeZero) {
                                    handleJump(result)
                                } else {
                                    navigateToBidList(0)
                                    activity.finish()
                                }
                            }
                        }

                        1 -> {
                            trackSubmitSuccess(3)
                            // The dialog cannot be cancelled, so the only way out is the button,
                            // which opens bid list tab 1 and finishes the page.
                            showDialogWithoutCancel(
                                title = "出价结果",
                                content = result.message ?: "",
                                confirmText = "我知道了",
                                cancelable = false
                            ) {
                                navigateToBidList(1)
                                activity.finish()
                            }
                        }

                        else -> {
                            // The checks run in order, and each one that shows UI returns before
                            // the later ones run. The order is: unsigned high-price protocol,
                            // unsigned personal protocol, SVIP deposit notice, risk toast,
                            // agreement toast, and finally handleSubmitResult. A later prompt
                            // appears only after a resubmission gets past the earlier ones.
                            val protocolInfoData = result.highPriceSignToastDTO
                            if (protocolInfoData != null && protocolInfoData.signed == false) {
                                val highBidProtocolDialog = HighBidProtocolDialog()

                                highBidProtocolDialog.arguments = bundleOf("KEY_DATA" to protocolInfoData)
                                // Both this action and the agree-label callback resubmit with null
                                // flags. Any ignoreRisk or agreeAgreement from the current call is
                                // dropped.
                                highBidProtocolDialog.onResumeAction = {
                                    submitBatch(null, null)
                                }
                                // The dialog reports the tapped button's label; the agree button's label means submit.
                                highBidProtocolDialog.resultCallback = { label ->
                                    if (label == protocolInfoData.agreeToSignDesc.orEmpty()) {
                                        submitBatch(null, null)
                                    }
                                }
                                highBidProtocolDialog.show(activity.supportFragmentManager, null)

                                // This return is non-local (let is inline), so it exits onSuccess
                                // and skips every later check for this response.
                                return
                            }

                            val personalProtocolResult = result.personalProtocolResult
                            if (personalProtocolResult?.hasSignedProtocol == false) {
                                // The callback object gets this submit callback and the
                                // description text from the response.
                                CheckMerchantProtocolSignHelper.checkProtocolSign(
                                    activity,
                                    ProtocolSignCallback(
                                        this@BatchBidSubmitCallBackV2,
                                        personalProtocolResult.signProtocolDesc
                                    )
                                )

                                // This exits onSuccess, the same way as the high-price protocol
                                // branch.
                                return
                            }

                            // The closure is built once so that the SVIP dialog's positive button
                            // runs the same risk, agreement and result chain as the else-if path
                            // below.
                            val submitResultCallback = submitResultCallback(
                                result, agreeAgreement, ignoreRisk
                            )

                            // When the deposit notice is present, the remaining checks wait until
                            // its positive button is pressed. No other button on that dialog
                            // continues the flow.
                            if (result.svipDepositToastDTO != null) {

                                MallDialogFactory.createDialogWithTag(
                                    activity,
                                    MallDialogBasicModel(
                                        title = result.svipDepositToastDTO!!.title,
                                        content = result.svipDepositToastDTO!!.desc,
                                        contentGravity = Gravity.START,
                                        positiveContent = result.svipDepositToastDTO!!.button,
                                        positiveCallback = { _, _ -> submitResultCallback() },
                                    )
                                )

                            } else if (checkRisk(result.toastInfo, agreeAgreement)) {
                                // checkRisk returns true only when it showed nothing. The
                                // agreement check then runs, and handleSubmitResult runs only when
                                // no agreement dialog was shown either.
                                if (!checkAgreementAfterSubmit(
                                        result, ignoreRisk
                                    )
                                ) {
                                    handleSubmitResult(result)
                                }
                            }

                        }
                    }

                }
            }

            // A missing error becomes code 0 and message "". The error is logged with page context
            // before the dialog is chosen.
            override fun onBzError(error: SimpleErrorMsg<SellerBiddingSubmitDtoModel>?) {
                super.onBzError(error)
                val code = error?.code ?: 0
                val message = (error?.msg) ?: ""
                BM.mall().logMap(
                    "seller_bid_submit_error",
                    mapOf(
                        "from" to "${viewModel.getFrom()}",
                        "biddingType" to "${viewModel.getBiddingType()}",
                        "isBatch" to "1",
                        "errorCode" to "${code}",
                        "errorMsg" to message
                    )
                )
                when (code) {

                    // The positive action here is an empty lambda, so confirming does not
                    // resubmit.
                    20900021 -> showDialogWithCancel(message, "去充值") {}

                    // Confirming resubmits with ignoreRisk true and agreeAgreement null. The same
                    // codes in handleSubmitResult resubmit with both flags true.
                    20900095, 20900096 -> showDialogWithCancel(message, "继续提交") {
                        submitBatch(true, null)
                    }

                    // This dialog only informs: it has no callback and does not navigate.
                    20900040 -> {
                        showConfirmDialog("无法出价", message)
                    }

                    else -> {
                        // Every other code, including 0 from a null error, opens bid list tab 1
                        // and finishes the page.
                        navigateToBidList(1)
                        activity.finish()
                    }

                }
            }

        })
    }

    /**
     * Returns true only when toastInfo is null or its type is neither 0 nor 1, meaning no risk UI
     * was shown and the caller may continue. isForceSubmit is passed on as agreeAgreement when the
     * risk dialog resubmits.
     */
    fun checkRisk(toastInfo: ToastInfo?, isForceSubmit: Boolean?): Boolean {

        // Only the first SKU's view model feeds the tracking fields and receives the suggested
        // price, however many SKUs the batch holds.
        val firstVm = viewModel.skuViewModels.firstOrNull()

        // A page view is tracked for both risk types before the matching dialog is shown. Missing
        // text becomes "" and a missing first SKU gives price 0L.
        if (toastInfo != null && (toastInfo.type == 0 || toastInfo.type == 1)) {

            val trackMap = ArrayMap<String, Any?>(8)
            trackMap["sku_id"] = firstVm?.getSkuId() ?: ""
            trackMap["status"] = 1
            trackMap["page_title"] = toastInfo.title ?: ""
            trackMap["page_type"] = toastInfo.trackPointType ?: ""
            trackMap["price"] = firstVm?.getLimitPrice() ?: 0L
            trackMap["suggested_price"] = toSafeString(toastInfo.limitPrice)
            trackMap["supply_id"] = viewModel.sellerBiddingNo
            SensorTracker.track(
                "trade_seller_pageview",
                "3600",
                "",
                trackMap
            )

        }

        // Type 0 can be confirmed, which resubmits with ignoreRisk true. Its input action writes
        // limitPrice into the first SKU's guidePriceLiveData.
        if (toastInfo != null && toastInfo.type == 0) {
            val riskDialog = BidRiskDialog()
            riskDialog.title = toastInfo.title ?: ""
            riskDialog.onConfirm = { submitBatch(true, isForceSubmit) }
            riskDialog.onInput = { firstVm?.guidePriceLiveData?.value = toastInfo.limitPrice }
            riskDialog.content = toastInfo.content ?: ""
            riskDialog.showInActivity(activity)

        } else if (toastInfo != null && toastInfo.type == 1) {

            // Type 1 has no resubmit path. Confirming only writes limitPrice into the first SKU's
            // guide price, and the function still returns false.
            showConfirmDialog(
                title = toastInfo.title ?: "",
                content = toastInfo.content ?: ""
            ) {
                firstVm?.guidePriceLiveData?.value = toastInfo.limitPrice
            }
        } else {
            return true
        }
        return false
    }

    /**
     * Returns true when agreementToastInfo is present and the dialog is shown. The first lambda
     * finishes the page. The second resubmits with agreeAgreement true and keeps this round's
     * ignoreRisk.
     */
    fun checkAgreementAfterSubmit(
        result: SellerBiddingSubmitDtoModel?, ignoreRisk: Boolean?
    ): Boolean {
        result?.agreementToastInfo?.let {
            SpotBidErasingDialog.newInstance(
                it, { activity.finish() }, { submitBatch(ignoreRisk, true) }
            ).show(activity.supportFragmentManager, null)
            return true
        }
        return false
    }

    /**
     * The response is checked in this order: popup toast, alert with content, the same error codes
     * that onBzError handles, and finally a plain toast of the message.
     */
    fun handleSubmitResult(result: SellerBiddingSubmitDtoModel?) {

        val commonToastDTO = result?.commonToastDTO
        val commonAlertDTO = result?.commonAlertDTO

        // With isForce set, the popup cannot be cancelled and its negative button finishes the
        // page. In both cases the positive button sets needRefresh, so the next onResume resubmits
        // through the view model.
        if (commonToastDTO != null && commonToastDTO.isPopup) {

            MallDialogFactory.createDialogWithTag(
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
                    positiveCallback = { _, _ -> needRefresh = true },
                    cancelable = !commonToastDTO.isForce,
                )
            )

            if (!commonToastDTO.isForce) {
                // For a non-forced popup, this is called as soon as the popup is created, not when
                // a button is pressed.
                MallCommonApi.confirmPaymentSettingPopup(1, ToastErrorCallback(activity))
            }
        } else if (commonAlertDTO != null && !commonAlertDTO.content.isNullOrEmpty()) {

            // Both buttons finish the page. A missing button description is passed as "".
            MallDialogFactory.createDialogWithTag(
                activity,
                MallDialogBasicModel(
                    title = commonAlertDTO.title,
                    content = commonAlertDTO.content,
                    contentGravity = Gravity.CENTER,
                    negativeContent = commonAlertDTO.cancelButton?.buttonDesc ?: "",
                    negativeCallback = { activity.finish() },
                    positiveContent = commonAlertDTO.confirmButton?.buttonDesc ?: "",
                    positiveCallback = { _, _ -> activity.finish() },
                    pressCloseToCancel = true,
                )
            )

        } else if (result?.firstErrorCode == 20900021) {
            showDialogWithCancel(result?.message, "去充值") {}
        } else if (result?.firstErrorCode == 20900095 || result?.firstErrorCode == 20900096) {
            // Here the resubmit sets both ignoreRisk and agreeAgreement to true.
            showDialogWithCancel(result?.message, "继续提交") {
                submitBatch(true, true)
            }
        } else if (result?.firstErrorCode == 20900040) {
            showConfirmDialog("无法出价", result?.message ?: "")
        } else {
            // Fallback for any result that matched none of the cases above. The message may be
            // null.
            ToastUtils.showToast(result?.message)
        }

    }

    /**
     * Returns a closure over this result and the flags. When it runs with a null result, it does
     * nothing.
     */
    private fun submitResultCallback(
        result: SellerBiddingSubmitDtoModel?, agreeAgreement: Boolean?, ignoreRisk: Boolean?
    ): () -> Unit {
        return {
            if (result != null && checkRisk(result.toastInfo, agreeAgreement)) {
                if (!checkAgreementAfterSubmit(result, ignoreRisk)) {
                    handleSubmitResult(result)
                }
            }
        }
    }

    /**
     * A null result returns without finishing the page. In every other case the page finishes at
     * the end. A single result with a bidding number opens either the result mini program or the
     * bid detail page. Anything else opens the mini program with "BATCH" or the bid list on tab 1.
     * Which one is chosen depends on viewModel.hasSellerBiddingNo.
     */
    fun handleJump(result: SellerBiddingSubmitDtoModel?) {

        activity.apply {

            // This is only filled in the branch that opens the bid detail page.
            var sellerBiddingNo = ""

            when {

                // This return leaves handleJump, so the finish() at the end is skipped.
                result == null -> {
                    return
                }

                // Only resultType 0 shows the message toast. Other types go straight to routing.
                result.resultType == 0 -> {
                    ToastUtils.showToast(result.message)
                }
            }

            // The single-result route needs exactly one bid result, and that result must carry a
            // non-empty bidding number. For example, two results, or one result with an empty
            // number, take the else branch.
            if (result.bidResults?.size == 1 && !result.bidResults?.firstOrNull()?.sellerBiddingNo.isNullOrEmpty()) {

                // In this branch the refresh event is posted before either route. In the else
                // branch only navigateToBidList posts it.
                EventBusHelper.getInstance().post(RefreshBidListEvent())

                if (!viewModel.hasSellerBiddingNo) {
                    // The page props are sent as JSON. spuId falls back to 0L when confirmModel
                    // has no SPU.
                    RouterHelper.openMiniProgram(
                        activity,
                        "DuTMerchantModuleRN",
                        "BidResultPage",
                        1,
                        GsonHelper.toJson(
                            JSONObject(
                                mapOf(
                                    "spuId" to (viewModel.confirmModel.value?.spuInfo?.spuId
                                        ?: 0L),
                                    "sellerBiddingNo" to (result.bidResults?.firstOrNull()?.sellerBiddingNo
                                        ?: ""),
                                )
                            )
                        )
                    )
                } else {
                    sellerBiddingNo = result.bidResults?.firstOrNull()?.sellerBiddingNo.orEmpty()

                    // The detail page is opened with subStatus 0, temporaryDisable false and
                    // fromBidSuccess true.
                    ARouter.getInstance().build("/order/bid/detail")
                        .withString("sellerBiddingNo", sellerBiddingNo).withInt("subStatus", 0)
                        .withBoolean("temporaryDisable", false).withBoolean("fromBidSuccess", true)
                        .navigation(this)
                }
            } else {
                if (!viewModel.hasSellerBiddingNo) {
                    RouterHelper.openMiniProgram(
                        activity,
                        "DuTMerchantModuleRN",
                        "BidResultPage",
                        1,
                        GsonHelper.toJson(
                            JSONObject(
                                mapOf(
                                    "spuId" to (viewModel.confirmModel.value?.spuInfo?.spuId
                                        ?: 0L),
                                    "sellerBiddingNo" to "BATCH",
                                )
                            )
                        )
                    )
                } else {
                    navigateToBidList(1)
                }
            }
            // apply makes this the activity's finish(). Every path that reaches here closes the
            // batch page after starting its route.
            finish()
        }
    }

    /**
     * Posts the refresh event, then opens the bid list at the given tab. Callers use tab 0 after a
     * plain type-0 result and tab 1 otherwise. This method does not finish the page; callers do
     * that.
     */
    fun navigateToBidList(tabCurrent: Int) {
        EventBusHelper.getInstance().post(RefreshBidListEvent())
        ARouter.getInstance().build("/order/bid/list").withInt("tab", tabCurrent)
            .navigation(activity)
    }

    /**
     * The given lambda runs on the positive button, and the negative button does nothing. The
     * title is empty and the dialog can be cancelled.
     */
    private fun showDialogWithCancel(
        message: String?, confirmText: String?, cancelCallback: (() -> Unit)?
    ) {
        MallDialogFactory.createDialogWithTag(
            activity, MallDialogBasicModel(
                title = "",
                negativeContent = "取消",
                positiveContent = confirmText,
                content = message,
                contentGravity = Gravity.CENTER,
                negativeCallback = {},
                positiveCallback = { _, _ -> cancelCallback?.invoke() },
                cancelable = true,
            )
        )
    }

    /**
     * Shows a single button. The callback runs only on that positive button, and cancelable is
     * passed through unchanged.
     */
    fun showDialogWithoutCancel(
        title: String?,
        content: String?,
        confirmText: String?,
        cancelable: Boolean,
        callback: (() -> Unit)?
    ) {

        MallDialogFactory.createDialogWithTag( activity,
            MallDialogBasicModel(
                title = title,
                content = content,
                positiveContent = confirmText,
                positiveCallback = { _, _ -> callback?.invoke() },
                cancelable = cancelable,
            ))

    }

    /**
     * The dialog can be cancelled, and the callback defaults to none, so by default it only
     * informs.
     */
    private fun showConfirmDialog(title: String, content: String, callback: (() -> Unit)? = null) {
        showDialogWithoutCancel(title = title,
            content = content,
            confirmText = "我知道了",
            cancelable = true,
            callback = callback)
    }

    /**
     * The scene is 2 for resultType 0 and 3 for resultType 1, as passed from onSuccess.
     */
    private fun trackSubmitSuccess(scene: Int) {
        BM.mall().logMap(
            "seller_bid_submit_success",
            mapOf(
                "from" to "${viewModel.getFrom()}",
                "biddingType" to "${viewModel.getBiddingType()}",
                "isBatch" to "1",
                "scene" to "${scene}"
            )
        )
    }

    /**
     * A missing payType becomes 0, and a missing combinePayNo becomes "". Both callbacks get this
     * submit callback, and PayCallback also gets the result.
     */
    fun launchCombinePay(result: SellerBiddingSubmitDtoModel?) {
        ServiceLocator.getPayService().showPaySelectorWithFinance(
            activity,
            result?.bidCombinePayDTO?.payType ?: 0,
            result?.bidCombinePayDTO?.combinePayNo ?: "",
            "",
            null,
            PayCallback(
                this, result
            ),
            PayResultCallback(
                this
            ),
            null
        )

    }
}
