/*
 * Renders the ask-price input of a bid submission screen: an amount field, a hint line with an
 * optional action button, a savings tip and an animated success-rate ring, all driven by
 * view-model LiveData. The init block inflates the layout and binds it, so the binding exists
 * before onCreate wires any observer or listener. Hints come by two routes that both end in
 * processPriceHintInternal: updatePriceHint builds them from the price-ban rules, and the
 * price-guide response observer uses server text when the new input hint is on. loadSuccessRate
 * asks for guide data, whose reply arrives through priceGuideRespLiveData, and run reports
 * exposure again from the cached lastHint.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.anim.CircleProgressUpdateListener
import app.display.ScreenUtils
import app.log2.AppLogger
import app.ui.text.TextViewFontWeight
import callback2.Callback2
import com.blankj.utilcode.util.KeyboardUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.PriceGuideObserver
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.SuggestPriceObserver
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.WantBuyPageObserver
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BasePriceGuideModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SuggestPriceGuideInfoDTO

/**
 * 求购提交页第三版  - 价格输入框
 */
class WBSPriceInputViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WBSBaseView(context, attrs, defStyleAttr), DefaultLifecycleObserver, Callback2 {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Last hint shown to the user. It is cached when the hint layout becomes visible so run can
     * repeat its exposure event, and it stays null until a non-empty hint is rendered.
     */
    private var lastHint: PriceHintState? = null
    /**
     * True only while the SKU-switch observer runs its own setText, so listeners that react during
     * that edit can tell it apart from user typing.
     */
    @JvmField
    var isUpdatingPrice = false

    /**
     * View binding for the inflated layout. It is assigned once in init, before onCreate touches
     * any of its views.
     */
    @JvmField
    val binding: LayoutWbsPriceInputV3Binding

    /**
     * Snapshot of a rendered hint: its text, the button label and the suggested price (0 when
     * there is none), which run replays for exposure tracking.
     */
    class PriceHintState(
        val text: String,
        val buttonText: String,
        val price: Long
    )

    /**
     * Lets processPriceHintInternal fire the hint exposure event for the first visible hint only;
     * later hints are reported through run instead.
     */
    private var firstExposure = true

    /**
     * Builds the rule-based hint for a price from the price-ban data and passes it to
     * processPriceHintInternal. It does nothing when the new input hint is enabled.
     */
    fun updatePriceHint(price: Long, priceBan: SuggestPriceGuideInfoDTO?) {
        if (viewModel.useNewInputHint()) {
            // 走新文案，不走下面的旧文案
            return
        }
        // Special descriptions come first in the list, and maxByOrNull keeps the first of equal
        // maxima, so a special entry wins a priority tie.
        val priceGuideList: List<BasePriceGuideModel> = priceBan?.specialPriceDescribes.orEmpty() +
                priceBan?.priceGuideInfos.orEmpty()
        val priceGuide = priceGuideList
            .filter { it.match(price) }
            .maxByOrNull { it.priority }
        val priceHint: String?
        var startIndex = priceGuide?.startIndex ?: 0
        var highlightLength = priceGuide?.length ?: 0
        val guideText = priceGuide?.hintText
        var guideType: Int? = priceGuide?.guideType
        val queueThreshold = priceGuide?.hasBuyerQueueThreshold ?: 0

        // A matching guide with text, or a price of zero or less, takes the guide branch.
        // Otherwise only the min/max limits can produce a hint.
        if (!guideText.isNullOrEmpty() || price <= 0) {
            // Rank-based wording is used only when both the current rank and the guide's queue
            // threshold are nonzero.
            if ((viewModel.rank.value ?: 0) != 0 && queueThreshold != 0) {
                // Example: with threshold 3 and rank 5, the prefix names 3+ and is followed by the
                // backup text. The highlight start moves right by the prefix length so it still
                // falls on the same words.
                if ((viewModel.rank.value ?: 0) > queueThreshold) {
                    // 排名超过阈值
                    val prefix = "当前排在${queueThreshold}+名，"
                    priceHint = prefix + priceGuide?.backupText().orEmpty()
                    startIndex = prefix.length + startIndex
                } else {
                    val sugPrice = priceBan?.suggestPrice ?: 0L
                    // Prices are kept in hundredths of the entered unit. A suggested price of
                    // 50000 and a price of 45000 give a difference of 50, which replaces the %s
                    // placeholder.
                    val sugPriceDiff = (sugPrice - price) / 100
                    val replacedHint = guideText?.replace("%s", "$sugPriceDiff")
                    val prefix =
                        if ((viewModel.rank.value ?: 0) > 0) "当前排在第${viewModel.rank.value}名，" else ""
                    val combinedPriceHint = prefix + replacedHint
                    // The highlight starts where %s sat in the template, plus the prefix length,
                    // and covers the digits of the difference: a value of 50 gives length 2. If
                    // the template has no %s and there is no prefix, the start is -1, which
                    // processPriceHintInternal clears.
                    startIndex = (guideText?.indexOf("%s") ?: 0) + prefix.length
                    highlightLength = sugPriceDiff.toString().length
                    priceHint = combinedPriceHint
                }
            } else {
                priceHint = priceGuide?.backupText().orEmpty()
            }
        } else {
            // Missing limits fall back to 0 and Long.MAX_VALUE, so both checks fail and the hint
            // becomes null. It is later turned into an empty string, which hides the hint.
            val minPrice = priceBan?.minPriceInfo?.minPrice ?: 0L
            priceHint = when {
                price < minPrice -> {
                    priceBan?.minPriceInfo?.priceDescribe
                }

                price > (priceBan?.maxPriceInfo?.maxPrice
                    ?: Long.MAX_VALUE) -> priceBan?.maxPriceInfo?.priceDescribe

                else -> null
            }
            // Limit messages carry no button and no highlight, so the guide type and the highlight
            // range are reset.
            guideType = 0
            startIndex = 0
            highlightLength = 0
        }

        processPriceHintInternal(guideType, priceHint.orEmpty(), startIndex, highlightLength, priceBan?.suggestPrice)
    }

    /**
     * Renders a hint string with one underlined highlight, sets the action button from the guide
     * type, and records either exposure or empty-hint tracking. Both the rule-based and the server
     * hint paths use it.
     */
    private fun processPriceHintInternal(
        guideType: Int?,
        priceHint: String,
        startIndexIn: Int,
        highlightLengthIn: Int,
        sugPrice: Long?
    ) {
        var startIndex = startIndexIn
        var highlightLength = highlightLengthIn
        // A negative start cannot be drawn, so the highlight is dropped entirely rather than
        // moved.
        if (startIndex < 0) {
            startIndex = 0
            highlightLength = 0
        }

        // 防止长度越界
        if (startIndex + highlightLength > priceHint.length) {
            // Example: for a 10-character hint, start 8 with length 3 runs past the end, so the
            // length becomes 0 and the text shows with no highlight.
            highlightLength = 0
        }

        // Guide types 4, 1 and 3 get a button label. Any other type, including null, gets an empty
        // label, and the divider below is then hidden.
        val clickText = when (guideType) {
            4 -> "一键跟价"
            1 -> "直接购买"
            3 -> "一键输入"
            else -> ""
        }
        TextHyperlinkHelper.render(
            binding.tvHint,
            priceHint,
            mutableListOf(
                TextHyperlinkModel(
                    startIndex = startIndex,
                    length = highlightLength,
                    type = guideType,
                    color = "#14151A",
                    isUnderlineText = true
                )
            ),
            { model: TextHyperlinkModel, text: String ->
                if (model.type == 1) {
                    // Tapping a highlighted span of type 1 opens order confirmation for the
                    // selected SKU, the same action as the type 1 button.
                    MallRouteNavigator.openOrderConfirm(
                        this.requireActivity(),
                        viewModel.selectedSku.value?.skuPrice?.saleInventoryNo,
                        viewModel.selectedSku.value?.skuPrice?.bidType ?: 0,
                        viewModel.selectedSku.value?.skuInfo?.skuId ?: 0L
                    )
                }
            }
        )
        binding.btnUsePrice.text = clickText
        binding.divider.isVisible = !binding.btnUsePrice.text.isNullOrEmpty()
        // Each render installs a new click listener that captures this render's guideType and
        // sugPrice, replacing the one set by the previous render.
        binding.btnUsePrice.setDefaultClickListener {
            when (guideType) {
                4 -> {
                    // Types 4 and 3 both push the suggested price into the view model. The
                    // suggestPrice observer in onCreate then writes it into the field through
                    // applyPrice.
                    viewModel.suggestPrice.value = sugPrice
                    sensorHelper?.trade_product_bid_click_49_3013(
                        priceHint,
                        clickText,
                        sugPrice ?: 0L
                    )
                }

                1 -> {
                    MallRouteNavigator.openOrderConfirm(
                        this.requireActivity(),
                        viewModel.selectedSku.value?.skuPrice?.saleInventoryNo,
                        viewModel.selectedSku.value?.skuPrice?.bidType ?: 0,
                        viewModel.selectedSku.value?.skuInfo?.skuId ?: 0L
                    )
                }

                3 -> {
                    viewModel.suggestPrice.value = sugPrice
                    sensorHelper?.trade_product_bid_click_49_3013(
                        priceHint,
                        clickText,
                        sugPrice ?: 0L
                    )
                }
            }
        }
        // An empty hint hides the whole hint layout, which also skips the exposure and caching
        // below.
        binding.hintLayout.isVisible = priceHint.isNotEmpty()
        // 曝光
        if (binding.hintLayout.isVisible) {
            // A null suggested price is sent as 0 in the tracking payload and in the cached state.
            val calculateTime = sugPrice ?: 0L
            lastHint = PriceHintState(priceHint, clickText, calculateTime)
            if (firstExposure) {
                firstExposure = false
                sensorHelper?.trade_product_bid_exposure_49_3013(priceHint, clickText, calculateTime)
            }
        }

        // 提示文案为空时埋点
        if (priceHint.isEmpty()) {
            // Sent only when the rendered hint is empty, with the SKU and SPU ids and a fixed
            // content type.
            val params = ArrayMap<String, Any>(8)
            params["sku_id"] = viewModel.skuId
            params["spu_id"] = viewModel.spuId
            params["block_content_type"] = "1"
            SensorTracker.track("common_technology_click", "49", "1547", params)
        }
    }

    /**
     * Registers with the lifecycle helper, then inflates without attaching and adds the root
     * itself, so the binding can be bound to exactly that root.
     */
    init {
        ViewLifecycleHelper.observeLifecycle(this)
        val root = LayoutInflater.from(context).inflate(
            R.layout.layout_wbs_price_input_v3,
            this,
            false
        )
        addView(root)
        binding = LayoutWbsPriceInputV3Binding.bind(root)
    }

    /**
     * A positive price is written into the field in whole units, so 29900 shows as 299, and the
     * text watcher reacts to that edit. A price of zero or less leaves the field alone and only
     * refreshes the rule-based hint for price 0.
     */
    fun applyPrice(price: Long) {
        if (price > 0) {
            binding.etBidInput.setText("${price / 100}")
        } else {
            updatePriceHint(0, viewModel.priceBan.value)
        }
    }

    /**
     * Shows or hides the rule-based savings tip from the current input. It does nothing under new
     * save tips, where the price-guide response supplies the text.
     */
    fun updateSaveTip() {
        if (viewModel.useNewSaveTips()) {
            // 走新的文案
            return
        }
        val input = binding.etBidInput.text.toString()
        if (input.isEmpty()) {
            binding.tvSellPriceTips.isVisible = false
            return
        }
        // Text that does not parse as a number becomes 0 and hides the tip, the same as an empty
        // field.
        val priceValue = input.toLongOrNull() ?: 0L
        val price = priceValue * 100L

        if (price <= 0) {
            binding.tvSellPriceTips.isVisible = false
            return
        }

        // A threshold of 0 applies the ends-in-9 rule to every price; any other threshold applies
        // it only to prices at or above it.
        val priceThresholdForLimit = viewModel.modelLiveData.value?.priceThresholdForLimit ?: 0L
        val minBidPrice = viewModel.selectedSku.value?.skuPrice?.minBidPrice ?: 0L
        // Example: input 299 gives price 29900. With a minimum bid of 32900 the saving is 3000,
        // formatted after the currency sign.
        val save = minBidPrice - price

        if (priceThresholdForLimit == 0L || price >= priceThresholdForLimit) {
            // Inputs under the rule must end in 9. Otherwise the tip shows the ending rule and the
            // savings check is skipped.
            if (!input.endsWith("9")) {
                binding.tvSellPriceTips.isVisible = true
                binding.tvSellPriceTips.text = "请以9结尾"
                return
            }
            if (price < minBidPrice && save > 0L) {
                binding.tvSellPriceTips.text = "比直接购买立省¥" + PriceFormatter.formatMoneyWithFlags(save, 3, null, false)
                binding.tvSellPriceTips.isVisible = true
            } else {
                binding.tvSellPriceTips.isVisible = false
            }

        } else {
            // Below the threshold only the savings check runs, so any last digit is accepted.
            if (price < minBidPrice && save > 0L) {
                binding.tvSellPriceTips.text = "比直接购买立省¥" + PriceFormatter.formatMoneyWithFlags(save, 3, null, false)
                binding.tvSellPriceTips.isVisible = true
            } else {
                binding.tvSellPriceTips.isVisible = false
            }
        }
    }

    /**
     * Requests price-guide data for the given price; the result comes back through the
     * priceGuideRespLiveData observer in onCreate.
     */
    fun loadSuccessRate(price: Long?) {
        val loadPriceHintSuccess = isViewAlive()
        val sku = viewModel.selectedSku.value?.skuInfo?.skuId
        val anchorsArr =
            viewModel.queueLiveData.value?.sliderAnchors?.map { it.value }?.toLongArray()
        val isDefaultSlider = viewModel.queueLiveData.value?.defaultSlider
        // A null price, or one of zero or less, is sent as null.
        val finalPrice = if ((price ?: 0) > 0) price else null
        AppLogger.tag("WBSPriceInputViewV3")
            .info("[loadSuccessRate] price: $price, skuId: $sku, sliderAnchorArr: ${anchorsArr}, defaultSlider: $isDefaultSlider")
        // The request is skipped when the view is no longer alive or when no SKU id is selected.
        if (loadPriceHintSuccess && sku != null) {
            viewModel.fetchPriceGuideData(finalPrice, sku, anchorsArr, isDefaultSlider)
        }
    }

    /**
     * Callback entry point that reports the input's exposure. When a hint has been shown, it also
     * repeats that hint's exposure from lastHint.
     */
    override fun run() {
        sensorHelper?.trade_product_bid_exposure_49_2165()
        val state = lastHint
        if (state != null) {
            sensorHelper?.trade_product_bid_exposure_49_3013(
                state.text,
                state.buttonText,
                state.price
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
    }

    /**
     * Cancels and clears the running success-rate animation so it stops updating the ring after
     * destruction.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // 取消动画
        val progressView = binding.cpvSuccessRate
        progressView.progressAnimator?.cancel()
        progressView.progressAnimator = null
    }

    /**
     * Wires all view-model observers and input listeners. Each observer is scoped to the lifecycle
     * owner that the helper returns for this view.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        TextViewFontWeight.applyFontWeight(binding.tvAskPriceTitle, 500)

        viewModel.softInputKeyboard.observe(
            ViewLifecycleHelper.getLifecycleOwner(this),
            WBSPriceInputValidationObserver(this)
        )

        viewModel.isSwitchSku.observe(ViewLifecycleHelper.getLifecycleOwner(this),
            Observer<Boolean> {
                // The flag surrounds setText because text-change callbacks run synchronously
                // inside that call.
                isUpdatingPrice = true
                binding.etBidInput.setText(
                    PriceFormatter.formatMoneyNullable(
                        1,
                        viewModel.priceLiveData.value,
                        ""
                    )
                )
                // The placeholder is shown only while the field is empty.
                binding.tvInputHint.isVisible = binding.etBidInput.text.isNullOrEmpty()
                isUpdatingPrice = false
            })

        viewModel.modelLiveData.observe(ViewLifecycleHelper.getLifecycleOwner(this), WantBuyPageObserver(this, 2))
        viewModel.suggestPrice.observeSafely(ViewLifecycleHelper.getLifecycleOwner(this)) { applyPrice(it) }
        viewModel.priceLiveData.observe(ViewLifecycleHelper.getLifecycleOwner(this), PriceGuideObserver(this, 1))
        viewModel.priceBan.observe(ViewLifecycleHelper.getLifecycleOwner(this), SuggestPriceObserver(this, 1))
        // When the selected SKU has a buyer price title, the page model's price-input tip replaces
        // it if that tip is present. The savings tip is then recalculated against the new minimum
        // bid price.
        viewModel.selectedSku.observeSafely(ViewLifecycleHelper.getLifecycleOwner(this)) {
            val priceCell = it.skuPrice
            val title = priceCell
                ?.buyerPriceTitle
            if (title != null) {
                val modelData = viewModel.modelLiveData.value
                if (modelData?.priceInputText != null) {
                    binding.tvAskPriceTitle.text = viewModel.modelLiveData.value?.priceInputText?.priceTip
                } else {
                    binding.tvAskPriceTitle.text = title
                }
            }
            updateSaveTip()
        }
        viewModel.queueLiveData.observeSafely(ViewLifecycleHelper.getLifecycleOwner(this)) {
            it!!
            // The new input style hides this whole view and skips the rest. Otherwise the view is
            // shown, the success rate and rule-based hint are refreshed for the current price, and
            // the tip is repositioned.
            val useNewInputStyle = viewModel.useNewInputStyle()
            AppLogger.tag("WBSPriceInputViewV3")
                .info("[observe-queueLiveData] useNewInputStyle: $useNewInputStyle, sliderAnchors: ${it.sliderAnchors}")
            if (useNewInputStyle) {
                isVisible = false
            } else {
                isVisible = true
                loadSuccessRate(viewModel.priceLiveData.value)
                // 如果是新文案则应该走另外一条链路赋值
                updatePriceHint(viewModel.priceLiveData.value ?: 0L, viewModel.priceBan.value)
                // Copies the current constraints, clears both horizontal anchors of the tip, then
                // reattaches it. Under new save tips it sits 10dp after the input; otherwise it is
                // pinned to the parent's end.
                val lt = ConstraintSet().also { it.clone(binding.inputLayout) }
                lt.clear(R.id.tv_sell_price_tips, ConstraintSet.START)
                lt.clear(R.id.tv_sell_price_tips, ConstraintSet.END)
                if (viewModel.useNewSaveTips()) {
                    // 移动到输入框的右边,在新的位置展示
                    lt.connect(
                        R.id.tv_sell_price_tips,
                        ConstraintSet.START,
                        R.id.et_bid_input,
                        ConstraintSet.END,
                        ScreenUtils.dp2px(10)
                    )
                } else {
                    lt.connect(
                        R.id.tv_sell_price_tips,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                }
                lt.applyTo(binding.inputLayout)
            }
        }
        viewModel.priceGuideRespLiveData.observeSafely(ViewLifecycleHelper.getLifecycleOwner(this)) { priceGuideResp ->
            priceGuideResp!!
            AppLogger.tag("WBSPriceInputViewV3")
                .info("[observe-successRateLiveData] resp: $priceGuideResp")
            // Drops stale replies: a response tagged with a price other than the current one is
            // ignored, while an untagged response is applied.
            if (priceGuideResp.requestPrice != null
                && priceGuideResp.requestPrice != viewModel.priceLiveData.value
            ) {
                return@observeSafely
            }

            val priceGuideInfo = priceGuideResp.priceGuideInfo
            // A reply with no guide info clears and hides the hint.
            if (priceGuideInfo == null) {
                // 清空提示
                binding.tvHint.text = ""
                binding.hintLayout.isVisible = false
                return@observeSafely
            }

            val buyerAbTestValue = viewModel.queueLiveData.value?.buyer581AbTestValue ?: 0
            // The success-rate views appear only for these three test values, and only when level
            // info is present.
            if (
                buyerAbTestValue == 1
                || buyerAbTestValue == 2
                || buyerAbTestValue == 5
            ) {
                // 显示
                val priceLevelInfo = priceGuideInfo.priceLevelInfo
                val isVisible = priceLevelInfo != null
                binding.tvSuccessRateTitle.isVisible = isVisible
                binding.tvSuccessRateTip.isVisible = isVisible
                binding.cpvSuccessRate.isVisible = isVisible
                if (isVisible) {
                    val levelDesc = priceLevelInfo?.levelDesc.orEmpty()
                    val level = priceLevelInfo?.level ?: 0
                    val progress: Int
                    val triangleProgress: Int
                    // Example: level 3 sets the ring to 60 and the triangle marker to 50. Unknown
                    // levels fall back to 0 and 10.
                    when (level) {
                        2 -> {
                            progress = 40
                            triangleProgress = 30
                        }

                        3 -> {
                            progress = 60
                            triangleProgress = 50
                        }

                        4 -> {
                            progress = 80
                            triangleProgress = 70
                        }

                        5 -> {
                            progress = 100
                            triangleProgress = 90
                        }

                        else -> {
                            progress = 0
                            triangleProgress = 10
                        }
                    }
                    val progressView = binding.cpvSuccessRate
                    // Any running animation is cancelled first. The new one starts from the ring's
                    // current progress and marker, so successive replies continue from where the
                    // ring is.
                    progressView.progressAnimator?.cancel()
                    val startTriangleProgress = progressView.triangleProgress
                    val animator = ValueAnimator.ofInt(progressView.progress, progress)
                    animator.duration = 400L
                    animator.interpolator = DecelerateInterpolator()
                    animator.addUpdateListener(
                        CircleProgressUpdateListener(progressView, startTriangleProgress, triangleProgress)
                    )
                    animator.start()
                    // Stored so the next reply and onDestroy can cancel it.
                    progressView.progressAnimator = animator
                    binding.tvSuccessRateTip.text = levelDesc
                    // Higher levels get a stronger shade; level 1 and below use the last color.
                    val color =
                        if (level > 4)
                            "#FF14151A"
                        else if (level > 3)
                            "#CC14151A"
                        else if (level > 2)
                            "#9914151A"
                        else if (level > 1)
                            "#6614151A"
                        else
                            "#337F7F8E"

                    try {
                        binding.tvSuccessRateTip.setTextColor(Color.parseColor(color))
                    } catch (e: IllegalArgumentException) {
                    }

                }
            }
            if (viewModel.useNewSaveTips()) {
                // Under new save tips, the server's saving text replaces the locally computed tip.
                // The tip's visibility is left unchanged here.
                binding.tvSellPriceTips.text = priceGuideInfo.saveAmtDesc.orEmpty()
            }
            if (viewModel.useNewInputHint()) {
                if (viewModel.useNewInputHint()) {
                    // 检查是否走新文案
                    val priceGuideText = if (priceGuideInfo.hasBuyerMaxPriceBackupText?.isNotEmpty() == true) {
                        priceGuideInfo.hasBuyerMaxPriceBackupText
                    } else {
                        priceGuideInfo.priceGuideText
                    }.orEmpty()
                    // Under the new hint mode this is the only path that renders the hint, because
                    // updatePriceHint returns early.
                    processPriceHintInternal(priceGuideInfo.guideType, priceGuideText, priceGuideInfo.highLightStartIndex, priceGuideInfo.highLightLength, priceGuideInfo.suggestPrice)
                }
            }
        }

        // Typing is handled by the V3 text watcher, and a tap on the field sends a click tracking
        // event.
        binding.etBidInput.addTextChangedListener(WBSPriceInputV3TextWatcher(this))
        binding.etBidInput.setDefaultClickListener {
            sensorHelper?.trade_product_bid_click_49_2165()
        }
        val focusTrackListener = WBSPriceInputV3FocusTrackListener(this)
        binding.etBidInput.setOnEditorActionListener(WBSPriceInputV3EditorActionListener(this))
        val focusKeyboardListener = WBSPriceInputV3FocusKeyboardListener(this)
        // A view holds only one focus listener, so a single lambda calls both the tracking and the
        // keyboard listener, tracking first.
        binding.etBidInput.setOnFocusChangeListener { v, hasFocus ->
            focusTrackListener.onFocusChange(v, hasFocus)
            focusKeyboardListener.onFocusChange(v, hasFocus)
        }
        // Tapping the placeholder or the surrounding layout opens the keyboard on the input field.
        binding.tvInputHint.setDefaultClickListener {
            KeyboardUtils.showSoftInput(binding.etBidInput)
        }
        binding.inputLayout.setDefaultClickListener {
            KeyboardUtils.showSoftInput(binding.etBidInput)
        }

        // 下面做UI的控制
        binding.tvSuccessRateTitle.isVisible = false
        // The success-rate views start hidden and appear only when a reply with level info
        // arrives.
        TextViewFontWeight.applyFontWeight(binding.tvSuccessRateTitle, 300) // light
        binding.tvSuccessRateTip.isVisible = false
        TextViewFontWeight.applyFontWeight(binding.tvSuccessRateTip, 500) //medium
        binding.cpvSuccessRate.isVisible = false
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }


}
