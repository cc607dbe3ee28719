/*
 * Runs the submit flow for a buy request. acceptAskPrice sends it, then uses the response's tips
 * flag and tipValue to show a confirm dialog, open the deposit pay selector through showPayDialog,
 * or go straight to startMatch. startMatch opens a non-cancelable loading dialog and polls
 * fetchResult, which re-posts itself on the activity until a final status arrives or the budget in
 * reconsumeTimes runs out. The dialog field and retryCount are shared by these methods, and each
 * successful submit overwrites buyerBiddingNo, which the match query and onFinished then use.
 * Every ending path of the match poll invokes onFinished, including a null match info.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import api.model.SimpleErrorMsg
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.commondialog.CommonDialog
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.extension.postDelayed
import com.torveria.duapp.modules.du_mall_common.model.seller.MatchWantBuyInfo
import com.torveria.duapp.modules.du_mall_common.router.DepositNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.BuyerGuideDTO
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.MatchWantBuyResult
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.APSSubmitModel
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel
import app.host.HostConfig
import app.router.ServiceLocator
import kotlin.random.Random

/**
 * 发布求购 Helper
 */
class AskPriceHelper(
    @JvmField
    val activity: AppCompatActivity,
    val guide: BuyerGuideDTO?,
    var buyerBiddingNo: String?,
    val sourceId: Long?,
    val skuId: Long?, // sku id
    val spuId: Long?, // spu id
    val onFinished: ((String?) -> Unit)?
) {

    /**
     * Holds the loading dialog last shown by showLoadingDialog. Each new show dismisses the
     * previous dialog first, so only one is tracked at a time.
     */
    var dialog: CommonDialog? = null
    /**
     * Counts the fetchResult requests in the current poll. startMatch resets it to 0 and
     * fetchResult increments it before sending, so the first query carries 1.
     */
    var retryCount: Int = 0

    /**
     * Read once at construction and null when guide is null. Every submit sends these two values
     * unchanged, including resubmits triggered from dialogs.
     */
    val guidePrice = guide?.guidePrice
    val guideStrategy = guide?.guideStrategy

    /**
     * 提交求购
     */
    fun acceptAskPrice(isCancelPay: Int) {
        // The sixth argument joins the account user id, or a fallback string when it is null, with
        // the current time in milliseconds. Submits made in different milliseconds therefore send
        // different values.
        SellerFacade.acceptAskPrice(
            skuId,
            sourceId,
            guidePrice,
            buyerBiddingNo,
            (ServiceLocator.getAccountService().userId
                ?: Random(System.currentTimeMillis()).toString()) + System.currentTimeMillis(),
            1,
            guideStrategy,
            isCancelPay,
            object : ProgressDialogCallback<APSSubmitModel>(activity, true) {
                override fun onSuccess(data: APSSubmitModel?) {
                    super.onSuccess(data)
                    // A null response body ends the flow here, with no dialog, no match and no
                    // onFinished.
                    data?.let { submitModel ->
                        buyerBiddingNo = submitModel.buyerBiddingInfoDto?.buyerBiddingNo
                        // buyerBiddingNo has just been replaced by the response's value, which is
                        // null when buyerBiddingInfoDto is missing. buyerNo keeps that value for
                        // the pay dialog in branch 0.
                        val buyerNo = buyerBiddingNo
                        // Only an explicit true dispatches on tipValue. A false or null tips goes
                        // to the pay dialog in the else branch.
                        if (submitModel.tips == true) {
                            // If tipsInfoDto is null, or tipValue matches none of the branches,
                            // the submit ends silently without a dialog, a match or onFinished.
                            submitModel.tipsInfoDto?.let { model ->
                                when (submitModel.tipsInfoDto?.tipValue) {
                                    1 -> {
                                        // This branch starts matching with no payment step.
                                        startMatch(submitModel.matchWantBuyInfo)
                                    }
                                    2 -> {
                                        // The positive button resubmits with isCancelPay 1. Cancel
                                        // only closes the dialog.
                                        MallDialogFactory.createDialogWithTag(activity, MallDialogBasicModel(
                                            model.tipTitle ?: "",
                                            model.tipDesc ?: "",
                                            negativeContent = activity.getString(R.string.cancel),
                                            positiveContent = "支付保证金",
                                            positiveCallback = { _, _ ->
                                                acceptAskPrice(1)
                                            }
                                        ))
                                    }
                                    3 -> {
                                        // This dialog has only a positive button and no callback,
                                        // so the flow stops once it is shown.
                                        MallDialogFactory.createDialogWithTag(activity, MallDialogBasicModel(
                                            model.tipTitle ?: "",
                                            model.tipDesc ?: "",
                                            positiveContent = "重新填写",
                                        ))
                                    }
                                    4 -> {
                                        // Confirm resubmits with isCancelPay 0. Each button
                                        // reports a click event carrying its own button title, and
                                        // an exposure event is tracked as soon as the dialog is
                                        // created.
                                        MallDialogFactory.createDialogWithTag(
                                            activity,
                                            MallDialogBasicModel(
                                                model.tipTitle ?: "",
                                                model.tipDesc ?: "",
                                                negativeContent = model.cancelButton,
                                                positiveContent = model.confirmButton,
                                                negativeCallback = {
                                                    // 神策上报
                                                    BidParamMapBuilder.createArrayMap(
                                                        8, skuId ?: 0L, "block_content_title", model.tipDesc ?: "", "sku_id"
                                                    )
                                                        .apply {
                                                            // The order id is read from the buyerBiddingNo field
                                                            // when the button is clicked, so it reflects the
                                                            // latest successful submit.
                                                            put("order_id", buyerBiddingNo ?: "")
                                                            put("spu_id", spuId ?: 0L)
                                                            put("button_title", model.cancelButton ?: "")
                                                            put("block_title", model.tipTitle ?: "")
                                                            SensorTracker.track(
                                                                "trade_product_bid_click", "1484", "1", this
                                                            )
                                                        }
                                                },
                                                positiveCallback = { _, _ ->
                                                    acceptAskPrice(0)
                                                    // 神策上报
                                                    BidParamMapBuilder.createArrayMap(
                                                        8, skuId ?: 0L, "block_content_title", model.tipDesc ?: "", "sku_id"
                                                    )
                                                        .apply {
                                                            // acceptAskPrice(0) has already been called above,
                                                            // but this reads the field directly, so its value
                                                            // depends on whether that request's callback has run
                                                            // yet.
                                                            put("order_id", buyerBiddingNo ?: "")
                                                            put("spu_id", spuId ?: 0L)
                                                            put("button_title", model.confirmButton ?: "")
                                                            put("block_title", model.tipTitle ?: "")
                                                            SensorTracker.track(
                                                                "trade_product_bid_click", "1484", "1", this
                                                            )
                                                        }
                                                }
                                            )
                                        )
                                        // 神策上报
                                        BidParamMapBuilder
                                            .createArrayMap(
                                                8, skuId ?: 0L, "block_content_title", model.tipDesc ?: "", "sku_id"
                                            )
                                            .apply {
                                                // Unlike the two click events, the exposure event
                                                // has no button_title.
                                                put("order_id", buyerBiddingNo ?: "")
                                                put("spu_id", spuId ?: 0L)
                                                put("block_title", model.tipTitle ?: "")
                                                SensorTracker.track(
                                                    "trade_product_bid_exposure", "1484", "1", this
                                                )
                                            }
                                    }
                                    0 -> {
                                        // Matching starts only from the pay selector's success
                                        // callback.
                                        showPayDialog(buyerNo ?: "") {
                                            startMatch(submitModel.matchWantBuyInfo)
                                        }
                                    }
                                }
                            }
                        } else {
                            // Uses the response's bidding number directly, or an empty string if
                            // it is missing.
                            showPayDialog(submitModel.buyerBiddingInfoDto?.buyerBiddingNo ?: "") {
                                startMatch(submitModel.matchWantBuyInfo)
                            }
                        }

                    }
                }
            })
    }

    // 显示导购弹框
    fun acceptStrategy() {
        // Without a guide, no dialog is shown and nothing is submitted.
        guide ?: return
        val guidePopUp = guide.guidePopUpDto
        // The title, description and button texts may all be null. The positive button submits
        // with isCancelPay 1.
        MallDialogFactory.createDialogWithTag(activity, MallDialogBasicModel(
            guidePopUp?.title,
            guidePopUp?.desc,
            negativeContent = guidePopUp?.thinkButton,
            positiveContent = guidePopUp?.payButton,
            positiveCallback = { _, _ ->
                acceptAskPrice(1)
            }
        ))

    }


    // 引导支付保证金
    fun showPayDialog(buyerNo: String, successAction: () -> Unit) {
        // The first callback runs successAction. The second callback sends the submit again with
        // isCancelPay 1, which can lead back to this dialog through tipValue 0 or a tips value
        // other than true.
        ServiceLocator.getPayService().showPaySelectorWithFinance(
            activity,
            6,
            buyerNo, "", PaySelectorDialogFinanceSourceModel(),
            { successAction.invoke() },
            { acceptAskPrice(1) },
            null
        )
    }

    // 开始匹配
    fun startMatch(matchInfo: MatchWantBuyInfo?) {
        // With no match info, onFinished runs at once and no loading dialog is shown.
        matchInfo ?: run { onFinished?.invoke(buyerBiddingNo); return }
        // The progress-bar variant is shown. Because it cannot be cancelled, only dismissDialog or
        // the replacement in showLoadingDialog closes it.
        showLoadingDialog("正在锁定库存", "请耐心等待", true)
        // Resetting the counter here means a new match after an earlier poll starts again from
        // request 1.
        retryCount = 0
        fetchResult(matchInfo)
    }

    fun fetchResult(matchInfo: MatchWantBuyInfo?) {
        matchInfo?.apply {
            // The same matchInfo object is mutated on each call. For example, starting at 3 the
            // first call sends with 2 left and retryCount 1, and the third call sends with 0 left
            // and retryCount 3. A retryable result after that third call ends the poll, so three
            // requests are made in total.
            reconsumeTimes = reconsumeTimes.minus(1)
        }
        // The counter is incremented before the request, so the server sees 1, 2, 3 and so on.
        retryCount++
        SellerFacade
            .fetchMatchResult(
                matchInfo?.matchWantBuyResultCacheKey,
                buyerBiddingNo,
                retryCount,
                object : ToastErrorCallback<MatchWantBuyResult>(activity) {
                    override fun onSuccess(data: MatchWantBuyResult?) {
                        super.onSuccess(data)
                        // A null body ends the poll here. onFinished runs and the loading dialog
                        // is dismissed.
                        data ?: run { onFinished?.invoke(buyerBiddingNo); dismissDialog(); return }
                        when (data.status) {
                            // Status 3 swaps the spinner for the success icon and text, falling
                            // back to the default strings when the server sends none.
                            3 -> {
                                // 重定向
                                showLoadingDialog(
                                    data.titleDesc ?: "匹配成功",
                                    data.detailDesc ?: "已成功锁定库存",
                                    false
                                )
                                // Only the dismissal waits 1000 ms. onFinished and navigation to
                                // order confirmation run immediately.
                                activity.postDelayed(1000) { dismissDialog() }
                                onFinished?.invoke(buyerBiddingNo)
                                // The deposit is divided by 100 as a float before it is turned
                                // into a string. For example, 1500 becomes "15.0", and a null
                                // deposit becomes "0.0".
                                DepositNavigator.openOrderConfirmWithTouch(
                                    activity,
                                    data.saleInvNo.orEmpty(),
                                    data.skuId ?: 0L,
                                    spuId ?: 0L,
                                    data.orderNo,
                                    data.userAddressId ?: 0L,
                                    data.buyerBiddingNo,
                                    linkedMapOf("buyLayerMainItemTransInfo" to mapOf("wantToBuyDeposit" to (((data.deposit
                                        ?: 0L) / 100.0f).toString())))
                                )

                            }
                            1 -> {
                                // Status 1 retries while budget remains, waiting nextTime ms, or
                                // 1000 ms when matchInfo or nextTime is null. The check reads the
                                // count already decremented for this request.
                                if ((matchInfo?.reconsumeTimes ?: 0) > 0) {
                                    // 重新查询
                                    activity.postDelayed(matchInfo?.nextTime ?: 1000) {
                                        fetchResult(matchInfo)
                                    }
                                } else {
                                    // With the budget used up, the poll ends with a fixed error
                                    // text, onFinished and closing of the loading dialog.
                                    showErrorDialog(this@AskPriceHelper, "抱歉，匹配失败", "网络不给力")
                                    onFinished?.invoke(buyerBiddingNo)
                                    dismissDialog()
                                }
                            }
                            else -> {
                                // Any status other than 3 or 1 is final and shows the server's
                                // title and detail, which may be null.
                                showErrorDialog(
                                    this@AskPriceHelper,
                                    data.titleDesc,
                                    data.detailDesc
                                )
                                onFinished?.invoke(buyerBiddingNo)
                                dismissDialog()
                            }
                        }
                    }

                    override fun onBzError(sme: SimpleErrorMsg<MatchWantBuyResult>?) {
                        super.onBzError(sme)
                        // A business error follows the same retry rule as status 1. Once the
                        // budget is spent, the error dialog shows the server message, or an empty
                        // string if it is missing.
                        if ((matchInfo?.reconsumeTimes ?: 0) > 0) {
                            // 重新查询
                            activity.postDelayed(matchInfo?.nextTime ?: 1000) {
                                fetchResult(matchInfo)
                            }
                        } else {
                            showErrorDialog(
                                this@AskPriceHelper,
                                "抱歉，匹配失败",
                                sme?.msg ?: ""
                            )
                            onFinished?.invoke(buyerBiddingNo)
                            dismissDialog()
                        }
                    }
                })
    }

    /**
     * 加载弹框
     */
    fun showLoadingDialog(
        titleText: String,
        desc: String,
        showProgressBar: Boolean,
    ) {
        val inflater = LayoutInflater.from(activity)

        // The view is inflated with no parent, so a new view is built for each call and becomes
        // the dialog's content.
        val view = inflater.inflate(R.layout.view_ask_price_loading_dialog, null, false)

        val messageTxtView = view?.findViewById<TextView>(R.id.tvMessage)
        val descTxtView = view?.findViewById<TextView>(R.id.tvDesc)
        val progressView = view?.findViewById<ProgressBar>(R.id.progressbar)
        val icSuccessView = view?.findViewById<DuImageLoaderView>(R.id.iconSuccess)
        // The icon image is requested on every call, even when showProgressBar keeps the icon
        // hidden.
        icSuccessView?.loadUrl(
            HostConfig.getHttpsUrl("apk") +
                "/duApp/Android_Config/resource/mall/image_online/plugin/loading.png"
        )?.apply {
            forceOriginalUrl = true
            bindView()
        }

        // true shows the spinner and hides the icon. false does the reverse, as the success state
        // of status 3 uses.
        progressView?.visibility =
            if (showProgressBar) View.VISIBLE else View.GONE
        icSuccessView?.visibility =
            if (showProgressBar) View.GONE else View.VISIBLE
        messageTxtView?.text = titleText
        descTxtView?.text = desc

        // The view is filled before this check. If the activity is gone, nothing is shown and the
        // previous dialog is left as it was.
        if (!activity.isActivityAlive()) {
            return
        }

        // The old dialog is closed before the field is replaced, so it is not left open without a
        // reference.
        dismissDialog()
        val builder = CommonDialog.Builder(activity)
        val params = builder.params
        params.contentView = view
        params.dimAmount = 0.2f
        params.layoutRes = 0
        // Neither touching outside nor the back key closes this dialog.
        params.cancelableOnTouchOutside = false
        params.cancelable = false
        // The dialog is shown under a fixed tag, and the returned dialog replaces the field.
        dialog = builder.show("AskPriceHelper")
    }

    fun dismissDialog() {
        try {
            // Dismissal is skipped when the activity is no longer alive or the dialog is not
            // showing. dismissAllowingStateLoss lets it run after state has been saved.
            if (activity.isActivityAlive()) {
                if (dialog?.dialog?.isShowing == true) {
                    dialog?.dismissAllowingStateLoss()
                }
            }
        } catch(e: Exception) {
            // 给bpm上报异常信息
            BM.mall().report("ask_price_dismiss_dialog_error", mapOf("error" to e.message))
        }
    }

    companion object {

        @JvmStatic
        fun showErrorDialog(helper: AskPriceHelper, title: String?, desc: String?) {
            MallDialogFactory.createDialogWithTag(
                helper.activity,
                MallDialogBasicModel(title, desc, positiveContent = "我知道了")
            )
        }

    }

}
