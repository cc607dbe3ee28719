/*
 * Shows the minimum-price guide strip of the ask-price detail page and turns taps on it into one
 * of four follow-up flows. It observes the activity-scoped AskPriceDetailViewModel2. It hides
 * itself when the model or its minPriceGuide is missing, and otherwise renders the guide text with
 * one highlighted span plus a right-side label. Each displayed model rebinds the click handler,
 * and when it has sku info it also replaces the exposure callback. Clicks report a bid-click event
 * before branching on minPriceGuide.type.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelLazy
import app.router.RouterHelper
import app.router.ServiceLocator
import com.torveria.duapp.common.extension.lifecycleOwner
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ViewExposureHelper
import com.torveria.duapp.modules.mall_seller.databinding.ViewApdBottomInfoV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AskPriceDetailModelV2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import com.torveria.duapp.modules.router.service.INewbieService

/** 出价信息部分 **/
class APDBottomInfoViewV3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * The store and factory come from the hosting activity, so this view reads the same
     * AskPriceDetailViewModel2 instance as other parts of that activity. requireActivity() is
     * evaluated while the view is constructed, not on first access.
     */
    private val viewModel: AskPriceDetailViewModel2 by requireActivity().let { activity ->
        ViewModelLazy(
            AskPriceDetailViewModel2::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    /**
     * Inflating with attachToParent true makes the layout's views children of this LinearLayout.
     * Because this initializer comes before init, binding is ready when the observer first runs.
     */
    private val binding = ViewApdBottomInfoV3Binding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Declared before init so the observer can install its exposure callback on it.
     */
    private val exposureHelper: ViewExposureHelper? =
        ViewExposureHelper(lifecycleOwner(), this, null).apply {
            setSuspended(false)
        }

    init {
        // Runs for each model posted while the owner is active; LiveData also delivers the current
        // value right after subscribing.
        viewModel.modelLiveData.observe(lifecycleOwner()) { model ->
            val minPriceGuide = model?.guideInfoDTO?.minPriceGuide
            // A null model and a model without a guide both collapse the view with GONE, so it
            // takes no layout space.
            if (model == null || minPriceGuide == null) {
                visibility = View.GONE
                return@observe
            }

            /** 显示数据 **/
            visibility = View.VISIBLE
            // Only the single range given by startIndex and highlightLength is recolored, without
            // underline; a null text is rendered as an empty string.
            TextHyperlinkHelper.renderLegacy(
                binding.tvTips,
                minPriceGuide.text.orEmpty(),
                listOf(
                    TextHyperlinkModel(
                        startIndex = minPriceGuide.startIndex,
                        length = minPriceGuide.highlightLength,
                        color = "#14151A",
                        isUnderlineText = false,
                    )
                ),
                null
            )
            binding.iconEnter.text = minPriceGuide.rightGuideText

            /** 按钮操作 **/
            val onDefaultClick: () -> Unit = {
                trackBidClick(model)
                when (minPriceGuide.type) {
                    // Type 1 asks for confirmation with the guide's reminder text, and only the
                    // positive button opens the buy page; a missing skuId is passed there as 0L,
                    // while type 2 uses -1.
                    1 -> {
                        model.guideInfoDTO?.minPriceGuide?.let { guide ->
                            MallDialogFactory.show(
                                context,
                                MallDialogBasicModel(
                                    content = guide.reminder.orEmpty(),
                                    negativeContent = "取消",
                                    positiveContent = "确认",
                                    positiveCallback = { _, _ ->
                                        MallRouteNavigator.openBuyPage(
                                            activity = requireActivity(),
                                            bidType = guide.bidType,
                                            saleInventoryNo = guide.saleInventoryNo,
                                            skuId = model.spuBasicDTO?.skuInfo?.skuId ?: 0L,
                                            bizNo = model.wantBuyDetailBasicDTO?.bizNo
                                        )
                                    }
                                )
                            )
                        }
                    }

                    // Type 2 opens the want-buy submit page directly with no dialog. It passes the
                    // current sku price as prePrice and the guide's minPrice, or 0 when absent, as
                    // wantBuyMinPrice.
                    2 -> {
                        MallRouteNavigator.openWantBuySubmitPage(
                            context,
                            skuId = model.spuBasicDTO?.skuInfo?.skuId ?: -1,
                            spuId = model.spuBasicDTO?.skuInfo?.spuId ?: -1,
                            buyerBiddingNo = model.wantBuyDetailBasicDTO?.bizNo,
                            prePrice = model.spuBasicDTO?.skuInfo?.skuPrice,
                            fromPage = "65",
                            wantBuyMinPrice = model.guideInfoDTO?.minPriceGuide?.minPrice ?: 0,
                            null
                        )
                    }

                    // Type 3 confirms, then opens guide.href through the router and sets
                    // is95Refresh on the shared view model, where other readers of that view model
                    // can see it.
                    3 -> {
                        model.guideInfoDTO?.minPriceGuide?.let { guide ->
                            MallDialogFactory.show(
                                context,
                                MallDialogBasicModel(
                                    content = guide.reminder.orEmpty(),
                                    negativeContent = "取消",
                                    positiveContent = "确认",
                                    positiveCallback = { _, _ ->
                                        RouterHelper.openUrlWithBundle(context, guide.href, null)
                                        viewModel.is95Refresh = true
                                    }
                                )
                            )
                        }
                    }

                    // Type 4 looks up INewbieService through the ServiceLocator and hides the
                    // newbie guide. Any other type value only records the click, since the when
                    // has no else branch.
                    4 -> {
                        val map = hashMapOf(
                            "bargainOrderId" to (model.wantBuyDetailBasicDTO?.bizNo ?: ""),
                            "bargainSkuId" to (model.spuBasicDTO?.skuInfo?.skuId ?: 0L),
                            "bargainSpuId" to (model.spuBasicDTO?.skuInfo?.spuId ?: 0L),
                            "sourceName" to (model.guideInfoDTO?.minPriceGuide?.source ?: "200")
                        )
                        val newbieService = ServiceLocator.getService(INewbieService::class.java)
                        requireActivity()
                        newbieService.hideNewbieGuide()
                    }
                }
            }

            // The same handler is set on the tips text and on the whole view, so a tap on either
            // runs it. It is rebuilt for every displayed model, so it captures that model and its
            // guide.
            binding.tvTips.setDefaultClickListener(onDefaultClick)
            this.setDefaultClickListener(onDefaultClick)

            /** 埋点 **/
            val skuInfo = model.spuBasicDTO?.skuInfo ?: return@observe
            val guideInfo = model.guideInfoDTO?.minPriceGuide ?: return@observe
            val spuTitle = skuInfo.spuTitle.orEmpty()
            // The callback captures this model's title, ids and prices, so onExposure reports the
            // values of the last model that got this far; missing ids and price default to 0L.
            exposureHelper?.exposureDelegate?.exposureCallback = {
                SensorTracker.track(
                    "trade_product_bid_exposure",
                    "1484",
                    "3967",
                    ArrayMap<String, Any?>(8).apply {
                        put("product_name", spuTitle)
                        put("sku_id", skuInfo.skuId ?: 0L)
                        put("spu_id", skuInfo.spuId ?: 0L)
                        put("bid_price", skuInfo.skuPrice ?: 0L)
                        put("bid_minimum_price", guideInfo.minPrice)
                        put("page_content_id", viewModel.buyerBiddingNo)
                        put("appear_type", guideInfo.type)
                    }
                )
            }
            exposureHelper?.setEnabled(false)
        }
    }

    /**
     * Reports this block's exposure when the detail page's own exposure pass runs: the helper is
     * disabled after each model, so the page drives it. Nothing is sent before a model set the
     * callback.
     */
    fun onExposure() {
        exposureHelper?.exposureDelegate?.exposureCallback?.invoke(emptyList())
    }

    /**
     * Sends nothing when sku info or the guide is missing. Otherwise it records the same seven
     * fields as the exposure event under the click event name, reading buyerBiddingNo at click
     * time.
     */
    private fun trackBidClick(model: AskPriceDetailModelV2) {
        val skuInfo = model.spuBasicDTO?.skuInfo ?: return
        val guideInfo = model.guideInfoDTO?.minPriceGuide ?: return
        val spuTitle = skuInfo.spuTitle.orEmpty()

        SensorTracker.track(
            "trade_product_bid_click",
            "1484",
            "3967",
            ArrayMap<String, Any?>(8).apply {
                put("product_name", spuTitle)
                put("sku_id", skuInfo.skuId ?: 0L)
                put("spu_id", skuInfo.spuId ?: 0L)
                put("bid_price", skuInfo.skuPrice ?: 0L)
                put("bid_minimum_price", guideInfo.minPrice)
                put("page_content_id", viewModel.buyerBiddingNo)
                put("appear_type", guideInfo.type)
            }
        )
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
