/*
 * Renders one step of a want-buy progress card from a WantBuyProgressInfo and the activity-scoped
 * AskPriceDetailViewModel2. onChanged picks which sections are visible from tradeStatus and the
 * match-record value: a carousel with a summary line, a negotiate view, or a status bubble. It
 * also rebuilds the strategy guide rows, sizes and plays an animation view, and re-registers the
 * countdown observers. Two breath views cycle through background images through breathRunnable,
 * which is posted on this view. That runnable, onChanged, showBackgroundImages and the delayed
 * bindBreathView callbacks share breathRunning, currentImageIndex and backgroundImages, so
 * stopBreathAnimation must run before any restart. run() sends exposure tracking, and the
 * companion builds the countdown spans.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.lifecycle.ViewModelLazy
import callback2.Callback2
import com.blankj.utilcode.util.Utils
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_mall_common.utils.ViewTouchUtils
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdCurrentProgressBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.dialog.APDMatchRecordDialog
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.BackGroundInfoImg
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.WantBuyProgressInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.APDBreathView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.AskPriceHelper
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import com.torveria.duapp.modules.mall_seller.widget.FontWeightSpan
import app.display.ScreenUtils
import app.host.HostConfig
import app.router.RouterHelper
import guidetrack.BuyerGuideTracker
import tracking.SensorParamsBuilder

/**
 * run() overrides the Callback2 method and sends exposure events built from the view model's
 * current data; onChanged does the rendering.
 */
class APDCurrentProgressViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<WantBuyProgressInfo>(context, attrs, defStyleAttr), Callback2 {

    /**
     * The delegate expression runs during construction, so requireActivity() must resolve then;
     * the ViewModel is fetched lazily from the activity's store, so every view of that activity
     * shares the same instance.
     */
    private val viewModel: AskPriceDetailViewModel2 by requireActivity().let { activity ->
        ViewModelLazy(
            AskPriceDetailViewModel2::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    /**
     * Inflated with attachToParent true, so the layout's children are added to this view during
     * construction.
     */
    val binding = LayoutApdCurrentProgressBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Number of breath views on screen at once; image lists longer than this start the rotation
     * timer in onChanged.
     */
    @JvmField
    val visibleImageCount = 2

    /**
     * Delay between two runs of breathRunnable, and before its first run.
     */
    @JvmField
    val switchIntervalMillis = 5000L

    /**
     * Images being rotated; set only when breath is enabled and the list is non-empty, otherwise
     * null.
     */
    @JvmField
    var backgroundImages: List<BackGroundInfoImg>? = null
    /**
     * Values seen by the previous onChanged, compared with list equality, so rebinding with equal
     * data leaves a running rotation untouched.
     */
    private var lastBackgroundImages: List<BackGroundInfoImg>? = null
    /**
     * Breath flag from the previous onChanged, paired with lastBackgroundImages for the restart
     * check.
     */
    private var lastBreathEnabled = false
    /**
     * Index of the first image of the pair shown; showBackgroundImages reads it modulo the list
     * size.
     */
    @JvmField
    var currentImageIndex = 0
    /**
     * Gate checked by breathRunnable and by the delayed starts in bindBreathView, so callbacks
     * still queued after stopBreathAnimation do nothing.
     */
    @JvmField
    var breathRunning = true
    /**
     * Rebinds the pair at the current index, advances by one pair and reposts itself; the first
     * run after onChanged rebinds index 0 before advancing.
     */
    @JvmField
    val breathRunnable = object : Runnable {
        override fun run() {
            // A stopped rotation ends here without reposting, which ends the loop.
            if (!breathRunning) return
            showBackgroundImages()
            // Moves two images forward, wrapping around; with 5 images the index goes 0, 2, 4, 1,
            // 3, 0, giving pairs (0,1), (2,3), (4,0), (1,2), (3,4).
            currentImageIndex = (currentImageIndex + 2) % (backgroundImages?.size ?: 1)
            postDelayed(this, switchIntervalMillis)
        }
    }
    /**
     * Both observers are removed and conditionally re-added in onChanged on every bind.
     */
    private val titleCountDownObserver = TitleObserver(this)
    private val subTitleCountDownObserver = SubTitleObserver(this)

    /**
     * Reads the view model at call time, so events reflect the latest modelLiveData value rather
     * than the data of the last onChanged.
     */
    override fun run() {
        val buyerBiddingNo = viewModel.buyerBiddingNo
        // One entry per progress step, with a 1-based position and status 1 for gray steps;
        // missing texts become empty strings.
        val contentList = viewModel.modelLiveData.value?.extraDTO?.wanBuyProgressInfoList
            ?.mapIndexed { index, progressInfo ->
                mapOf(
                    "title" to (progressInfo.titleInfo?.content ?: ""),
                    "status" to if (progressInfo.gray) 1 else 0,
                    "position" to index + 1,
                    "block_content_title" to (progressInfo.bubbleTipInfo?.content ?: "")
                )
            }
        // A missing step list is serialized as an empty list instead of being skipped.
        val contentJson = GsonHelper.toJson(contentList ?: emptyList<Map<String, Any>>())
        // The order id is the view model's buyerBiddingNo, which the strategy callback in
        // onChanged can replace.
        SensorTracker.track(
            "trade_common_exposure",
            "1484",
            "9335",
            ViewHelper.createArrayMap(8, "order_id", buyerBiddingNo, "content_info_list", contentJson ?: "")
        )
        // Guide exposures fire only when guides are shown; positions are 1-based, matching the
        // click tracking in onChanged.
        if (viewModel.modelLiveData.value?.guideInfoDTO?.showGuideToAction == true) {
            // One exposure per guide; the price map holds the minimum submit price, the guide's
            // increase and the original price as strings.
            viewModel.modelLiveData.value?.guideInfoDTO?.buyerGuideDTOList?.forEachIndexed { index, strategyGuideModel ->
                BuyerGuideTracker.trackExposure(
                    strategyGuideModel.guideDesc ?: "",
                    viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.skuId ?: 0L,
                    viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.bizNo ?: "",
                    viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.spuId ?: 0L,
                    index + 1,
                    viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.statusInfo?.statusDesc ?: "",
                    strategyGuideModel.guideButton ?: "",
                    GsonHelper.toJsonSafe(
                        listOf(
                            mapOf(
                                "sku_price" to viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.wantBuySubmitMinPrice?.toSafeString(),
                                "increase_price" to strategyGuideModel.guidePrice?.toSafeString(),//加价
                                "originally_price" to viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.price?.toSafeString(),//原有价格
                                "status" to "1",
                                "appear_type" to "0",
                            ),
                        )
                    ),
                    strategyGuideModel.guideStrategy.toSafeString()
                )
            }
        }
    }

    /**
     * The flipper is stopped both by clearing its flag and by removing its posted runnable, so no
     * flip runs after detach; then the breath rotation stops.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.multiFlipper.isFlipping.set(false)
        binding.multiFlipper.removeCallbacks(binding.multiFlipper.flipRunnable)
        stopBreathAnimation()
    }

    /**
     * 停止轮播并隐藏两个呼吸灯
     */
    private fun stopBreathAnimation() {
        // Removing the runnable comes before clearing the flag, and the flag also stops delayed
        // starts already queued by bindBreathView.
        removeCallbacks(breathRunnable)
        breathRunning = false
        stopBreath(binding.breathView1)
        stopBreath(binding.breathView2)
        // Both views stay hidden until showBackgroundImages binds them again.
        binding.breathView1.hide()
        binding.breathView2.hide()
    }

    /**
     * Cancels the running breath job and clears it, so a later startBreath begins from a fresh
     * job.
     */
    private fun stopBreath(view: APDBreathView) {
        view.isBreathing = false
        // A view without an animatorQueue only gets its flag cleared.
        view.animatorQueue?.let { queue ->
            queue.job?.cancel(null)
            queue.job = null
        }
    }

    /**
     * 倒计时标题中的链接点击
     */
    fun onHyperlinkClick(link: TextHyperlinkModel, text: String) {
        // Empty or null urls are ignored; others open through the router with no extra bundle.
        val url = link.url
        if (!url.isNullOrEmpty()) {
            RouterHelper.openUrlWithBundle(context, url, null)
        }
    }

    /**
     * Runs for each new info; every branch sets visibility explicitly for the sections it
     * controls, so a bind never relies on state left by an earlier bind.
     */
    override fun onChanged(info: WantBuyProgressInfo) {
        // The icon always comes from the host-config https base plus a fixed path, whatever the
        // info holds.
        binding.ivIcon.loadUrl(HostConfig.getHttpsUrl("apk") + "/duApp/Android_Config/resource/mall/image_online/plugin/current_step.png")
            .bindView()

        //主标题
        val titleText = info.titleInfo?.content
        val titleHighLightList = info.titleInfo?.highLightList ?: emptyList()
        // Highlighted segments that carry a url open it through the router when tapped; segments
        // without a url do nothing.
        TextHyperlinkHelper.render(
            binding.tvTitle,
            titleText,
            titleHighLightList,
            false,
            { link, _ ->
                link.url?.let { RouterHelper.openUrlWithBundle(context, it, null) }
            },
            24
        )
        //主副标题
        val subTitleText = info.descInfo?.content
        // A missing highlight list renders the subtitle as plain text.
        val subTitleHighLightList = info.descInfo?.highLightList ?: emptyList()
        TextHyperlinkHelper.render(
            binding.tvsub,
            subTitleText,
            subTitleHighLightList,
            false,
            { link, _ ->
                link.url?.let { RouterHelper.openUrlWithBundle(context, it, null) }
            },
            24
        )
        // let is called without a safe call, so this block runs even when matchRecordInfo is null;
        // guide rows, breath, sizing and countdowns below are handled on every bind.
        viewModel.modelLiveData.value?.extraDTO?.matchRecordInfo.let { matchRecordInfo ->

            //动画和实时谈判合并
            val buyerDetailAnimationAiMergeAbTestValue =
                matchRecordInfo?.buyerDetailAnimationAiMergeAbTestValue
            // For tradeStatus 1, a present matchRecordInfo with a value in animatedStatuses shows
            // carousel and summary; otherwise the negotiate view. Any other status shows the
            // bubble.
            if (info.tradeStatus == 1) {
                if (matchRecordInfo != null && buyerDetailAnimationAiMergeAbTestValue in animatedStatuses) {
                    //中部走马灯
                    val carouselTexts = matchRecordInfo.outerCarouselTextList
                    // A null or empty carousel list hides the flipper.
                    if (carouselTexts.isNullOrEmpty()) {
                        binding.multiFlipper.hide()
                    } else {
                        binding.multiFlipper.visibility = View.VISIBLE
                        // One line at a time, flipping every second with a one-second animation,
                        // starting by itself.
                        binding.multiFlipper.setVisibleCount(1)
                        binding.multiFlipper.setFlipInterval(1000L)
                        binding.multiFlipper.setAnimationDuration(1000L)
                        binding.multiFlipper.setAutoStart(true)
                        binding.multiFlipper.setAdapter(
                            ProgressItemAdapter(
                                binding.multiFlipper.context,
                                carouselTexts
                            )
                        )
                    }
                    //下部相关记录
                    binding.tvTradeTitle.showIcon = !matchRecordInfo.matchRecordDetail.isNullOrEmpty()

                    // The template may hold {durationInDays} and {sellerCount} placeholders; a
                    // null template gives an empty summary.
                    val summaryTemplate = matchRecordInfo.matchRecordTotalSummaryInfo?.matchRecordSummaryText

                    val summaryCharSequence: CharSequence =
                        if (summaryTemplate == null) {
                            ""
                        } else {
                            // Example: template "Waiting {durationInDays} days, {sellerCount}
                            // sellers" with 3 and 12 becomes "Waiting 3 days, {sellerCount}
                            // sellers", seller text " 12 ", placeholder index 16, and spans cover
                            // 16 to 20.
                            val durationText =
                                matchRecordInfo.matchRecordTotalSummaryInfo?.durationInDays?.toString()
                                    .orEmpty()
                            // Null counts become empty strings, which stay unpadded, so the span
                            // below then covers zero characters.
                            val sellerCountTextRaw =
                                matchRecordInfo.matchRecordTotalSummaryInfo?.sellerCount?.toString()
                                    .orEmpty()
                            // 两边加空格
                            val sellerCountText =
                                if (sellerCountTextRaw.isEmpty()) sellerCountTextRaw else " $sellerCountTextRaw "

                            val contentWithoutSeller =
                                summaryTemplate.replace("{durationInDays}", durationText)

                            // Taken after the duration replacement, so the index is valid in the
                            // string being spanned; only the first {sellerCount} gets styled,
                            // though replace substitutes all.
                            val placeholderIndex = contentWithoutSeller.indexOf("{sellerCount}")

                            // Without a seller placeholder the summary stays a plain String with
                            // no spans.
                            if (placeholderIndex < 0) {
                                contentWithoutSeller
                            } else {
                                val finalText =
                                    contentWithoutSeller.replace("{sellerCount}", sellerCountText)
                                SpannableStringBuilder(finalText).apply {
                                    val start = placeholderIndex
                                    val end = placeholderIndex + sellerCountText.length

                                    setSpan(
                                        ForegroundColorSpan(Color.parseColor("#01C2C3")),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    // The second argument makes the size 13 dp rather than pixels.
                                    setSpan(
                                        AbsoluteSizeSpan(13, true),
                                        start,
                                        end,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                }
                            }
                        }

                    binding.tvTradeTitle.text = summaryCharSequence
                    if (binding.tvTradeTitle.showIcon) {
                        // Attached only when records exist; ids are read again at click time,
                        // while matchRecordInfo is the one captured at bind.
                        binding.tvTradeTitle.setDefaultClickListener {
                            if (!matchRecordInfo.matchRecordDetail.isNullOrEmpty()) {
                                val params = SensorParamsBuilder.build(
                                    8,
                                    viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.skuId ?: 0L,
                                    "sku_id",
                                    "order_id",
                                    viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.bizNo ?: ""
                                )
                                params.put("spu_id", viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.spuId ?: 0L)
                                params.put("button_title", "查看更多")
                                SensorTracker.track(
                                    "trade_common_click",
                                    "1484",
                                    "6367",
                                    params
                                )
                                // Shown in this view's context with the captured match records and
                                // the current sku, spu and biz numbers.
                                MallBaseDialog.showInContext(
                                    APDMatchRecordDialog.Factory.newInstance(
                                        matchRecordInfo,
                                        viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.skuId
                                            ?: 0L,
                                        viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.spuId
                                            ?: 0L,
                                        viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.bizNo
                                            ?: ""
                                    ),
                                    (context)
                                )
                            }
                        }
                    }
                    binding.tvTradeTitle.visibility = View.VISIBLE
                    // The negotiate view and bubble layout are hidden in the carousel case.
                    binding.bubbleLayout.hide()
                    binding.negotiateView.hide()
                } else {
                    // Also reached with a null matchRecordInfo, which is passed on as is.
                    binding.negotiateView.update(
                        NegotiateModelV3(
                            viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.skuId,
                            viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.sskuId,
                            viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.spuId,
                            matchRecordInfo
                        )
                    )
                    binding.negotiateView.visibility = View.VISIBLE
                    binding.tvTradeTitle.hide()
                    binding.multiFlipper.hide()
                }
                // The status bubble is hidden for every tradeStatus 1 case.
                binding.bubble.hide()
            } else {
                // Non-1 statuses show only the bubble among these sections.
                binding.tvTradeTitle.hide()
                binding.multiFlipper.hide()
                binding.negotiateView.hide()

                binding.bubble.visibility = View.VISIBLE
                val statusText = info.bubbleTipInfo?.content
                val statusHighlight = info.bubbleTipInfo?.highLightList ?: emptyList()
                // The bubble text and its links use the same render call as the titles.
                TextHyperlinkHelper.render(
                    binding.bubble,
                    statusText,
                    statusHighlight,
                    false,
                    { link, _ ->
                        link.url?.let { RouterHelper.openUrlWithBundle(context, it, null) }
                    },
                    24
                )
            }

            // Rows are rebuilt on every bind; removeAllViews first keeps rows from piling up
            // across binds.
            val guideInfoDTO = viewModel.modelLiveData.value?.guideInfoDTO
            val guideList = guideInfoDTO?.buyerGuideDTOList
            binding.strategyLayout.removeAllViews()
            if (guideInfoDTO?.showGuideToAction == true) {
                // bizNo is captured at bind time, while the sku and spu ids in the click handler
                // are read when tapped.
                val bizNo = viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.bizNo
                // Each row gets its list index; the click tracks with index + 1, then runs
                // AskPriceHelper.acceptStrategy.
                guideList?.forEachIndexed { index, strategyGuideModel ->
                    binding.strategyLayout.addView(
                        APDStrategyGuideViewV3(context, index, strategyGuideModel) {
                            BuyerGuideTracker.trackClick(
                                strategyGuideModel.guideDesc
                                    ?: "",
                                viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.skuId
                                    ?: 0L,
                                bizNo ?: "",
                                viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.spuId
                                    ?: 0L,
                                index + 1,
                                viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.statusInfo?.statusDesc
                                    ?: "",
                                strategyGuideModel.guideButton ?: "",
                                GsonHelper.toJsonSafe(
                                    listOf(
                                        mapOf(
                                            "sku_price" to viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.wantBuySubmitMinPrice?.toSafeString(),
                                            "increase_price" to strategyGuideModel.guidePrice?.toSafeString(),//加价
                                            "originally_price" to viewModel.modelLiveData.value?.wantBuyDetailBasicDTO?.price?.toSafeString(),//原有价格
                                            "status" to "1",
                                            "appear_type" to "0",
                                        ),
                                    )
                                ),
                                strategyGuideModel.guideStrategy.toSafeString()
                            )
                            // The callback receives the new bidding number, or null.
                            AskPriceHelper(
                                requireActivity(),
                                strategyGuideModel,
                                bizNo,
                                viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.skuId,
                                viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.sskuId,
                                viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.spuId,
                            ) { bidNo ->
                                bidNo?.let {
                                    // The new bidding number replaces the one used by run()'s
                                    // tracking and is sent with bizNo through sendMessageToRn.
                                    viewModel.buyerBiddingNo = it
                                    viewModel.sendMessageToRn(bizNo ?: "", it)
                                }
                                // The detail reloads even when no bidding number came back.
                                viewModel.loadDetail()
                            }.acceptStrategy()
                        })
                }
            }

            //  ---------- 呼吸灯 ----------
            val newImages = matchRecordInfo?.backGroundInfoImgList
            // Breath is enabled only for tradeStatus 1 with the match-record value "4".
            val breathEnabled = info.tradeStatus == 1 && buyerDetailAnimationAiMergeAbTestValue == "4"

            // 列表或开关变化时重新启动呼吸灯
            if (newImages != lastBackgroundImages || breathEnabled != lastBreathEnabled) {
                // The new values are stored before stopping, so the next bind compares against
                // them.
                lastBackgroundImages = newImages
                lastBreathEnabled = breathEnabled

                // Stopping first cancels queued runnables and delayed starts for the old list
                // before any new state is set.
                stopBreathAnimation()

                // A rotation needs both a non-empty list and the flag; either missing leaves both
                // views hidden.
                if (!newImages.isNullOrEmpty() && breathEnabled) {
                    backgroundImages = newImages
                    currentImageIndex = 0
                    breathRunning = true
                    showBackgroundImages()

                    // With one or two images the pair is static, so no timer is posted.
                    if (newImages.size > visibleImageCount) {
                        postDelayed(breathRunnable, switchIntervalMillis)
                    }
                } else {
                    // 不在“动画”状态，清空背景
                    binding.breathView1.hide()
                    // Clearing the list makes a stray showBackgroundImages return early.
                    binding.breathView2.hide()
                    backgroundImages = null
                }
            }

            // && binds tighter than ||: hidden when (status is not 1 and no bubble info) or the
            // value is in animatedStatuses; for example status 2 with bubble info and value "1"
            // stays visible.
            binding.bubbleLayout.visibility = if (
                info.tradeStatus != 1 && info.bubbleTipInfo == null || buyerDetailAnimationAiMergeAbTestValue in animatedStatuses
            ) View.GONE else View.VISIBLE
            // The subtitle is hidden only when its info is null; null text inside descInfo still
            // shows it.
            binding.tvsub.visibility =
                if (info.descInfo == null) View.GONE else View.VISIBLE
            // Width is capped at 600 dp, or the screen width minus 56 dp if smaller; for example a
            // 1080 px screen at density 3 gives min(1800, 912) = 912.
            val maxWidth = ScreenUtils.dpToPxRounded(600f)
            val windowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                windowManager.defaultDisplay.getSize(point)
                point.x
            }
            val targetWidth = minOf(
                maxWidth,
                screenWidth - ScreenUtils.dpToPxRounded(56f)
            )
            // Height keeps the info's aspect ratio with integer math; 400 by 750 info at width 912
            // gives 364800 / 750 = 486.
            val targetHeight = info.height * targetWidth / info.width

            // Layout params are reassigned so the new size takes effect.
            val lp = binding.animView.layoutParams
            lp.height = targetHeight
            lp.width = targetWidth
            binding.animView.layoutParams = lp
            if (binding.animView.width != 0 && binding.animView.height != 0) {
                binding.animView.width
                binding.animView.height
            }

            // Without an animation url the view keeps its earlier content; with one it plays once
            // and stays on its last frame.
            info.animationUrl?.let {
                binding.animView.apply {
                    setUrl(it)
                    setScaleType(6)
                    setShowLastFrameWhenStop(true)
                    setRepeatCount(0)
                    startAnimation()
                }

            }

            // [标题]倒计时
            viewModel.titleCountDownLivedata.removeObserver(titleCountDownObserver)
            // The observer is re-added only when a positive deadline exists; removing it first
            // keeps repeated binds from registering it twice.
            if ((info.titleInfo?.deadline ?: 0L) > 0L) {
                viewModel.titleCountDownLivedata.observe(
                    ViewLifecycleHelper.getLifecycleOwner(this),
                    titleCountDownObserver
                )
            }

            // [副标题]倒计时
            viewModel.subTitleCountDownLivedata.removeObserver(subTitleCountDownObserver)
            // The subtitle countdown follows the same remove-then-add rule, keyed on descInfo's
            // deadline.
            if ((info.descInfo?.deadline ?: 0L) > 0L) {
                viewModel.subTitleCountDownLivedata.observe(
                    ViewLifecycleHelper.getLifecycleOwner(this),
                    subTitleCountDownObserver
                )
            }
        }
    }

    /**
     * Binds the two breath views from backgroundImages; it returns early when the list is null or
     * empty.
     */
    fun showBackgroundImages() {
        val images = backgroundImages ?: return
        if (images.isEmpty()) return

        val total = images.size

        // With one or two images the index is ignored; a single image leaves the second view
        // hidden through getOrNull.
        if (total <= visibleImageCount) {
            bindBreathView(binding.breathView1, images.getOrNull(0), 0)
            bindBreathView(binding.breathView2, images.getOrNull(1), 900)
            return
        }

        // With more images the pair wraps around; with 3 images and index 2 it shows images 2 and
        // 0.
        val first = images[currentImageIndex % total]
        val second = images[(currentImageIndex + 1) % total]

        bindBreathView(binding.breathView1, first, 0)
        // The second view starts 900 ms after the first, so the two breathe out of step.
        bindBreathView(binding.breathView2, second, 900)
    }

    /**
     * Fills one breath view with an image's bottom text and url, then starts its breathing either
     * at once or after startDelay.
     */
    fun bindBreathView(
        view: APDBreathView,
        img: BackGroundInfoImg?,
        startDelay: Long
    ) {
        // A missing image hides the view without starting it.
        if (img == null) {
            view.visibility = View.GONE
            return
        }
        img.headText
        val subTitle = img.bottomText.orEmpty()
        val imageUrl = img.url.orEmpty()

        // Empty bottom text hides the label but still sets it.
        view.binding.bottomText.visibility = if (subTitle.isNotEmpty()) View.VISIBLE else View.GONE
        view.binding.bottomText.text = subTitle
        view.binding.imageView.loadUrl(imageUrl).apply { autoPlay = true }.bindView()
        // A zero or negative delay starts at once; otherwise the start is posted on this view.
        if (startDelay <= 0) {
            APDBreathView.startBreath(view)
            view.visibility = View.VISIBLE
        } else {
            ViewTouchUtils.postDelayedSafely(
                this,
                {
                    // Checked when the delayed start fires, so a stop in the meantime keeps the
                    // view hidden.
                    if (breathRunning) {
                        APDBreathView.startBreath(view)
                        view.visibility = View.VISIBLE
                    }
                },
                startDelay
            )
        }
    }

    /**
     * Countdown text builders used by the observers.
     */
    companion object {
        /**
         * Match-record values for which tradeStatus 1 shows the carousel and summary and hides the
         * bubble layout.
         */
        @JvmField
        val animatedStatuses = setOf(
            "2", "3", "4", "5"
        )

        /**
         * 把毫秒数换算成[小时][分][秒]，并格式化为高亮文本
         */
        @JvmStatic
        fun formatCountDown(countdown: Long): SpannableStringBuilder {
            // Example: 3,725,000 ms gives 3725 s, 62 min, 1 h, 2 min and 5 s, shown as
            // "01小时02分05秒"; whole days are dropped by % 24.
            val totalSeconds = countdown / 1000
            val minutes = totalSeconds / 60
            val hours = minutes / 60 % 24
            val remainingMinutes = minutes % 60
            val remainingSeconds = totalSeconds % 60
            val tagColor = Color.parseColor("#01C2C3")
            // The size is converted to pixels once, then applied as a pixel AbsoluteSizeSpan.
            val textSize = ScreenUtils.dpToPx(12)

            // 构建显示文本
            val displayText = SpannableStringBuilder()
            // The hour part appears only when it is non-zero; minutes and seconds always appear.
            if (hours > 0) {
                appendColoredSpan(
                    displayText,
                    String.format("%02d", hours) + "小时",
                    tagColor,
                    textSize
                )
            }
            appendColoredSpan(
                displayText,
                String.format("%02d", remainingMinutes) + "分" + String.format(
                    "%02d",
                    remainingSeconds
                ) + "秒",
                tagColor,
                textSize
            )
            return displayText
        }

        /**
         * 拼接 构建显示文本
         */
        private fun appendColoredSpan(
            builder: SpannableStringBuilder,
            text: String,
            color: Int,
            textSize: Int
        ) {
            // The spans cover only the text appended by this call, so earlier segments keep their
            // own spans.
            val start = builder.length
            builder.append(text)
            builder.setSpan(
                ForegroundColorSpan(color),
                start,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(
                AbsoluteSizeSpan(textSize),
                start,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(FontWeightSpan(), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * 把毫秒数换算成[天][小时][分][秒]，填入 content 的 %s 处
         *
         * @param countdown 毫秒
         */
        @JvmStatic
        fun buildDeadlineText(
            textSize: Int,
            countdown: Long,
            content: String
        ): SpannedString {
            // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, shown as
            // "1天01小时01分" because seconds are omitted when days are present.
            val totalSeconds = countdown / 1000
            val totalMinutes = totalSeconds / 60
            val totalHours = totalMinutes / 60
            val day = totalHours / 24
            val hour = totalHours % 24
            val minute = totalMinutes % 60
            val second = totalSeconds % 60

            // Only the first %s is used; its two characters are skipped when the suffix is taken.
            val mIndex = content.indexOf("%s")

            return buildSpannedString {
                color(Color.parseColor("#14151A")) {
                    // A prefix exists only when %s is not at index 0; when %s is missing both
                    // prefix and suffix are skipped, so only the countdown remains.
                    if (mIndex > 0) {
                        inSpans(AbsoluteSizeSpan(textSize)) {
                            append(content.substring(0, mIndex))
                        }
                    }
                }

                // Days appear unpadded and only when non-zero.
                if (day > 0) {
                    inSpans(AbsoluteSizeSpan(textSize)) {
                        color(Color.parseColor("#01C2C3")) {
                            bold {
                                append(day.toString())
                                append("天")
                            }
                        }
                    }
                }

                // Hours appear two-digit and only when non-zero; minutes always appear.
                if (hour > 0) {
                    inSpans(AbsoluteSizeSpan(textSize)) {
                        color(Color.parseColor("#01C2C3")) {
                            bold {
                                append(String.format("%02d", hour))
                                append("小时")
                            }
                        }
                    }
                }

                inSpans(AbsoluteSizeSpan(textSize)) {
                    color(Color.parseColor("#01C2C3")) {
                        bold {
                            append(String.format("%02d", minute))
                            append("分")
                            // Seconds show only while under one day.
                            if (day == 0L) {
                                append(String.format("%02d", second))
                                append("秒")
                            }
                        }
                    }
                }

                // The suffix is the text after %s, in the same color and size as the prefix.
                if (mIndex >= 0) {
                    color(Color.parseColor("#14151A")) {
                        inSpans(AbsoluteSizeSpan(textSize)) {
                            append(
                                content.substring(
                                    mIndex + 2,
                                    content.length
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
