/*
 * Renders the ask-price detail page's bottom row of action buttons from the activity's
 * AskPriceDetailViewModel2 and dispatches each button's click by its numeric type. The LiveData
 * observer in init rebuilds the whole row on every emission and binds each generated TextView to
 * handleButtonClick. handleButtonClick runs the type-specific flow: a cancel dialog, payment, the
 * submit page, delete, order confirm or a URL. Most of these flows then send a shared click
 * tracking event. Cancellation from either dialog funnels into cancelAskPrice, and run() reports
 * exposure events for the current buttons.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import callback2.Callback2
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.StringUtils
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogType
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.DialogCancelAskpriceCustomBinding
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDConfirmDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AskPriceDetailModelV2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.BidAskButtonModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import com.torveria.duapp.modules.mall_seller.widget.BaselineTextSizeSpan
import com.torveria.duapp.modules.router.service.IPayService
import app.display.ScreenUtils
import app.font.TypefaceLoader
import app.log2.AppLogger
import app.router.RouterHelper
import app.router.ServiceLocator
import app.span2.TypefaceSpan

/**
 * 竞价详情页-底部按钮view V3
 */
public class APDBottomButtonViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), Callback2 {

    /**
     * Lazily resolved from the activity returned by requireActivity(), so this view shares the
     * ViewModel instance that other views in the same activity get from viewModels; it must not be
     * touched before the view is attached to that activity.
     */
    internal val viewModel by requireActivity().viewModels<AskPriceDetailViewModel2>()

    init {
        // This inflated layout stays visible only until the first LiveData emission, because the
        // observer below calls removeAllViews before adding buttons.
        val view = LayoutInflater.from(context).inflate(2131494479, this, false)
        addView(view)
        // The row spans the parent's width and wraps its height, and gravity END packs the buttons
        // against the end edge.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(
            ScreenUtils.dpToPx(16f),
            ScreenUtils.dpToPx(11f),
            ScreenUtils.dpToPx(16f),
            ScreenUtils.dpToPx(11f)
        )

        gravity = Gravity.END or Gravity.CENTER_VERTICAL

        // Every emission rebuilds the row from scratch; a null model or a null buttonList yields
        // an empty list and leaves the row blank.
        viewModel.modelLiveData.observe(ViewLifecycleHelper.getLifecycleOwner(this)) {
            val buttonList = it?.wantBuyDetailBasicDTO?.buttonList.orEmpty()
            // Removes the previously generated buttons so repeated emissions do not stack
            // duplicates.
            removeAllViews()

            buttonList.forEach { model ->
                val tv = TextView(context)
                // Every button is 40dp tall with a 10dp start margin, so the gaps between buttons
                // come from margins rather than from the container padding.
                tv.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(40f))
                    .apply { marginStart = ScreenUtils.dpToPx(10f) }
                tv.setPadding(ScreenUtils.dpToPx(12f), 0, ScreenUtils.dpToPx(12f), 0)
                val content = model.content.orEmpty()
                // 价格部分（¥/￥ 加数字）使用数字字体
                val builder = SpannableStringBuilder(content)
                // Finds the first yen sign (either the narrow or the full-width form), optional
                // whitespace and a run of digits, commas and dots. For "立即付款 ¥199" the match
                // covers indices 5..8, so the spans below run from 5 to the exclusive end 9.
                val result = Regex("[\u00a5\uffe5]\\s*[\\d,.]+").find(content)
                if (result != null) {
                    // Only the matched price gets the number typeface; text outside the match and
                    // content with no price keep the default font.
                    val typeface = TypefaceLoader.getInstance(tv.context).getTypeface("DWSans-Wide-Bold.ttf")
                    builder.setSpan(
                        TypefaceSpan(typeface),
                        result.range.first,
                        result.range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // Applied over the same range as the typeface span so the price text gets both
                    // spans.
                    builder.setSpan(
                        BaselineTextSizeSpan(),
                        result.range.first,
                        result.range.last + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                tv.text = builder
                tv.textSize = 14f
                tv.background = ContextCompat.getDrawable(
                    tv.context,
                    when (model.type) {
                        // Types 2, 3, 22 and 23 share one background and text color pair; every
                        // other type, including 1 and 7, uses the second pair.
                        2, 3, 22, 23 -> 2131230891
                        else -> 2131231225
                    }
                )
                tv.setTextColor(
                    ContextCompat.getColor(
                        tv.context,
                        when (model.type) {
                            2, 3, 22, 23 -> 2131100754
                            else -> 2131099899
                        }
                    )
                )
                tv.gravity = Gravity.CENTER

                // Captures this button's model, so a click acts on the model from the emission
                // that built it, while the page data is re-read from the LiveData at click time.
                tv.setDefaultClickListener { handleButtonClick(model) }

                addView(tv)
            }
        }
    }

    /**
     * Dispatches on model.type. Every branch except the else case, and type 23 with an empty URL,
     * falls through to the shared click tracking at the end.
     */
    private fun handleButtonClick(model: BidAskButtonModel) {
        // Without a loaded detail model, no click does anything, including tracking.
        val data = viewModel.modelLiveData.value ?: return

        when (model.type) {
            //取消求购
            1 -> {
                // A non-null retain float selects the APDConfirmDialog flow; otherwise the custom
                // confirm dialog built below is shown.
                val cancelRetainFloat = data.bottomInfoDTO?.cancelRetainFloat
                if (cancelRetainFloat == null) {
                    val dialog = DialogCancelAskpriceCustomBinding.inflate(
                        LayoutInflater.from(context)
                    )
                    // The checkbox starts from wantBuySelectedStatus, which holds the choice the
                    // user last made the last time this dialog was open.
                    dialog.checkBox.setChecked(viewModel.wantBuySelectedStatus)
                    dialog.tvContent.text =
                        data.bottomInfoDTO?.wantBuyProductsPop?.detainmentText
                    dialog.tvContent.visibility =
                        if (!data.bottomInfoDTO?.wantBuyProductsPop?.detainmentText.isNullOrEmpty()) View.VISIBLE
                        else View.GONE
                    // The favourite row shows only when wantBuyProductsFlag is not true and
                    // popText is non-empty; that visibility is later passed to cancelAskPrice as
                    // buyerShowMark.
                    dialog.favLayout.visibility =
                        if (viewModel.wantBuyProductsFlag.value != true && !data.bottomInfoDTO?.wantBuyProductsPop?.popText.isNullOrEmpty()) View.VISIBLE
                        else View.GONE
                    dialog.tvFavDes.text = data.bottomInfoDTO?.wantBuyProductsPop?.popText
                    // Tapping the row flips the checkbox, stores the new state in the ViewModel,
                    // then tracks the click with the post-toggle label.
                    dialog.favLayout.setDefaultClickListener {
                        dialog.checkBox.setChecked(!dialog.checkBox.isChecked)
                        viewModel.wantBuySelectedStatus = dialog.checkBox.isChecked
                        val params = ArrayMap<String, Any?>(8)
                        params["block_content_title"] =
                            data.bottomInfoDTO?.wantBuyProductsPop?.detainmentText.orEmpty()
                        params["sku_id"] = data.spuBasicDTO?.skuInfo?.skuId ?: 0L
                        params["order_id"] = data.wantBuyDetailBasicDTO?.bizNo.orEmpty()
                        params["spu_id"] = data.spuBasicDTO?.skuInfo?.spuId ?: 0L
                        params["button_title"] = if (dialog.checkBox.isChecked) "勾选" else "取消勾选"
                        params["block_title"] =
                            if (data.wantBuyDetailBasicDTO?.buyerShowMark == true) "确定取消还价"
                            else "确定取消求购"
                        SensorTracker.track("trade_product_bid_click", "1484", "1", params)
                    }
                    // Exposure is tracked before the dialog is shown, with the same fields as the
                    // click events except button_title.
                    val exposureParams = ArrayMap<String, Any?>(8)
                    exposureParams["block_content_title"] =
                        data.bottomInfoDTO?.wantBuyProductsPop?.detainmentText.orEmpty()
                    exposureParams["sku_id"] = data.spuBasicDTO?.skuInfo?.skuId ?: 0L
                    exposureParams["order_id"] = data.wantBuyDetailBasicDTO?.bizNo.orEmpty()
                    exposureParams["spu_id"] = data.spuBasicDTO?.skuInfo?.spuId ?: 0L
                    exposureParams["block_title"] =
                        if (data.wantBuyDetailBasicDTO?.buyerShowMark == true) "确定取消还价"
                        else "确定取消求购"
                    SensorTracker.track("trade_product_bid_exposure", "1484", "1", exposureParams)

                    // The positive callback reads the favourite row's visibility and the checkbox
                    // state at confirm time, not when the dialog was built, and cancels with no
                    // wait time and no deferral.
                    MallDialogFactory.show(
                        context,
                        MallDialogBasicModel(
                            title = if (data.wantBuyDetailBasicDTO?.buyerShowMark == true) "确定取消还价" else "确定取消求购",
                            negativeContent = context.getString(2131757945),
                            negativeCallback = {
                                val params = ArrayMap<String, Any?>(8)
                                params["block_content_title"] =
                                    data.bottomInfoDTO?.wantBuyProductsPop?.detainmentText.orEmpty()
                                params["sku_id"] = data.spuBasicDTO?.skuInfo?.skuId ?: 0L
                                params["order_id"] = data.wantBuyDetailBasicDTO?.bizNo.orEmpty()
                                params["spu_id"] = data.spuBasicDTO?.skuInfo?.spuId ?: 0L
                                params["button_title"] = "再想想"
                                params["block_title"] =
                                    if (data.wantBuyDetailBasicDTO?.buyerShowMark == true) "确定取消还价"
                                    else "确定取消求购"
                                SensorTracker.track("trade_product_bid_click", "1484", "1", params)
                            },
                            positiveContent = "确定取消",
                            positiveCallback = { _, _ ->
                                val params = ArrayMap<String, Any?>(8)
                                params["block_content_title"] =
                                    data.bottomInfoDTO?.wantBuyProductsPop?.detainmentText.orEmpty()
                                params["sku_id"] = data.spuBasicDTO?.skuInfo?.skuId ?: 0L
                                params["order_id"] = data.wantBuyDetailBasicDTO?.bizNo.orEmpty()
                                params["spu_id"] = data.spuBasicDTO?.skuInfo?.spuId ?: 0L
                                params["button_title"] = "确定取消"
                                params["block_title"] =
                                    if (data.wantBuyDetailBasicDTO?.buyerShowMark == true) "确定取消还价"
                                    else "确定取消求购"
                                SensorTracker.track("trade_product_bid_click", "1484", "1", params)
                                cancelAskPrice(
                                    data,
                                    dialog.favLayout.visibility == View.VISIBLE,
                                    dialog.checkBox.isChecked,
                                    cancelWaitTime = null,
                                    needDefer = false
                                )
                            },
                            dialogType = MallDialogType.CUSTOM_VIEW,
                            customDialogView = dialog.root
                        )
                    )
                } else {
                    //浮层挽留
                    val dialog = APDConfirmDialog()
                    // The retain float, order number and last wait time are handed over as
                    // fragment arguments; a null bizNo becomes an empty order id.
                    val bundle = Bundle()
                    bundle.putParcelable("model", cancelRetainFloat)
                    bundle.putString("orderId", data.wantBuyDetailBasicDTO?.bizNo ?: "")
                    // May be null when the remain info is missing; putString accepts a null value.
                    bundle.putString("lastSetTime", data.wantBuyDetailBasicDTO?.cancelWantBuyRemainInfo?.addWaitTime)
                    dialog.arguments = bundle
                    //延期回调
                    dialog.delayCallback = {
                        dialog.dismiss()
                        val days = data.bottomInfoDTO?.cancelRetainFloat?.cancelWaitTime
                        cancelAskPrice(
                            data,
                            true,
                            true,
                            cancelWaitTime = days,
                            needDefer = true
                        )
                    }
                    //取消回调
                    dialog.cancelCallback = {
                        dialog.dismiss()
                        cancelAskPrice(
                            data,
                            true,
                            true,
                            cancelWaitTime = null,
                            needDefer = true
                        )
                    }
                    // detailExt is called right after the dialog is shown, without waiting for
                    // either callback.
                    MallBaseDialog.showInContext(dialog, context)
                    viewModel.detailExt()
                }
            }

            //立即付款
            2 -> {
                // Payment starts only when both the order number and the deposit price exist;
                // otherwise the click does nothing but the shared tracking still runs.
                if (data.wantBuyDetailBasicDTO?.bizNo != null && data.wantBuyDetailBasicDTO?.depositInfo?.price != null) {
                    // Checked with StringUtils.isNumeric first because bizNo is converted with
                    // toLong() in the call below.
                    if (StringUtils.isNumeric(data.wantBuyDetailBasicDTO?.bizNo)) {
                        val payService: IPayService = ServiceLocator.getPayService()
                        // Passes a fixed type 6, the numeric order number and the deposit price
                        // narrowed from Long to Int.
                        payService.showPayResult(
                            this@APDBottomButtonViewV3.requireActivity(),
                            6,
                            data.wantBuyDetailBasicDTO?.bizNo?.toLong() ?: 0L,
                            (data.wantBuyDetailBasicDTO?.depositInfo?.price ?: 0L).toInt()
                        ) {
                            // On success the RN side is notified with bizNo as both arguments,
                            // falling back to an empty string.
                            if (it) {
                                ToastUtils.showToast("支付成功")
                                viewModel.sendMessageToRn(
                                    data.wantBuyDetailBasicDTO?.bizNo ?: "",
                                    data.wantBuyDetailBasicDTO?.bizNo ?: ""
                                )
                            } else {
                                ToastUtils.showToast("支付失败")
                            }
                            // Reloads the detail whether payment succeeded or failed, so the
                            // buttons reflect the new order state.
                            viewModel.loadDetail()
                        }
                    }
                }
            }

            //跳转求购提交页
            3 -> {
                // Missing sku or spu ids are sent as 0, and fromPage is fixed to "64".
                MallRouteNavigator.openWantBuySubmitPage(
                    context,
                    skuId = data.spuBasicDTO?.skuInfo?.skuId ?: 0L,
                    spuId = data.spuBasicDTO?.skuInfo?.spuId ?: 0L,
                    buyerBiddingNo = data.wantBuyDetailBasicDTO?.bizNo,
                    fromPage = "64",
                    askPriceListRNUUID = viewModel.getAskPriceListRNUUID()
                )

                // Type 3 sends this extra click event under block "1458" in addition to the shared
                // "1692" event after the when.
                val skuInfo = viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo
                if (skuInfo != null) {
                    val productName = skuInfo.spuTitle.orEmpty()
                    val skuId = skuInfo.skuId ?: 0L
                    val bidPrice = skuInfo.skuPrice ?: 0L
                    val labelInfoList = viewModel.getAutoPriceRiseGearEventValue()
                    val pageType = viewModel.getPageType()
                    val params = ArrayMap<String, Any?>(8)
                    params["product_name"] = productName
                    params["sku_id"] = skuId
                    params["bid_price"] = bidPrice
                    params["label_info_list"] = labelInfoList
                    params["page_type"] = pageType
                    SensorTracker.track("trade_product_bid_click", "1484", "1458", params)
                }
            }

            //删除订单
            7 -> {
                // Deletion happens only after the user confirms; the request uses
                // viewModel.buyerBiddingNo, and DeleteOrderCallback receives this view, the data
                // and the context.
                MallDialogFactory.show(
                    context,
                    MallDialogBasicModel(
                        content = "确认删除订单",
                        negativeContent = context.getString(2131755154),
                        positiveContent = context.getString(2131757935),
                        positiveCallback = { _, _ ->
                            SellerFacade.deleteAskPrice(
                                viewModel.buyerBiddingNo,
                                DeleteOrderCallback(this@APDBottomButtonViewV3, data, context)
                            )
                        }
                    )
                )
            }

            //订单确认
            22 -> {
                // The deposit is divided by 100 and passed as a string, for example 2550 becomes
                // "25.5"; a missing deposit yields "0.0".
                val param = LinkedHashMap<String, Any>()
                param["buyLayerMainItemTransInfo"] = mapOf(
                    "wantToBuyDeposit" to ((data.wantBuyDetailBasicDTO?.attachInfo?.deposit
                        ?: 0L) / 100f).toString()
                )
                // attachInfo.saleInvNo is asserted non-null here, so a missing attach info or sale
                // number throws instead of opening the page.
                MallRouteNavigator.openOrderConfirmWithTouch(
                    this@APDBottomButtonViewV3.requireActivity(),
                    bizId = data.wantBuyDetailBasicDTO?.attachInfo?.saleInvNo!!,
                    skuId = data.spuBasicDTO?.skuInfo?.skuId ?: 0L,
                    spuId = data.spuBasicDTO?.skuInfo?.spuId ?: 0L,
                    biddingWantToBuyNo = data.wantBuyDetailBasicDTO?.attachInfo?.wantBuyOrderNo,
                    addressId = data.wantBuyDetailBasicDTO?.attachInfo?.userAddressId ?: 0L,
                    orderNo = data.wantBuyDetailBasicDTO?.bizNo,
                    extParamMap = param
                )
            }

            //打开按钮链接
            23 -> {
                val url = model.url
                // An empty or missing URL returns before the shared click tracking, so such clicks
                // are not recorded.
                if (url.isNullOrEmpty()) {
                    return
                }
                RouterHelper.openUrlWithBundle(context, url, null)
            }

            //以上都不是
            else -> {
                // Unknown types are only logged and skip tracking.
                AppLogger.error("button type error")
                return
            }
        }

        // Shared click tracking under block "1692"; it is skipped silently when the detail, spu
        // info or sku info is null, while missing ids and prices are sent as 0.
        val detailModel = viewModel.modelLiveData.value ?: return
        val spuBasicDTO = detailModel.spuBasicDTO ?: return
        val skuInfo = spuBasicDTO.skuInfo ?: return
        val productName = skuInfo.spuTitle.orEmpty()
        val skuId = skuInfo.skuId ?: 0L
        val bidPrice = skuInfo.skuPrice ?: 0L
        val buttonText = model.content ?: ""
        val labelInfoList = viewModel.getAutoPriceRiseGearEventValue()
        val pageType = viewModel.getPageType()
        val params = ArrayMap<String, Any?>(8)
        params["product_name"] = productName
        params["sku_id"] = skuId
        params["bid_price"] = bidPrice
        params["button_title"] = buttonText
        params["status"] = "1"
        params["label_info_list"] = labelInfoList
        params["page_type"] = pageType
        SensorTracker.track("trade_product_bid_click", "1484", "1692", params)
    }

    /**
     * Sends the cancel request. cancelWaitTime is non-null only on the delay path, where it
     * carries the retain float's wait time; needDefer is true for both retain-float callbacks and
     * false for the plain dialog.
     */
    private fun cancelAskPrice(
        data: AskPriceDetailModelV2,
        buyerShowMark: Boolean,
        isShowTip: Boolean,
        cancelWaitTime: Int? = null,
        needDefer: Boolean
    ) {
        // Uses the ViewModel's bidding number rather than data.wantBuyDetailBasicDTO.bizNo, so
        // both cancel paths target the same order id source.
        val bidNo = viewModel.buyerBiddingNo
        // The tip flag is sent only when buyerShowMark is true; otherwise null is passed.
        // CancelBargainCallback receives all the flags, the data and the context to handle the
        // response.
        SellerFacade.cancelAskPrice(
            bidNo, if (buyerShowMark) isShowTip else null, cancelWaitTime,
            CancelBargainCallback(
                needDefer,
                cancelWaitTime,
                this@APDBottomButtonViewV3,
                buyerShowMark,
                isShowTip,
                data,
                context
            )
        )
    }

    /**
     * Exposure reporting for the current button list; skuId and skuPrice are read once and fall
     * back to 0 when missing.
     */
    override fun run() {
        //曝光
        val skuId = viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.skuId ?: 0L
        val skuPrice = viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.skuPrice ?: 0L
        // Only types 1 and 3 produce an exposure event, one per matching button; a null model or
        // button list sends nothing.
        viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.buttonList?.forEach {
            when (it.type) {
                1, 3 -> {
                    val buttonText = it.content ?: ""
                    val labelInfoList = viewModel.getAutoPriceRiseGearEventValue()
                    val params = ArrayMap<String, Any?>(8)
                    params["sku_id"] = skuId
                    params["bid_price"] = skuPrice
                    params["button_title"] = buttonText
                    params["status"] = "1"
                    params["label_info_list"] = labelInfoList
                    SensorTracker.track("trade_product_bid_exposure", "1484", "1692", params)
                }
            }
        }
    }

    companion object {
        //默认值
        const val DEFAULT_VALUE = 0
    }
}
