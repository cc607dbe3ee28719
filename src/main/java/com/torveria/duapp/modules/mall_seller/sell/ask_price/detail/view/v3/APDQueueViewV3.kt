/*
 * Renders the queue block of an ask-price detail screen from a QueueModelV3 and reports its
 * exposures and clicks. The view reads the activity-scoped AskPriceDetailViewModel2 for the
 * surrounding detail model. update and the tracking methods read the current value of
 * modelLiveData each time instead of caching it. update fills the queue texts, the price and the
 * AI price analysis, then adds one APDStrategyViewV3 per buyer guide, but only when the model's
 * showGuideToAction is exactly false. run sends exposure events under that same rule. Accepting a
 * strategy goes through AskPriceHelper, whose callback may replace the bidding number and then
 * reloads the detail.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdQueueV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDQueueRecordDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AskPriceDetailModelV2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.AskPriceHelper
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysis
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WbsPriceAiAnalysisParams
import tracker.AskPriceTracker

/**
 * 排队信息 - V3
 *
 * 策略建议支持多条，循环添加 [APDStrategyViewV3]
 *
 * @see QueueModelV3
 */
class APDQueueViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr),
    Callback2,
    DefaultLifecycleObserver {

    /**
     * Assigned only inside createViewBinding. Because it is lateinit, any read before that
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutApdQueueV3Binding

    /**
     * 使用当前 Activity 作为 ViewModelStoreOwner，确保与 Activity 共享同一个 ViewModel 实例
     */
    private val viewModelLazy = requireActivity().let { activity ->
        ViewModelLazy(
            AskPriceDetailViewModel2::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    /**
     * Resolved on first access from the activity's ViewModelStore. Every view in the same activity
     * therefore gets the same AskPriceDetailViewModel2 and sees the same modelLiveData.
     */
    private val viewModel by viewModelLazy

    /**
     * This block reads binding right away, so createViewBinding must already have run when it
     * executes.
     */
    init {
        ViewLifecycleHelper.bindLifecycle(this)

        // 点击排队详情图标，弹窗
        binding.queueIcon.setDefaultClickListener {
            (viewModel.modelLiveData.value as? AskPriceDetailModelV2)?.extraDTO?.recentWantBuyRecordInfo?.also {
                // The dialog opens only when the detail model carries recentWantBuyRecordInfo. The
                // record is looked up at click time, so it reflects the latest loaded detail, and
                // it is passed under the key data.
                APDQueueRecordDialog().apply {
                    arguments = bundleOf("data" to it)
                }.show(requireActivity().supportFragmentManager, "APDQueueRecordDialog")
            }
        }
    }

    /**
     * Inflates the layout without attaching it, then looks up each required child in a fixed
     * order. id always holds the view currently being looked up, so the first null stops the chain
     * and the exception names that view. Example: if the analysis view, barrier and divider exist
     * but ft_price does not, id ends as R.id.ft_price and the message names its resource. barrier,
     * ft_unit and scl_queue are only checked for presence and are not passed into the binding.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is not used; the inflated view is never attached here.
        val view = inflater.inflate(2131493743, parent, false)
        // 依次查找必需的子 View，缺失时抛出带资源名的异常
        var id = R.id.apdPriceAnalysisView
        val aiAnalysisView = ViewBindings.findChildViewById<AiPriceAnalysisView>(view, R.id.apdPriceAnalysisView)
        if (aiAnalysisView != null) {
            id = R.id.barrier
            if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
                id = R.id.divider
                val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
                if (divider != null) {
                    id = R.id.ft_price
                    val priceText = ViewBindings.findChildViewById<FontText>(view, R.id.ft_price)
                    if (priceText != null) {
                        id = R.id.ft_unit
                        if (ViewBindings.findChildViewById<FontText>(view, R.id.ft_unit) != null) {
                            id = R.id.scl_queue
                            if (ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.scl_queue) != null) {
                                id = R.id.strategyLayout
                                val queueContainer =
                                    ViewBindings.findChildViewById<LinearLayout>(view, R.id.strategyLayout)
                                if (queueContainer != null) {
                                    id = R.id.tvQueue
                                    val queueTitleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvQueue)
                                    if (queueTitleText != null) {
                                        id = R.id.tvQueueDetails
                                        val queueIcon =
                                            ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.tvQueueDetails)
                                        if (queueIcon != null) {
                                            id = R.id.tvSubtitle
                                            val queueStatusText =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.tvSubtitle)
                                            if (queueStatusText != null) {
                                                id = R.id.tvTitle
                                                val queueHintText =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                                                if (queueHintText != null) {
                                                    // On success the binding is stored in the field
                                                    // before it is returned, which init and update rely
                                                    // on.
                                                    return LayoutApdQueueV3Binding(
                                                        view as ConstraintLayout,
                                                        aiAnalysisView,
                                                        divider,
                                                        priceText,
                                                        queueContainer,
                                                        queueTitleText,
                                                        queueIcon,
                                                        queueStatusText,
                                                        queueHintText
                                                    ).also { binding = it }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then names that missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The cast is unchecked, so null or any type other than QueueModelV3 throws. The price string
     * is divided by 100 with integer truncation, so "12999" shows 129, and a null or non-numeric
     * price shows 0.
     */
    override fun update(data: Any?) {
        data as QueueModelV3
        super.update(data)
        // 排队信息
        data.lineUpInfoDTO?.also {
            binding.queueNum.text = it.desc ?: ""
            binding.queueDesc.text = it.priceAndRankDesc ?: ""
        }

        // 排队详情图标
        val recentWantBuyRecordInfo =
            (viewModel.modelLiveData.value as? AskPriceDetailModelV2)?.extraDTO?.recentWantBuyRecordInfo
        binding.queueIcon.text = recentWantBuyRecordInfo?.wantBuyRecordButton
        // The button is hidden when its text is null or empty, which includes the cases where the
        // detail model or the record info is missing.
        binding.queueIcon.isVisible = !recentWantBuyRecordInfo?.wantBuyRecordButton.isNullOrEmpty()

        // 价格
        binding.price.text = "${(data.price?.toLongOrNull() ?: 0L) / 100}"

        binding.queueTips.text = data.wantBuyTitle ?: ""

        // Strategy rows are cleared on every update so repeated updates do not stack duplicate
        // rows. The analysis view is set before the early return below, so it is refreshed
        // whatever the guide state is.
        binding.queueConstraintLayout.removeAllViews()
        setAnalysisView(data)

        // 策略建议
        val dto = (viewModel.modelLiveData.value as? AskPriceDetailModelV2)
        // Only an explicit false continues. A null detail model, a null guideInfoDTO or true all
        // return here and leave the strategy container empty.
        if (dto?.guideInfoDTO?.showGuideToAction != false) {
            //展示 引导去降价的icon时，策略建议不展示
            return
        }
        // Each guide produces one row. index + 1 is the 1-based position reported to tracking, so
        // the third guide reports 3.
        data.buyerGuideDTOList?.forEachIndexed { index, guide ->
            binding.queueConstraintLayout.addView(
                APDStrategyViewV3(context, index, guide) {
                    // The detail model is read again at click time, because it may have changed
                    // since the row was built.
                    val model = viewModel.modelLiveData.value as? AskPriceDetailModelV2
                    AskPriceTracker.trackBlockClick(
                        guide.guideDesc ?: "",
                        data.skuId ?: 0L,
                        data.buyerBiddingNo ?: "",
                        data.spuId ?: 0L,
                        index + 1,
                        model?.wantBuyDetailBasicDTO?.statusInfo?.statusDesc ?: "",
                        guide.guideButton ?: "",
                        GsonHelper.toJson(
                            listOf(
                                mapOf(
                                    "sku_price" to model?.spuBasicDTO?.skuInfo?.wantBuySubmitMinPrice?.toSafeString(),
                                    "increase_price" to (guide.guidePrice
                                        ?.toSafeString()),
                                    "originally_price" to model?.wantBuyDetailBasicDTO?.price?.toSafeString(),
                                    "status" to "0",
                                    "appear_type" to "0",
                                )
                            )
                        ),
                        guide.guideStrategy.toSafeString()
                    )
                    // Runs after the click has been tracked. The callback receives either a new
                    // bidding number or null.
                    AskPriceHelper(
                        requireActivity(),
                        guide,
                        data.buyerBiddingNo,
                        data.skuId,
                        data.sskuId,
                        data.spuId,
                    ) {
                        // A non-null result replaces the view model's bidding number and sends RN
                        // both the old and the new numbers. The detail reloads either way, which
                        // refreshes modelLiveData.
                        if (it != null) {
                            viewModel.buyerBiddingNo = it
                            viewModel.sendMessageToRn(data.buyerBiddingNo ?: "", it)
                        }
                        viewModel.loadDetail()
                    }.acceptStrategy()

                }
            )
        }
    }

    /**
     * Shows the AI price analysis only when the detail model's buyerAiAnalysis has isShowPrice
     * true. Otherwise the view is hidden and no params or callbacks are set in this call.
     */
    private fun setAnalysisView(data: QueueModelV3) {
        val vm = viewModel.modelLiveData.value as? AskPriceDetailModelV2

        val buyerAiAnalysis = vm?.extraDTO?.buyerAiAnalysis

        if (buyerAiAnalysis?.isShowPrice == true) {
            binding.aiPriceAnalysis.isVisible = true
        } else {
            binding.aiPriceAnalysis.isVisible = false
        }
        // Uses the same condition as the visibility check. The params combine the queue ids and
        // bidding number, the analysis object and fixed scene strings.
        if (buyerAiAnalysis != null && buyerAiAnalysis.isShowPrice) {
            val params = WbsPriceAiAnalysisParams(
                data.skuId,
                data.spuId,
                "AI_BUYER_DETAIL_SUBMIT",
                "AI_BUYER_DETAIL_RESULT",
                data.buyerBiddingNo ?: "",
                buyerAiAnalysis,
                "1484"
            )
            // A click first reports the analysis as a block click, then sends the product click
            // event with the price JSON for the clicked info.
            binding.aiPriceAnalysis.clickSensor = { title, info ->
                trackAnalysisAppear(data, buyerAiAnalysis)
                trackAnalysisClick(
                    title,
                    data, buildAnalysisPriceJson(info)
                )
            }
            // Exposure sends the product exposure event with the block title and the price JSON
            // built from the info passed in.
            binding.aiPriceAnalysis.exposureSensor = { title, info ->
                trackProductExposure(title, buildAnalysisPriceJson(info))
            }
            // update receives the params before startInlineAnalysis is called with the same
            // params.
            binding.aiPriceAnalysis.update(params)
            binding.aiPriceAnalysis.startInlineAnalysis(params)
        }
    }


    /**
     * Reads the view's stored data, which is null if update has not run. Missing ids then fall
     * back to 0 and missing text to empty strings.
     */
    private fun trackProductExposure(blockTitle: String?, content: String) {
        val data = data as QueueModelV3?
        val statusDesc =
            (viewModel.modelLiveData.value as? AskPriceDetailModelV2)?.wantBuyDetailBasicDTO?.statusInfo?.statusDesc
                ?: ""
        // The map is created with the sku id under sku_id and the title under block_content_title.
        // spu, status, content and bidding number are then added before the event is sent.
        BidParamMapBuilder.createArrayMap(8, data?.skuId ?: 0L, "block_content_title", blockTitle, "sku_id").let {
            it.put("spu_id", data?.spuId ?: 0L)
            it.put("bid_order_status", statusDesc)
            it.put("content_info_list", content)
            it.put("buyer_bidding_id", data?.buyerBiddingNo ?: "")
            SensorTracker.track("trade_bid_order_detail_product_exposure", "1484", "9855", it)
        }
    }

    /**
     * Sends a block click at fixed position 1 with an empty title and button. status is 1 when
     * showGuideToAction is true and 0 otherwise, including when the model is missing.
     */
    private fun trackAnalysisAppear(data: QueueModelV3, buyerAiAnalysis: BuyerAiAnalysis?) {
        val vm = viewModel.modelLiveData.value as? AskPriceDetailModelV2

        AskPriceTracker.trackBlockClick(
            "",
            data.skuId ?: 0L,
            data.buyerBiddingNo ?: "",
            data.spuId ?: 0L,
            1,
            vm?.wantBuyDetailBasicDTO?.statusInfo?.statusDesc ?: "",
            "",
            GsonHelper.toJson(
                listOf(
                    mapOf(
                        "sku_price" to vm?.spuBasicDTO?.skuInfo?.wantBuySubmitMinPrice?.toSafeString(),
                        "increase_price" to "",
                        "originally_price" to vm?.wantBuyDetailBasicDTO?.price?.toSafeString(),
                        "status" to if (vm?.guideInfoDTO?.showGuideToAction == true) 1 else 0,
                        "key_value" to (buyerAiAnalysis?.aiAnalysisAbTest ?: ""),
                        "appear_type" to "1",
                    )
                )
            ),
            ""
        )
    }

    /**
     * Builds the same map shape as trackProductExposure but sends the click event. It takes the
     * queue data as a non-null parameter instead of reading the stored data.
     */
    private fun trackAnalysisClick(
        title: String?,
        data: QueueModelV3,
        priceList: String
    ) {
        val vm = viewModel.modelLiveData.value as? AskPriceDetailModelV2
        val statusDesc = vm?.wantBuyDetailBasicDTO?.statusInfo?.statusDesc ?: ""

        // Ids that are missing from the queue data fall back to 0, and a missing bidding number
        // falls back to an empty string.
        BidParamMapBuilder.createArrayMap(8, data.skuId ?: 0L, "block_content_title", title, "sku_id").let {
            it.put("spu_id", data.spuId ?: 0L)
            it.put("bid_order_status", statusDesc)
            it.put("content_info_list", priceList)
            it.put("buyer_bidding_id", data.buyerBiddingNo ?: "")
            SensorTracker.track("trade_bid_order_detail_product_click", "1484", "9855", it)
        }
    }

    /**
     * Produces a one-element JSON array. Missing analysis prices become empty strings, while
     * sku_price and originally_price stay null when absent, so how those two serialize depends on
     * GsonHelper.
     */
    private fun buildAnalysisPriceJson(aiAnalysisInfo: BuyerAiAnalysisInfo?): String {
        return GsonHelper.toJson(
            listOf(
                mapOf(
                    "aggressive_price" to (aiAnalysisInfo?.aggressivePrice ?: ""),
                    "conservative_price" to (aiAnalysisInfo?.conservativePrice ?: ""),
                    "sku_price" to (viewModel.modelLiveData.value as? AskPriceDetailModelV2)?.spuBasicDTO?.skuInfo?.wantBuySubmitMinPrice?.toSafeString(),
                    "originally_price" to (viewModel.modelLiveData.value as? AskPriceDetailModelV2)?.wantBuyDetailBasicDTO?.price?.toSafeString(),
                )
            )
        )
    }

    /**
     * Reports block exposure. It always sends the block event with the queueTips text as title and
     * status 1. It then sends one exposure per guide under the explicit-false rule that update
     * uses, and finally the AI analysis exposure when isShowPrice is true.
     */
    override fun run() {
        val data = data as QueueModelV3?
        val statusDesc =
            (viewModel.modelLiveData.value as? AskPriceDetailModelV2)?.wantBuyDetailBasicDTO?.statusInfo?.statusDesc
                ?: ""
        // Reads the displayed tip text, so the title is the wantBuyTitle from the last update, or
        // empty before any update.
        val blockTitle = binding.queueTips.text.toString()
        TrackMapFactory.createArrayMap(8, "sku_id", data?.skuId ?: 0L, "spu_id", data?.spuId ?: 0L).let {
            it.put("buyerBiddingNo", data?.buyerBiddingNo ?: "")
            it.put("bid_order_status", statusDesc)
            it.put("status", "1")
            it.put("block_title", blockTitle)
            SensorTracker.track(
                "trade_bid_order_detail_product_exposure",
                "1484",
                "3492",
                it
            )
        }
        val dto = (viewModel.modelLiveData.value as? AskPriceDetailModelV2)
        // Guide exposures match the rows that update adds, so they are sent only when
        // showGuideToAction is exactly false.
        if (dto?.guideInfoDTO?.showGuideToAction == false) {
            //展示 引导去降价的icon时，策略建议不展示
            data?.buyerGuideDTOList?.forEachIndexed { index, guide ->
                val model = viewModel.modelLiveData.value as? AskPriceDetailModelV2
                AskPriceTracker.trackBlockExposure(
                    guide.guideDesc ?: "",
                    data.skuId ?: 0L,
                    data.buyerBiddingNo ?: "",
                    data.spuId ?: 0L,
                    index + 1,
                    model?.wantBuyDetailBasicDTO?.statusInfo?.statusDesc ?: "",
                    guide.guideButton ?: "",
                    GsonHelper.toJson(
                        listOf(
                            mapOf(
                                "sku_price" to model?.spuBasicDTO?.skuInfo?.wantBuySubmitMinPrice?.toSafeString(),
                                "increase_price" to (guide.guidePrice
                                    ?.toSafeString()),
                                "originally_price" to model?.wantBuyDetailBasicDTO?.price?.toSafeString(),
                                "status" to "0",
                                "appear_type" to "0",
                            )
                        )
                    ),
                    guide.guideStrategy.toSafeString()
                )
            }
        }

        val dto1 = (viewModel.modelLiveData.value as? AskPriceDetailModelV2)
        val buyerAiAnalysis = dto1?.extraDTO?.buyerAiAnalysis
        // Same condition under which setAnalysisView shows the analysis. The exposure is reported
        // at fixed position 1 with empty title and button.
        if (buyerAiAnalysis != null && buyerAiAnalysis.isShowPrice) {
            AskPriceTracker.trackBlockExposure(
                "",
                data?.skuId ?: 0L,
                data?.buyerBiddingNo ?: "",
                data?.spuId ?: 0L,
                1,
                dto1?.wantBuyDetailBasicDTO?.statusInfo?.statusDesc ?: "",
                "",
                GsonHelper.toJson(
                    listOf(
                        mapOf(
                            "sku_price" to dto1?.spuBasicDTO?.skuInfo?.wantBuySubmitMinPrice?.toSafeString(),
                            "increase_price" to "",
                            "originally_price" to dto1?.wantBuyDetailBasicDTO?.price?.toSafeString(),
                            "status" to if (dto1?.guideInfoDTO?.showGuideToAction == true) 1 else 0,
                            "key_value" to (buyerAiAnalysis.aiAnalysisAbTest ?: ""),
                            "appear_type" to "1",
                        )
                    )
                ),
                ""
            )

        }
    }
}
