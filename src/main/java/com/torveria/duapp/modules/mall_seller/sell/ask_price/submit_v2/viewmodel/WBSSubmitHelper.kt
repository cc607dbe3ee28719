/*
 * Runs the submit flow for a want-buy bid, reading the entered price, the selected SKU, the
 * confirmed address and warning flags from the activity's WBSViewModel. submit first checks
 * whether the bid reaches the SKU's minimum bid price while stock is on sale, and if so offers a
 * direct purchase instead of bidding; otherwise it asks for address confirmation when the page
 * model carries an address float, then calls submitWantBuy. A successful request goes either to
 * funShowTipsDialog, which branches on the server's tipValue, or straight to showPayDialog. Some
 * tip branches resubmit with different check flags, so one tap can produce several requests before
 * processResult opens the bid detail page and finishes the activity.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel

import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import api.model.SimpleErrorMsg
import app.favorite.event.RefreshFavoriteListEvent
import app.router.ServiceLocator
import app.ui.text.ObjectStrings
import events.EventDispatcher as EventBus
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.formatMoney
import com.torveria.duapp.common.extension.getActivityViewModel
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.event.WantBuyFinishDepositPayEvent
import com.torveria.duapp.modules.du_mall_common.model.seller.MatchWantBuyInfo
import com.torveria.duapp.modules.du_mall_common.router.DepositNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.mall_seller.R
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSAddressConfirmDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.APSSubmitModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerBiddingInfoDTOModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WantBuyPriceTooHighPopDTO
import event.ActivityFinishEvent
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Keeps no state of its own besides the activity; every value it reads or writes goes through the
 * view model resolved from that activity.
 */
class WBSSubmitHelper(val activity: AppCompatActivity) {
    /**
     * Looked up from the activity on first access and then cached by lazy, so all methods here
     * share one instance.
     */
    val viewModel: WBSViewModel by lazy {
        activity.getActivityViewModel(WBSViewModel::class.java)
    }

    /**
     * Final step after the pay flow ends: opens the bid detail route with the new bid number and
     * match info, posts the completion events, then finishes this activity. The detail page is
     * started before finish, while this activity can still launch it.
     */
    private fun processResult(
        buyerBiddingNo: String,
        matchWantBuyInfo: MatchWantBuyInfo?
    ){
        // 跳转求购详情
        ARouter.getInstance()
            .build("/order/askPrice/detail")
            .withString("buyerBiddingNo", buyerBiddingNo)
            .withParcelable("matchInfo", matchWantBuyInfo)
            .navigation(activity)
        // 抛事件
        sendEvents(buyerBiddingNo)
        // Reports the coming finish with this class and method name right before activity.finish;
        // funShowTipsDialog repeats the same pair of calls for its tip-1 path.
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSSubmitHelper",
            "processResult"
        )
        activity.finish()
    }

    /**
     * Broadcasts that a bid was placed: a favorites refresh with argument 0, a finish request for
     * listening activities, an RN message and a deposit-paid signal.
     */
    private fun sendEvents(buyerBiddingNo: String) {
        EventBus.getDefault().post(
            RefreshFavoriteListEvent(0)
        )
        // Posted before the RN message, so the finish signal goes out even if sendMessageToRn
        // fails.
        EventBus.getDefault().post(ActivityFinishEvent())
        // 抛RN消息
        viewModel.sendMessageToRn(
            viewModel.buyerBiddingNo ?: "",
            buyerBiddingNo
        )
        // The RN message above gets the bid number the view model already held (an empty string
        // for a new bid) and the number just returned.
        EventBus.getDefault().post(WantBuyFinishDepositPayEvent())
    }
    /**
     * Offers buying existing stock instead of placing a bid, built from the server's too-high
     * popup text.
     */
    private fun showCanBuyDialog(
        wantBuyPriceTooHighPopDTO: WantBuyPriceTooHighPopDTO?,
        saleInventoryNo: String?,
        bizType:Int?,
        tradeChannel:Int?,
        minBidPride:Long,
        skuId:Long?
    ) {
        // Without popup data no dialog is shown, and submit has already returned, so nothing is
        // submitted for this tap.
        wantBuyPriceTooHighPopDTO ?: return
        // The content's %s is replaced with the minimum bid formatted as money; for example a
        // content of "from %s" and a minBidPride of 500 gives the text with 500 formatted by
        // formatMoney.
        MallDialogFactory.createDialogWithTag(
            activity,
            MallDialogBasicModel(
                title = wantBuyPriceTooHighPopDTO.title,
                content = wantBuyPriceTooHighPopDTO.content?.replace(
                    "%s",
                    minBidPride.formatMoney("0", true)
                ),
                negativeContent = wantBuyPriceTooHighPopDTO.cancelButtonDesc,
                positiveContent = wantBuyPriceTooHighPopDTO.purchaseButtonDesc,
                positiveCallback = { _, _ -> saleInventoryNo?.let {
                    // Opens order confirmation only when a sale inventory number exists, with
                    // bizType falling back to 0 and skuId to 0L.
                    DepositNavigator.openOrderConfirm(activity, it, bizType ?: 0, skuId ?: 0L)
                } }
            )
        )
    }

    /**
     * Sends the bid. The two flags are forwarded unchanged; the callers here pass (1, 0) from
     * submit, (1, 1) from tips 2 and 5, and (0, 1) from tip 4.
     */
    private fun submitWantBuy(orderSaleLimitCheck: Int, ignorePriceLowWarning: Int) {
        // Marks the submit stage; later reports on the same key mark submitSuccess, submitError
        // and paySuccess, so the stages of one attempt can be matched.
        BM.mall().report(
            "section_mall_merchant_want_buy_submit",
            mapOf("fromPage" to viewModel.fromPage, "stage" to "submit")
        )
        // 请求唯一标识：用户 ID（无则随机值）拼接当前时间戳
        val requestId = ((ServiceLocator.getAccountService().userId
            ?: Random(System.currentTimeMillis()).toString()) + System.currentTimeMillis())
        // Bid and SKU ids come from the selected SKU; with no SKU selected both are null and are
        // still sent.
        val selectedSku = viewModel.selectedSku.value
        val skuId = selectedSku?.skuInfo?.skuId
        val sskuId = selectedSku?.skuPrice?.sskuId
        val confirmAddress = viewModel.confirmAddress.value
        // The price falls back to 0L when none was entered. buyerBiddingNo is set only when an
        // existing bid is being adjusted, and ignoreWarning is the view model flag that tip 2 sets
        // to 1 before retrying.
        SellerFacade.submitAskPrice(
            sskuId,
            skuId,
            1,
            viewModel.priceLiveData.value ?: 0L,
            viewModel.buyerBiddingNo,
            requestId,
            viewModel.ignoreWarning,
            false,
            null,
            viewModel.selectedSku.value?.skuPrice?.buyerShowMark
                ?: false,
            orderSaleLimitCheck,
            viewModel.buyerSource,
            viewModel.expirationTime,
            viewModel.selectedSku.value?.skuPrice?.suggestPriceGuideInfoDTO?.suggestPrice,
            ignorePriceLowWarning,
            confirmAddress?.userAddressId,
            object : ToastErrorCallback<APSSubmitModel>(activity) {
                // super runs first so the base callback's own handling happens; a null body then
                // stops without any report or dialog.
                override fun onSuccess(data: APSSubmitModel?) {
                    super.onSuccess(data)
                    data ?: return
                    // 需要处理弹框信息
                    if (data.tips == true) {
                        // When tips is true the outcome depends entirely on the tip value,
                        // including whether payment is shown at all.
                        funShowTipsDialog(data)
                    } else {
                        // The no-tips path is identical to tip value 0: report submitSuccess, then
                        // open payment.
                        BM.mall().report(
                            "section_mall_merchant_want_buy_submit",
                            mapOf("fromPage" to viewModel.fromPage, "stage" to "submitSuccess")
                        )
                        showPayDialog(
                            buyerBiddingInfoDto = data.buyerBiddingInfoDto,
                            matchWantBuyInfo = data.matchWantBuyInfo
                        )
                    }
                }

                // Reports a submitError stage, then a second error event carrying the server code
                // and message.
                override fun onBzError(simpleErrorMsg: SimpleErrorMsg<APSSubmitModel>?) {
                    super.onBzError(simpleErrorMsg)
                    BM.mall().report(
                        "section_mall_merchant_want_buy_submit",
                        mapOf("fromPage" to viewModel.fromPage, "stage" to "submitError")
                    )
                    // A non-empty stored bid number means this was an adjustment, which picks the
                    // desc label of the error report.
                    val buyerBiddingNoNotEmpty =
                        !viewModel.buyerBiddingNo.isNullOrEmpty()
                    val desc = if (buyerBiddingNoNotEmpty) "调整求购" else "提交求购"
                    BM.mall().report(
                        "section_mall_merchant_seller_ask_price_error",
                        mapOf(
                            "desc" to desc,
                            "errorCode" to ObjectStrings.toSafeString(simpleErrorMsg?.code),
                            "errorMsg" to simpleErrorMsg?.msg,
                            "requestParams" to null
                        )
                    )
                }
            })
    }

    /**
     * Branches on tipsInfoDto.tipValue; a null value or one outside 0..6 does nothing, leaving the
     * user on the form.
     */
    fun funShowTipsDialog(model: APSSubmitModel) {
        val tipsInfoDTO  = model.tipsInfoDto
        val buyerNo  = model.buyerBiddingInfoDto
        // 按服务端返回的 tipValue 决定后续处理
        when (model.tipsInfoDto?.tipValue) {
            // Same as a result without tips: the bid is accepted and the deposit payment opens.
            0 -> {
                BM.mall().report(
                    "section_mall_merchant_want_buy_submit",
                    mapOf("fromPage" to viewModel.fromPage, "stage" to "submitSuccess")
                )
                showPayDialog(
                    buyerBiddingInfoDto = model.buyerBiddingInfoDto,
                    matchWantBuyInfo = model.matchWantBuyInfo
                )
            }

            // Treated as already paid: both submitSuccess and paySuccess are reported with no pay
            // dialog, then the flow ends as processResult does.
            1 -> {
                BM.mall().report(
                    "section_mall_merchant_want_buy_submit",
                    mapOf("fromPage" to viewModel.fromPage, "stage" to "submitSuccess")
                )
                BM.mall().report(
                    "section_mall_merchant_want_buy_submit",
                    mapOf("fromPage" to viewModel.fromPage, "stage" to "paySuccess")
                )

                val buyerBiddingInfoDTO = buyerNo
                // Without a bid number it returns after the reports, so neither events, navigation
                // nor finish happen.
                val buyerBiddingNo = buyerBiddingInfoDTO?.buyerBiddingNo ?: return
                // Unlike processResult, events are sent here before the detail page is opened.
                sendEvents(buyerBiddingNo)

                ARouter.getInstance().build("/order/askPrice/detail")
                    .withString("buyerBiddingNo", buyerBiddingNo)
                    .withParcelable("matchInfo", model.matchWantBuyInfo)
                    .navigation(activity)
                ActivityAop.onPreFinish(
                    activity,
                    "com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.viewmodel.WBSSubmitHelper",
                    "funShowTipsDialog"
                )
                activity.finish()
            }

            // Confirm dialog; accepting sets ignoreWarning to 1 first so the retried request
            // carries it, then resubmits with both flags set to 1.
            2 -> {
                MallDialogFactory.createDialogWithTag(
                    activity,
                    MallDialogBasicModel(
                        title = tipsInfoDTO?.tipTitle ?: "",
                        content = tipsInfoDTO?.tipDesc ?: "",
                        negativeContent = activity.getString((R.string.seller_cancel)),
                        positiveContent ="支付保证金",
                        positiveCallback = { _, _ ->
                            viewModel.ignoreWarning = 1
                            submitWantBuy(1, 1)
                        }
                    )
                )
            }

            // Information only: one button and no callback, so closing it returns the user to the
            // form to change the bid.
            3 -> {
                MallDialogFactory.createDialogWithTag(
                    activity,
                    MallDialogBasicModel(
                        title = tipsInfoDTO?.tipTitle ?: "",
                        content = tipsInfoDTO?.tipDesc ?: "",
                        positiveContent = "重新填写"
                    )
                )
            }

            // Accepting resubmits with orderSaleLimitCheck 0 and ignorePriceLowWarning 1, then
            // records a click with the confirm label; cancelling only records a click with the
            // cancel label.
            4 -> {
                MallDialogFactory.createDialogWithTag(
                    activity,
                    MallDialogBasicModel(
                        title = tipsInfoDTO?.tipTitle ?: "",
                        content = tipsInfoDTO?.tipDesc ?: "",
                        positiveContent = tipsInfoDTO?.confirmButton,
                        negativeContent = tipsInfoDTO?.cancelButton,
                        positiveCallback = { _, _ ->
                            submitWantBuy(0, 1)
                            val map = BidParamMapBuilder
                                .createArrayMap(
                                    8,
                                    viewModel.selectedSku.value?.skuInfo?.skuId ?: 0L,
                                    "block_content_title",
                                    tipsInfoDTO?.tipDesc ?: "",
                                    "sku_id"
                                )
                            map.put("spu_id", viewModel.spuId)
                            map.put("button_title", tipsInfoDTO?.confirmButton ?: "")
                            SensorTracker.track(
                                "trade_product_bid_click",
                                "49",
                                "1",
                                map
                            )
                        },
                        negativeCallback = {
                            val map = BidParamMapBuilder
                                .createArrayMap(
                                    8,
                                    viewModel.selectedSku.value?.skuInfo?.skuId ?: 0L,
                                    "block_content_title",
                                    tipsInfoDTO?.tipDesc ?: "",
                                    "sku_id"
                                )
                            map.put("spu_id", viewModel.spuId)
                            map.put("button_title", tipsInfoDTO?.cancelButton ?: "")
                            SensorTracker.track(
                                "trade_product_bid_click",
                                "49",
                                "1",
                                map
                            )
                        },
                    )
                )
                // Exposure is tracked as soon as the dialog is created, with the same SKU,
                // description and SPU fields as the clicks but no button title.
                val map = BidParamMapBuilder
                    .createArrayMap(
                        8,
                        viewModel.selectedSku.value?.skuInfo?.skuId ?: 0L,
                        "block_content_title",
                        tipsInfoDTO?.tipDesc ?: "",
                        "sku_id"
                    )
                map.put("spu_id", viewModel.spuId)
                SensorTracker.track(
                    "trade_product_bid_exposure",
                    "49",
                    "1",
                    map
                )
            }


            // Accepting does not resubmit; it only moves the tip's price into suggestPrice.
            // Cancelling resubmits the current price with both flags set to 1.
            5 -> {
                MallDialogFactory.createDialogWithTag(
                    activity,
                    MallDialogBasicModel(
                        title = tipsInfoDTO?.tipTitle ?: "",
                        content = tipsInfoDTO?.tipDesc ?: "",
                        positiveContent = tipsInfoDTO?.confirmButton,
                        negativeContent = tipsInfoDTO?.cancelButton,
                        positiveCallback = { _, _ ->
                            if ((tipsInfoDTO?.price ?: 0L) > 0) {
                                // Runs only for a positive price; a null price counts as 0 and
                                // leaves suggestPrice unchanged.
                                viewModel.suggestPrice.value = tipsInfoDTO?.price
                            }
                        },
                        negativeCallback = {
                            submitWantBuy(1, 1)
                        },
                    )
                )
            }

            // Shows the tip description as a toast and nothing else; the bid is not paid or
            // resubmitted.
            6 -> {
                val tipDesc = tipsInfoDTO?.tipDesc.orEmpty()
                // An empty or missing description shows nothing.
                if (tipDesc.isNotEmpty())
                    ToastUtils.showToast(tipDesc)
            }
        }
    }

    /**
     * Opens deposit payment for the bid the server returned.
     */
    fun showPayDialog(
        buyerBiddingInfoDto: BuyerBiddingInfoDTOModel?,
        matchWantBuyInfo: MatchWantBuyInfo?
    ) {
        val buyerBiddingNo = buyerBiddingInfoDto?.buyerBiddingNo
        val deposit = buyerBiddingInfoDto?.deposit
        // Returns silently when the bid number or deposit is missing, so the activity stays open
        // with no payment.
        if (buyerBiddingNo == null || deposit == null) return
        // The pay service takes the bid number as a Long, so a non-numeric number also stops here
        // before toLong can throw.
        if (!StringUtils.isNumeric(buyerBiddingNo)) {
            return
        }
        val buyerBiddingNoLong = buyerBiddingNo.toLong()
        // The first lambda handles a paid result and defers its work by 500 ms on DuThreadPool;
        // the second lambda calls processResult at once, so both paths end on the detail page.
        ServiceLocator.getPayService().showSimplePay(activity, 6, buyerBiddingNoLong, deposit.toInt(), {
            //支付成功
            DuThreadPool.scheduleTask((Runnable {
                // The toast is shown only when an existing bid is being adjusted.
                if (viewModel.isAdjustWantBuy()) {
                    ToastUtils.showToast("调整价格成功")
                }
                BM.mall().report(
                    "section_mall_merchant_want_buy_submit",
                    mapOf("fromPage" to viewModel.fromPage, "stage" to "paySuccess")
                )
                // The activity is finished here, before the payment tracking below is built from
                // the view model's current values.
                this.processResult(buyerBiddingNo, matchWantBuyInfo)
                SensorTracker.track(
                    "trade_product_bid_order_pay",
                    "",
                    "",
                    ArrayMap<String, Any?>(8).apply {
                        // Sku and spu ids come from the page model's skuPriceDto, not from the
                        // selected SKU used for the request.
                        put("sku_id", ObjectStrings.toSafeString(
                            viewModel.modelLiveData.value?.skuPriceDto?.skuDto?.skuId,
                        ))
                        put("spu_id", ObjectStrings.toSafeString(
                            viewModel.modelLiveData.value?.skuPriceDto?.skuDto?.spuId,
                        ))
                        put("buyerBiddingNo", buyerBiddingNo)
                        // it is the value the pay service passes to the success lambda.
                        put("if_success", it)
                        put("bid_price", ObjectStrings.toSafeString(viewModel.priceLiveData.value))
                        put("bid_deposit", ObjectStrings.toSafeString(viewModel.depositLiveData.value))
                    }
                )
            }), 500L, TimeUnit.MILLISECONDS)
        }, {
            this.processResult(buyerBiddingNo, matchWantBuyInfo)
        })
    }

    /**
     * Entry point for the submit action.
     */
    fun submit() {
        val bidPrice = viewModel.priceLiveData.value ?: 0L
        // The direct-buy check needs a minimum bid of at least 1 that is no higher than the bid.
        // With a minimum of 500, a bid of 600 opens the dialog, while a bid of 400, or a minimum
        // of 0, goes on to submit.
        val minBidPride = viewModel.selectedSku.value?.skuPrice?.minBidPrice ?: 0L
        val saleInventoryNo = viewModel.selectedSku.value?.skuPrice?.saleInventoryNo
        val bizType = viewModel.selectedSku.value?.skuPrice?.bidType
        val tradeChannel = viewModel.selectedSku.value?.skuPrice?.tradeChannel
        val skuId = viewModel.selectedSku.value?.skuInfo?.skuId
        // 出价不低于最低价且有在售库存时，提示可直接购买
        if (!saleInventoryNo.isNullOrBlank() && minBidPride in 1..bidPrice) {
            // Submitting stops here; the user either buys from stock or changes the price.
            showCanBuyDialog(
                wantBuyPriceTooHighPopDTO = viewModel.modelLiveData.value?.wantBuyPriceTooHighPopDTO,
                saleInventoryNo = saleInventoryNo,
                bizType = bizType,
                tradeChannel = tradeChannel,
                minBidPride = minBidPride,
                skuId = skuId
            )
            return
        }
        // When the page model carries an address float, the address must be confirmed in a dialog
        // before the request is sent.
        if (viewModel.modelLiveData.value?.addressFloat != null) {
            val addressFloatModel = viewModel.modelLiveData.value?.addressFloat
            val dialog = WBSAddressConfirmDialog()
            // The dialog receives the float model under the key data.
            dialog.arguments = bundleOf("data" to addressFloatModel)
            // The confirm callback can arrive after the activity is gone, so it submits only while
            // the activity is still alive.
            dialog.onConfirm = {
                if (activity.isActivityAlive()) {
                    submitWantBuy(1, 0)
                }
            }
            dialog.show(activity.supportFragmentManager, null)
        } else {
            // The same alive check guards the direct submit when no address confirmation is
            // needed.
            if (activity.isActivityAlive()) {
                submitWantBuy(1, 0)
            }
        }
    }
}
