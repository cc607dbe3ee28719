/*
 * Price-entry panel that keeps a text input, a 0–100 SeekBar and a hint line in step with the
 * shared viewModel. Price values are held at 100 times the whole number shown in the input. Queue
 * data supplies MIN, MAX and CURRENT slider anchors, which set the zone and the starting price.
 * Dragging the slider and typing both write the price, and suppressPriceChange stops the text
 * watcher from pushing programmatic text back into the slider. Each change of priceLiveData
 * triggers a price-guide fetch, and the response renders the hint, which decorateHintText may
 * extend with an AI-analysis entry.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.SystemClock
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log2.AppLogger
import callback2.Callback2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.torveria.duapp.common.extension.observeLifecycle
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.extension.viewLifecycleOwner
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.duimageloaderview.DuImage
import com.torveria.duapp.libs.duimageloaderview.options.ImageSize
import com.torveria.duapp.modules.depositv2.module.manage.adapter.helper.DialogParamHelper
import com.torveria.duapp.modules.du_mall_common.extension.appendDrawableSpan
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.helper.MallMarkdownUtils
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.router.MallRouteNavigator
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.render
import com.torveria.duapp.modules.du_mall_common.widget.IconFontDrawable
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsPriceInputV4Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.BuyerAiAnalysisInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.SuggestPriceGuideInfoDTO
import app.display.ScreenUtils
import app.ui.text.TextViewFontWeight
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * onCreate, the DefaultLifecycleObserver callback, wires every click handler and LiveData
 * observer. run, from Callback2, sends the same three exposure events as the delayed block in
 * scheduleSuccessRateRefresh.
 */
@SuppressLint("ViewConstructor")
class WBSPriceInputViewV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WBSBaseView(context, attrs, defStyleAttr), DefaultLifecycleObserver, Callback2 {

    /**
     * Snapshot used by reportBidExposure. It is set only when the queue data carries both MIN and
     * MAX anchors, and no bid exposure is sent while it is null.
     */
    private var priceRange: BidPriceState? = null

    /**
     * Set to true by PriceTextWatcher on any text change. Until then, price-guide responses for
     * another price are dropped and scheduleSuccessRateRefresh does nothing.
     */
    @JvmField
    var priceLoaded = false

    /** 程序内回填输入框时置为 true，避免反向刷新滑块 */
    @JvmField
    var suppressPriceChange = false

    /** elapsedRealtime of the last AI analysis link tap that WBSPriceAiAnalysisSpan let through (taps within 800 ms of it are dropped). */
    @JvmField
    var lastSeenPrice = 0L

    /**
     * True means the 49_2165 exposure from the queue observer has not been sent yet. It is cleared
     * on the first visible queue update, so that send happens once per view.
     */
    private var exposureReported = true
    /**
     * Once-only guard for the first reportBidExposure, which is sent from the slider branch of the
     * queue observer.
     */
    private var sensorPending = true

    /** 滑块区间下限，无区间时为 -1 */
    @JvmField
    var priceZoneMin: Long = -1L

    /** 滑块区间上限，无区间时为 -1 */
    @JvmField
    var priceZoneMax: Long = -1L

    /**
     * Last queueFetchSession reported by maybeTrackQueueHintReadyDuration. It starts at -1, so the
     * first session with a valid start time is reported.
     */
    private var lastQueueFetchSession: Long = -1L

    @JvmField
    val binding: LayoutWbsPriceInputV4Binding

    init {
        observeLifecycle()
        // Inflates the layout with this view as parent and attaches it, so the child views live
        // inside this panel.
        binding = LayoutWbsPriceInputV4Binding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Without LinkMovementMethod, the clickable spans in the hint (the order-confirm link and
        // the AI-analysis entry) would not receive taps.
        binding.tvHint.movementMethod = LinkMovementMethod.getInstance()
        TextViewFontWeight.applyFontWeight(binding.tvAskPriceTitle, 500)
        // Forwards to tvInputHint, whose click handler opens the keyboard, and then logs an
        // edit-button click.
        binding.ivEdit.setDefaultClickListener {
            binding.tvInputHint.performClick()
            val sensorArgs = DialogParamHelper.buildParamMap(
                8,
                "sku_id", viewModel.skuId,
                "spu_id", viewModel.spuId
            )
            sensorArgs["button_title"] = "编辑"
            SensorTracker.track("trade_product_bid_click", "49", "1003", sensorArgs)
        }
        binding.vTouchHotArea.setDefaultClickListener { binding.tvInputHint.performClick() }
        // Setting empty text runs PriceTextWatcher, which reads the empty string as 0.
        binding.ivClear.setDefaultClickListener { binding.etBidInput.setText("") }
        initSoftInputObserver()
        initPriceObserver()
        initPriceGuideObserver()
        initSuggestPriceObserver()
        initUserSelectedObserver()
        initQueueObserver()
        initPriceGuideRespObserver()
        initListener()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Sends no bid exposure until priceRange is set, and no AI exposure while the queue data has
     * no buyerAiAnalysis.
     */
    override fun run() {
        sensorHelper?.trade_product_bid_exposure_49_2165()
        reportAiAnalysisExposure()
        reportBidExposure()
    }

    /** 键盘收起时校验输入价格不超过上限 */
    private fun initSoftInputObserver() {
        // The first value of the pair says whether the keyboard is shown. The edit icon appears
        // while it is hidden and the clear icon while it is shown.
        viewModel.softInputKeyboard.observe(viewLifecycleOwner) {
            val isShow = it.first
            binding.ivEdit.visibility = if (!isShow) View.VISIBLE else View.GONE
            binding.ivClear.visibility = if (isShow) View.VISIBLE else View.GONE
            if (!isShow) {
                val price = binding.etBidInput.text.toString().toLongOrNull() ?: 0L
                val maxPrice = getAllowMaxPrice()
                // Clamp on keyboard close. If the zone max is 50000, the allowed max is 49900. A
                // typed 600 gives 60000, which is above it, so the input becomes "499". With no
                // zone (-1), no clamp is applied.
                if (maxPrice > -1L && price * 100L > maxPrice) {
                    binding.etBidInput.setText("${maxPrice / 100L}")
                    // toast 提示
                    val tip = viewModel.priceGuideRespLiveData.value
                        ?.priceGuideInfo?.priceOverLimitDescribe
                    if (!tip.isNullOrEmpty()) {
                        ToastUtils.showToast(tip)
                    }
                }
                // Removing focus ends editing after the keyboard closes, including after the clamp
                // above has rewritten the text.
                binding.etBidInput.clearFocus()
            }
        }
    }

    private fun initQueueObserver() {
        viewModel.queueLiveData.observeSafely(viewLifecycleOwner) {
            // Asserts a non-null value; a null emission throws here.
            it!!
            val useNewInputStyle = viewModel.useNewInputStyle()
            val sliderAnchors = it.sliderAnchors
            AppLogger.tag("WBSPriceInputViewV4").info(
                "[observe-queueLiveData] useNewInputStyle: $useNewInputStyle, sliderAnchors: ${sliderAnchors ?: "null"}"
            )
            // The panel is used only for the new input style. Otherwise the whole view is hidden
            // and nothing below runs.
            if (!useNewInputStyle) {
                visibility = View.GONE
                return@observeSafely
            }
            visibility = View.VISIBLE
            // 曝光
            if (exposureReported) {
                exposureReported = false
                sensorHelper?.trade_product_bid_exposure_49_2165()
            }

            val minPrice = sliderAnchors?.find { anchor -> anchor.type == "MIN" }
            val maxPrice = sliderAnchors?.find { anchor -> anchor.type == "MAX" }
            val currentPrice = sliderAnchors?.find { anchor -> anchor.type == "CURRENT" }
            var defaultLabel = ""
            // The slider is shown only when both MIN and MAX anchors exist. CURRENT is optional.
            if (minPrice != null && maxPrice != null) {
                val minLabel = minPrice.label
                val maxLabel = maxPrice.label
                defaultLabel = currentPrice?.label ?: ""
                priceZoneMin = minPrice.value
                priceZoneMax = maxPrice.value
                // Without CURRENT, the midpoint is used. For example, MIN 10000 and MAX 50000 give
                // 30000.
                val curValue = currentPrice?.value ?: ((priceZoneMax + priceZoneMin) / 2f).roundToLong()
                // The suppress flag makes PriceTextWatcher skip moving the slider while the text
                // is set from code. It is cleared right after.
                suppressPriceChange = true
                // The input shows the rounded whole number; for example, 29950 becomes "300".
                binding.etBidInput.setTextAndMoveCursor("${(curValue / 100f).roundToInt()}")
                // This assignment fires the priceLiveData observer, which also calls
                // fetchPriceGuide.
                viewModel.priceLiveData.value = curValue
                suppressPriceChange = false
                binding.tvMinPrice.visibility = View.VISIBLE
                binding.tvSuggestPrice.visibility = View.VISIBLE
                binding.tvMaxPrice.visibility = View.VISIBLE
                binding.tvMinPrice.text = minLabel
                binding.tvSuggestPrice.text = defaultLabel
                binding.tvMaxPrice.text = maxLabel

                binding.vBkgPrice.visibility = View.VISIBLE
                binding.sbPrice.visibility = View.VISIBLE
                // Places the thumb without firing the user branch of the listener below, because
                // fromUser is false.
                binding.sbPrice.progress = priceToProgress(curValue)
                binding.sbPrice.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Programmatic progress changes, from PriceTextWatcher or the initial
                        // placement, are ignored so they do not rewrite the input.
                        if (!fromUser) {
                            return
                        }
                        // Progress 50 in zone 10000..50000 maps to 29900, so the input shows
                        // "299".
                        val value = progressToPrice(progress)
                        suppressPriceChange = true
                        binding.etBidInput.setTextAndMoveCursor("${value.div(100f).roundToInt()}")
                        viewModel.priceLiveData.value = value
                        suppressPriceChange = false
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                    // The guide and the exposures are refreshed only on release, not on every
                    // progress step.
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        scheduleSuccessRateRefresh()
                    }
                })

                // Both fields take the starting price, which is what reportBidExposure sends as
                // bid_price and guide_bid_price.
                priceRange = BidPriceState(
                    bidPrice = curValue,
                    guideBidPrice = curValue
                )
                if (sensorPending) {
                    sensorPending = false
                    reportBidExposure()
                }
            } else { //异常数据 走原流程
                // Without both anchors, the slider and labels are hidden and the input and price
                // reset to empty and 0. The -1 zone turns off the keyboard-close clamp and makes
                // both progress mappings return 0.
                suppressPriceChange = true
                binding.etBidInput.setTextAndMoveCursor("")
                viewModel.priceLiveData.value = 0L
                suppressPriceChange = false
                binding.vBkgPrice.visibility = View.GONE
                binding.tvMinPrice.visibility = View.GONE
                binding.tvSuggestPrice.visibility = View.GONE
                binding.tvMaxPrice.visibility = View.GONE
                binding.sbPrice.visibility = View.GONE
                priceZoneMin = -1
                priceZoneMax = -1
            }

            // Runs whether or not a slider is shown. A null or 0 price is sent to the fetch as
            // null.
            fetchPriceGuide(viewModel.priceLiveData.value)

            //买手AI分析 - 曝光
            if (it.buyerAiAnalysis != null) {
                // Sends the AI exposure for every queue update that carries analysis data, not
                // only the first one.
                reportAiAnalysisExposure()
            }
            // The AI entry is appended to the current hint only when the guide response is for the
            // same sku. decorateHintText repeats this check against the selected sku.
            if (it.buyerAiAnalysis?.isShowAnalysisButton == true &&
                it.skuId == viewModel.priceGuideRespLiveData.value?.skuId
            ) {
                binding.tvHint.text = decorateHintText(binding.tvHint.text)
            }

            //买手AI分析
            if (it.buyerAiAnalysis?.isShowPrice == true) {
                // The analysis view is updated and started with the same params. When the price is
                // not shown, any inline analysis that is running is cancelled.
                val params = viewModel.getAnalysisParams()
                binding.vPriceAnalysis.update(params)
                binding.vPriceAnalysis.startInlineAnalysis(params)
                binding.vPriceAnalysis.visibility = View.VISIBLE
            } else {
                binding.vPriceAnalysis.cancelInlineAnalysis()
                binding.vPriceAnalysis.visibility = View.GONE
            }
        }
    }

    private fun initPriceGuideRespObserver() {
        viewModel.priceGuideRespLiveData.observeSafely(viewLifecycleOwner) { resp ->
            resp!!
            AppLogger.tag("WBSPriceInputViewV4").info("[observe-successRateLiveData] resp: $resp")
            // Stale-response filter, used before any typing. A response for 30000 while the price
            // is 20000 is dropped. A response with a null requestPrice passes only when the price
            // is 0.
            if (!priceLoaded && resp.requestPrice != viewModel.priceLiveData.value) {
                val requestPrice = resp.requestPrice ?: 0L
                val price = viewModel.priceLiveData.value
                if (price == null || requestPrice != price) {
                    return@observeSafely
                }
            }
            val priceGuideInfo = resp.priceGuideInfo
            if (priceGuideInfo == null) {
                // A response without guide info blanks the hint.
                binding.tvHint.text = ""
            } else if (viewModel.useNewInputHint()) {
                // With the new hint style, a non-empty hasBuyerMaxPriceBackupText wins over
                // priceGuideText. The markdown is rendered and trailing whitespace trimmed.
                val guideText = (if (!priceGuideInfo.hasBuyerMaxPriceBackupText.isNullOrEmpty()) {
                    priceGuideInfo.hasBuyerMaxPriceBackupText
                } else {
                    priceGuideInfo.priceGuideText
                }) ?: ""
                val hintText = MallMarkdownUtils.render(guideText, false).trimEnd()
                val headEmojiUrl = priceGuideInfo.headEmojiUrl
                // The emoji bitmap loads asynchronously, so the hint keeps its previous text until
                // one of the two callbacks sets it.
                if (!headEmojiUrl.isNullOrEmpty()) {
                    // 文案前拼接表情图
                    val options = DuImage.load(priceGuideInfo.headEmojiUrl)
                    val emojiSize = 18f
                    options.size = ImageSize(ScreenUtils.dp2px(emojiSize), ScreenUtils.dp2px(emojiSize))
                    options.asBitmap = true
                    options.bitmapCallback = { bitmap: Bitmap ->
                        val span = if (Build.VERSION.SDK_INT >= 29) {
                            ImageSpan(context, bitmap, DynamicDrawableSpan.ALIGN_CENTER)
                        } else {
                            ImageSpan(context, bitmap, DynamicDrawableSpan.ALIGN_BOTTOM)
                        }
                        val builder = SpannableStringBuilder(" ")
                        builder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.append(hintText)
                        binding.tvHint.text = decorateHintText(builder)
                    }
                    options.failureCallback = { _: Throwable ->
                        binding.tvHint.text = decorateHintText(hintText)
                    }
                    // Binding the load to the view lifecycle ties the callbacks to this view's
                    // lifetime.
                    options.lifecycleOwner = viewLifecycleOwner
                    options.load()
                } else {
                    binding.tvHint.text = decorateHintText(hintText)
                }

                val sliderAnchors = viewModel.queueLiveData.value?.sliderAnchors
                val minAnchor = sliderAnchors?.find { anchor -> anchor.type == "MIN" }
                val maxAnchor = sliderAnchors?.find { anchor -> anchor.type == "MAX" }
                val hasSlider = minAnchor != null && maxAnchor != null
                val hasText = guideText.isNotEmpty()
                // The content type describes what is missing. "4" means neither slider nor text,
                // "3" means a slider without text, and "2" means text without a slider. When both
                // are present, nothing is tracked.
                val blockContentType = if (!hasSlider && !hasText) {
                    "4"
                } else if (!hasText) {
                    "3"
                } else if (!hasSlider) {
                    "2"
                } else {
                    null
                }
                if (!blockContentType.isNullOrEmpty()) {
                    val params = DialogParamHelper.buildParamMap(
                        8,
                        "sku_id", viewModel.skuId,
                        "spu_id", viewModel.spuId
                    )
                    params["block_content_type"] = blockContentType
                    SensorTracker.track("common_technology_click", "49", "1547", params)
                }
            }
        }
    }

    /** 买手AI分析 - 拼在提示文案后的分析入口 */
    private fun decorateHintText(original: CharSequence?): CharSequence? {
        if (original == null) {
            return original
        }
        // Each guard returns the hint unchanged. The selected sku's skuPrice.skuId must equal the
        // sku of the last guide response, and the queue data must offer a non-empty
        // analysis-button text.
        val selectedSku = viewModel.selectedSku.value ?: return original
        val skuId = selectedSku.skuPrice?.skuId ?: return original
        val priceGuide = viewModel.priceGuideRespLiveData.value ?: return original
        if (skuId != priceGuide.skuId) {
            return original
        }
        val finalAnalysisButton = viewModel.queueLiveData.value
            ?.buyerAiAnalysis?.getFinalAnalysisButton() ?: return original
        if (finalAnalysisButton.isEmpty()) {
            return original
        }

        // Falls back to gray if the color string cannot be parsed.
        val color = try {
            Color.parseColor("#029999")
        } catch (e: Exception) {
            Color.GRAY
        }
        val suffix = (if (finalAnalysisButton.isNotEmpty()) {
            // The suffix is the button text in the accent color, with an icon drawable attached
            // through appendDrawableSpan.
            SpannableStringBuilder(finalAnalysisButton).apply {
                setSpan(
                    ForegroundColorSpan(color),
                    0,
                    finalAnalysisButton.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The icon glyph comes from a string resource at 12dp. The bounds are set to the
                // intrinsic size, because a drawable without bounds draws nothing in a span.
                IconFontDrawable(
                    context,
                    context.getString(2131755707),
                    ScreenUtils.dp2px(12f).toFloat(),
                    null,
                    ColorStateList.valueOf(Color.parseColor("#029999")),
                    null,
                    false,
                    104
                ).apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }.let {
                    appendDrawableSpan(0, drawable = it)
                }
                // WBSPriceAiAnalysisSpan covers the whole suffix, icon included, so a tap anywhere
                // on it reaches the span.
                setSpan(
                    WBSPriceAiAnalysisSpan(this@WBSPriceInputViewV4, finalAnalysisButton, color),
                    0, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            null
        }) ?: return original
        // The hint is decorated from several paths, often on text that already carries the suffix.
        // Matching on content stops the entry from being appended twice.
        if (original.contains(suffix)) {
            return original
        }
        // Timing is reported only when the suffix is actually appended.
        maybeTrackQueueHintReadyDuration()
        return SpannableStringBuilder(original).append(suffix)
    }

    /** 每个 queueFetchSession 首次拼上 AI 分析入口时上报一次耗时 */
    private fun maybeTrackQueueHintReadyDuration() {
        val session = viewModel.queueFetchSession
        // Reports once per queueFetchSession; repeated decorations in the same session return
        // here.
        if (session == lastQueueFetchSession) {
            return
        }
        val startedAt = viewModel.lastQueueFetchStartElapsed
        // Without a recorded start time, the session is not marked, so a later call in the same
        // session can still report.
        if (startedAt <= 0L) {
            return
        }
        lastQueueFetchSession = session
        // Elapsed time since the queue fetch started, clamped at 0.
        val durationMs = (SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L)
        val skuId = viewModel.skuId
        val spuId = viewModel.spuId
        // The A/B label is added to the params only when it is non-empty.
        val abTest = viewModel.queueLiveData.value
            ?.buyerAiAnalysis
            ?.aiAnalysisAbTest
            ?.takeIf { it.isNotEmpty() }
        val params = mutableMapOf<String, String>(
            "scene" to "submit_queue_hint",
            "duration_ms" to durationMs.toString(),
            "queue_fetch_session" to session.toString()
        )
        params["sku_id"] = skuId.toString()
        params["spu_id"] = spuId.toString()
        if (!abTest.isNullOrEmpty()) {
            params["ai_analysis_ab_test"] = abTest
        }
        AppLogger.tag("SECTION_QUEUE_HINT_READY")
            .info(GsonUtils.toJson(params))
        // The same params go to the log as JSON and to the mall report channel.
        BM.mall().report("section_mall_wbs_ai_analysis_queue_hint", params)
    }

    private fun initUserSelectedObserver() {
        viewModel.selectedSku.observeSafely(viewLifecycleOwner) {
            // The title changes only when the sku has a buyerPriceTitle. A non-null priceInputText
            // then overrides it with priceTip, even when priceTip is null.
            it.skuPrice?.buyerPriceTitle?.let { title ->
                val prompt = viewModel.modelLiveData.value?.priceInputText
                if (prompt != null) {
                    binding.tvAskPriceTitle.text = viewModel.modelLiveData.value?.priceInputText?.priceTip
                } else {
                    binding.tvAskPriceTitle.text = title
                }
            }

        }
    }

    private fun initPriceObserver() {
        // Model changes re-render the old-style hint with the current price, using 0 when it is
        // unset.
        viewModel.modelLiveData.observe(viewLifecycleOwner) {
            updatePriceHint(
                viewModel.priceLiveData.value ?: 0L,
                viewModel.priceBan.value
            )
        }
        // A suggested price fills the input, and a non-positive one only refreshes the hint.
        viewModel.suggestPrice.observeSafely(viewLifecycleOwner) {
            applyPrice(it)
        }
    }

    private fun initPriceGuideObserver() {
        // Every price change, from typing in the old style or from the slider or queue data in the
        // new style, requests a new guide.
        viewModel.priceLiveData.observe(viewLifecycleOwner) {
            fetchPriceGuide(it)
        }
    }

    fun fetchPriceGuide(price: Long?) {
        val safe = isViewAlive
        // Uses skuInfo.skuId. decorateHintText compares skuPrice.skuId instead.
        val skuId = viewModel.selectedSku.value?.skuInfo?.skuId
        val sliderAnchorArr = viewModel.queueLiveData.value?.sliderAnchors?.map { it.value }?.toLongArray()
        val defaultSlider = viewModel.queueLiveData.value?.defaultSlider
        // Non-positive prices are sent as null.
        val priceArg = price?.takeIf { it > 0 }
        AppLogger.tag("WBSPriceInputViewV4").info("[loadSuccessRate] isSafe: $safe, price: ${price ?: "null"}, skuId: ${skuId ?: "null"}, sliderAnchorArr: ${sliderAnchorArr ?: "null"}, defaultSlider: ${defaultSlider ?: "null"}")
        // Does nothing when the view is no longer alive or no sku is selected.
        if (!safe || skuId == null) {
            return
        }
        viewModel.fetchPriceGuideData(priceArg, skuId, sliderAnchorArr, defaultSlider)
    }

    /** 获取当前可允许的最大价格 */
    private fun getAllowMaxPrice(): Long {
        // Keeps one whole unit below the anchor, so MAX 50000 allows 49900. The sentinels -1 and 0
        // pass through unchanged.
        return if (priceZoneMax > 0) priceZoneMax - 100 else priceZoneMax
    }

    fun progressToPrice(realValue: Int): Long {
        val maxPrice = getAllowMaxPrice()
        // Returns 0 when there is no zone or the zone is empty or inverted, so callers get 0
        // instead of dividing by a non-positive range.
        if (maxPrice < 0 || priceZoneMin < 0 || priceZoneMin >= maxPrice) return 0
        val minPrice = priceZoneMin
        val priceRange = maxPrice - minPrice
        // Linear map from 0..100 to min..allowed max. The result is floored to a multiple of 100,
        // so the input always shows a whole number.
        val rawPrice = minPrice + (realValue / 100f) * priceRange
        // 对齐 100 的整数倍
        val alignedPrice = (rawPrice.roundToLong() / 100) * 100
        return alignedPrice
    }

    fun priceToProgress(price: Long): Int {
        val maxPrice = getAllowMaxPrice()
        if (maxPrice < 0 || priceZoneMin < 0 || priceZoneMin >= maxPrice) return 0
        val minPrice = priceZoneMin
        val priceRange = maxPrice - minPrice

        // Integer division floors, so the mapping does not round-trip exactly. For example, 29900
        // in 10000..49900 gives 1990000/39900, which is 49, not 50.
        return (((price - minPrice) * 100) / priceRange).toInt().coerceIn(0, 100)
    }

    @SuppressLint("DuPostDelayCheck")
    fun scheduleSuccessRateRefresh() {
        // Skipped until the user has changed the input at least once.
        if (!priceLoaded) {
            return
        }
        // Reads the price from the current thumb position, which matches what onProgressChanged
        // last stored.
        val price = progressToPrice(binding.sbPrice.progress)
        fetchPriceGuide(price)
        // After 500 ms, the three exposure events are re-sent if priceLoaded is still true.
        postDelayed(Runnable@{
            if (!priceLoaded) {
                return@Runnable
            }
            sensorHelper?.trade_product_bid_exposure_49_2165()
            reportAiAnalysisExposure()
            reportBidExposure()
        }, 500)
    }


    private fun initSuggestPriceObserver() {
        // priceBan carries the guide used by updatePriceHint, so any change re-renders the
        // old-style hint.
        viewModel.priceBan.observe(viewLifecycleOwner) {
            updatePriceHint(viewModel.priceLiveData.value ?: 0L, it)
        }
    }

    fun updatePriceHint(price: Long, priceGuide: SuggestPriceGuideInfoDTO?) {
        // Renders the old-style hint only; with the new hint style the guide-response observer
        // owns tvHint.
        if (viewModel.useNewInputHint()) return
        val priceDescribes = priceGuide?.specialPriceDescribes.orEmpty() +
                priceGuide?.priceGuideInfos.orEmpty()
        // Takes the highest-priority describe among the special and regular ones that match the
        // price. With no match, hintModel is null and only the min/max branch can produce text.
        val hintModel = priceDescribes.filter { it.match(price) }.maxByOrNull { it.priority }

        var linkStart = hintModel?.startIndex ?: 0
        var linkLength = hintModel?.length ?: 0
        val hintText = hintModel?.hintText
        var linkType: Int? = hintModel?.guideType
        val buyerQueueThreshold = hintModel?.hasBuyerQueueThreshold ?: 0
        val text: String?
        if (!hintText.isNullOrEmpty() || price <= 0) {
            val rank = viewModel.rank.value ?: 0
            // A rank of 0 or a threshold of 0 falls back to backupText with the model's own link
            // position.
            if (rank != 0 && buyerQueueThreshold != 0) {
                if ((viewModel.rank.value ?: 0) > buyerQueueThreshold) {
                    // 排名超出阈值，展示排名前缀 + 兜底文案
                    val queuePrefix = "当前排在${buyerQueueThreshold}+名，"
                    text = queuePrefix + (hintModel?.backupText() ?: "")
                    linkStart += queuePrefix.length
                } else { // 执行文本替换逻辑
                    // With suggestPrice 30000 and price 25000, priceDiff is 50. %s is replaced by
                    // "50", the link starts after the rank prefix at %s's index, and its length is
                    // 2.
                    val suggestPrice = priceGuide?.suggestPrice ?: 0L
                    val priceDiff = (suggestPrice - price).div(100)
                    val replaced = hintText?.replace("%s", "$priceDiff")
                    val queuePrice = if ((viewModel.rank.value ?: 0) > 0) {
                        "当前排在第${viewModel.rank.value.toString()}名，"
                    } else {
                        ""
                    }
                    text = queuePrice + replaced
                    linkStart = queuePrice.length + (hintText?.indexOf("%s") ?: 0)
                    linkLength = "$priceDiff".length
                }
            } else {
                text = hintModel?.backupText() ?: ""
            }
        } else {
            // 检查价格是否低于最小价格
            val minPrice = priceGuide?.minPriceInfo?.minPrice ?: 0L
            // Below the minimum, the min describe is shown. Above the maximum, the max describe is
            // shown. In range, the text is null. These texts carry no link.
            text = if (price < minPrice) {
                // 显示最低价格提示
                priceGuide?.minPriceInfo?.priceDescribe
            } else {
                // 检查价格是否高于最大价格
                val maxPrice = priceGuide?.maxPriceInfo?.maxPrice ?: Long.MAX_VALUE
                if (price > maxPrice && priceGuide != null) priceGuide.maxPriceInfo?.priceDescribe else null
            }
            linkType = 0
            linkStart = 0
            linkLength = 0
        }
        //数据异常 重置高亮
        if (linkStart < 0) {
            linkStart = 0
            linkLength = 0
        }
        if (linkStart + linkLength > (text ?: "").length) {
            linkLength = 0
        }
        binding.tvHint.render(
            text = text,
            list = mutableListOf(
                TextHyperlinkModel(
                    linkStart,
                    linkLength,
                    linkType,
                    color = "#14151A",
                    boldText = true
                )
            )
        ) { model, _ ->
            if (model.type == 1) {
                // Only a link of type 1 opens order confirmation for the selected sku's inventory,
                // bid type and channel.
                MallRouteNavigator.openOrderConfirm(
                    requireActivity(),
                    bizId = viewModel.selectedSku.value?.skuPrice?.saleInventoryNo,
                    bizType = viewModel.selectedSku.value?.skuPrice?.bidType ?: 0,
                    skuId = viewModel.selectedSku.value?.skuInfo?.skuId ?: 0,
                    tradeChannel = viewModel.selectedSku.value?.skuPrice?.tradeChannel
                )
            }
        }
        // render replaces the text, so the AI entry has to be appended again.
        binding.tvHint.text = decorateHintText(binding.tvHint.text)
    }


    /**
     * 显示建议出价或清空建议价格提示
     */
    fun applyPrice(suggestPrice: Long) {
        if (suggestPrice > 0) {
            // Integer division truncates, so 29950 fills "299". PriceTextWatcher then handles the
            // new text.
            binding.etBidInput.setText("${suggestPrice.div(100)}")
        } else {
            updatePriceHint(0, viewModel.priceBan.value)
        }
    }

    private fun initListener() {

        with(binding.etBidInput) {
            // The watcher holds this view so that it can set priceLoaded.
            addTextChangedListener(PriceTextWatcher(this@WBSPriceInputViewV4))
            setDefaultClickListener {
                sensorHelper?.trade_product_bid_click_49_2165()
            }
            // IME Done only clears focus and consumes the action. Other actions go on to the
            // system.
            setOnEditorActionListener { _, actionId, _ ->
                // 拦截回车
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    clearFocus()
                    return@setOnEditorActionListener true  // true 表示已消费事件
                }
                return@setOnEditorActionListener false // false 表示让系统继续处理返回
            }
        }

        binding.tvInputHint.setDefaultClickListener {
            // Opens the keyboard on the input, which fires softInputKeyboard and swaps the edit
            // and clear icons.
            KeyboardUtils.showSoftInput(binding.etBidInput)
        }

        binding.vPriceAnalysis.apply {
            // Sends a 49_3013 click for the suggested price and a 49_9855 click with the analysis
            // type and prices.
            clickSensor = { analysisType, analysisChannels ->
                sensorHelper?.trade_product_bid_click_49_3013(
                    content = "",
                    tip = "",
                    price = viewModel.suggestPrice.value ?: 0L,
                    status = "1",
                    appear_type = 1
                )
                sensorHelper?.trade_product_bid_click_49_9855(
                    blockContentTitle = analysisType,
                    contentInfoList = buildSensorPriceJson(analysisChannels)
                )
            }
            // Sends the 49_9855 exposure with the same analysis fields as the click.
            exposureSensor = { analysisType, analysisChannels ->
                sensorHelper?.trade_product_bid_exposure_49_9855(
                    blockContentTitle = analysisType,
                    contentInfoList = buildSensorPriceJson(analysisChannels)
                )
            }
        }
    }

    /**
     * Produces a one-element JSON array such as
     * [{"aggressive_price":"...","conservative_price":"..."}]. Missing values become empty
     * strings.
     */
    private fun buildSensorPriceJson(analysisChannels: BuyerAiAnalysisInfo?): String {
        val aggressivePrice = analysisChannels?.aggressivePrice ?: ""
        val conservativePrice = analysisChannels?.conservativePrice ?: ""
        return GsonHelper.toJson(listOf(
            mapOf(
                "aggressive_price" to aggressivePrice,
                "conservative_price" to conservativePrice
            )
        ))
    }

    /**
     * Holds the bid and guide prices sent with the bid exposure.
     */
    private class BidPriceState(
        val bidPrice: Long,
        val guideBidPrice: Long
    )

    private fun reportBidExposure() {
        /**
         * Returns without tracking until the queue observer has built a priceRange.
         */
        val state = priceRange ?: return
        val params = DialogParamHelper.buildParamMap(
            8,
            "sku_id", viewModel.skuId,
            "spu_id", viewModel.spuId
        )
        params["bid_price"] = state.bidPrice
        params["prior_page_source"] = viewModel.fromPage
        params["guide_bid_price"] = state.guideBidPrice
        params["price_zone_max"] = priceZoneMax
        params["price_zone_min"] = priceZoneMin
        SensorTracker.track(
            "trade_product_bid_exposure",
            "49",
            "5504",
            params
        )
    }

    /**
     * Sends nothing when the queue data has no buyerAiAnalysis. The final button text is used as
     * the tip and the A/B label as the status.
     */
    private fun reportAiAnalysisExposure() {
        val info = viewModel.queueLiveData.value
            ?.buyerAiAnalysis ?: return
        sensorHelper?.trade_product_bid_exposure_49_3013(
            content = "",
            tip = info.getFinalAnalysisButton() ?: "",
            price = viewModel.suggestPrice.value ?: 0L,
            status = info.aiAnalysisAbTest,
            appear_type = 1
        )
    }

    private inner class PriceTextWatcher(
        private val hostView: WBSPriceInputViewV4,
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * Non-numeric or empty text counts as 0.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val value = s?.toString().orEmpty()
            onInputChange(value.toLongOrNull() ?: 0)
            // In the new style, typing moves the thumb. For example, "300" becomes 30000 and is
            // mapped to progress. Programmatic text is skipped through suppressPriceChange.
            if (viewModel.useNewInputStyle() && !suppressPriceChange) {
                val curValue = value.toLongOrNull()?.times(100) ?: 0L
                binding.sbPrice.progress = priceToProgress(curValue)
            }
        }

        override fun afterTextChanged(s: Editable?) {}

        private fun onInputChange(value: Long) {
            // Any change, user or programmatic, marks the price as loaded.
            hostView.priceLoaded = true
            // Only the old style writes the typed price into priceLiveData. In the new style the
            // slider and queue observer set it.
            if (!viewModel.useNewInputStyle()) {
                viewModel.priceLiveData.value = value * 100
            }
        }
    }
}
