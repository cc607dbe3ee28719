/*
 * Builds and runs a vertical text carousel for the want-to-buy submit page and reports tracking
 * events for it. Each time the base view's model LiveData emits, the observer in init sets the
 * four show flags from the A/B value and calls bindCarousel. bindCarousel merges the 30-day
 * summary tip and the quality-guarantee text into the external carousel items, then passes the
 * list to setCarouselDatas. setCarouselDatas keeps that list in carouselContents, attaches a
 * ViewFlipperAdapter whose click callback sends a click event, and starts flipping. reportExposure
 * reads the same carouselContents by the flipper's displayed index, so the stored list must match
 * what the adapter shows.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import callback2.Callback2
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.isViewAlive
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsBroadcastViewBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.CarouselContent
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.CarouselInfo
import app.log2.AppLogger

/**
 * 想买池提交页用的广播控件
 */
class WBSBroadcastView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WBSBaseView(context, attrs, defStyle), Callback2 {
    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * 轮播渲染
         * 具体规则：
         * 根据控件上的开关，把30天求购汇总文案和品质保障文案插入外部轮播内容，生成传给框架的轮播数据
         * @param broadcastView 要渲染的广播控件
         * @param info 轮播信息，为空时隐藏控件
         */
        fun bindCarousel(
            broadcastView: WBSBroadcastView,
            info: CarouselInfo?
        ) {
            // The view is hidden first, so a null info leaves it gone; it is shown again only when
            // info exists.
            broadcastView.visibility = View.GONE
            info ?: return
            broadcastView.visibility = View.VISIBLE
            // 是否展示头部文案
            val summaryHeadContent = broadcastView.showSummaryHead
            // 是否展示尾部文案
            val summaryTailContent = broadcastView.showSummaryTail
            // 是否展示品质头部文案
            val qualityHeadContent = broadcastView.showQualityHead
            // 是否展示品质尾部文案
            val qualityTailContent = broadcastView.showQualityTail
            //处理组装30天求购汇总文案
            val summaryText: String? =
                if (info.last30DaysWantBuySummaryTip.isNullOrEmpty().not()) {
                    // A full tip wins. Otherwise the text is built as prefix + count + suffix when
                    // either the prefix or the suffix is non-empty; with neither, there is no
                    // summary item.
                    info.last30DaysWantBuySummaryTip
                } else if (info.last30DaysWantBuySummaryTipPrefix.isNullOrEmpty()
                    .not() || info.last30DaysWantBuySummaryTipSuffix.isNullOrEmpty()
                        .not()
                ) {
                    "${info.last30DaysWantBuySummaryTipPrefix}${info.last30DaysWantBuySummaryCount}${info.last30DaysWantBuySummaryTipSuffix}"
                } else {
                    null
                }

            // Summary items are tagged type "1" and quality items type "2". The click handler in
            // setCarouselDatas strips the "{icon} " marker only from type "2".
            val summaryContent =
                summaryText?.takeIf { it.isNotEmpty() }
                    ?.let {
                        CarouselContent(
                            it,
                            carouselTypeStr = "1"
                        )
                    }
            val planTextStr = info.qualityGuaranteeCarousel
            val planTextContent =
                planTextStr?.takeIf { it.isNotEmpty() }
                    ?.let {
                        CarouselContent(
                            "{icon} ${info.qualityGuaranteeCarousel}",
                            "https://static.example/resource/mall/image_online/plugin/Frame_18410.png",
                            carouselTypeStr = "2"
                        )
                    }
            // Despite its name, this list is only used for interleaving into the middle items.
            // Actual head and tail placement comes from the tail flags below.
            val headAndTailList = mutableListOf<CarouselContent>()
            //开头端
            if (summaryHeadContent) {
                summaryContent?.let {
                    headAndTailList.add(it)
                }
            }
            if (qualityHeadContent) {
                planTextContent?.let {
                    headAndTailList.add(it)
                }
            }
            val middleRootDataList = info.carouselContents ?: emptyList()
            // With no head flags set, the external items pass through unchanged. With head items
            // but no external items, the middle is empty, so only tail items can appear.
            val middleList = if (headAndTailList.isNotEmpty()) {
                if (middleRootDataList.isEmpty()) {
                    mutableListOf()
                } else {
                    val result = mutableListOf<CarouselContent>()
                    var headAndTailIndex = 0
                    val size: Int = headAndTailList.size
                    //每隔3项，主动插入广播控件渲染要求的一项头尾广播，直至广播数据填充结束，这里是为了保证，非尾标内容中散落插入头尾广播文案。
                    middleRootDataList.forEachIndexed { index, data ->
                        if (index % 3 == 0 && index != 0) {
                            result.add(headAndTailList[headAndTailIndex % size])
                            headAndTailIndex++
                        }
                        result.add(data)
                    }
                    result
                }
            } else {
                middleRootDataList
            }
            // 渲染前的综合组装
            // 尾端
            Unit.let {
                val list = mutableListOf<CarouselContent>().also {
                    it.addAll(middleList)
                }
                // Tail items are appended after the middle in a fixed order: summary first, then
                // quality.
                if (summaryTailContent) {
                    summaryContent?.let {
                        list.add(it)
                    }
                }
                if (qualityTailContent) {
                    planTextContent?.let {
                        list.add(it)
                    }
                }
                AppLogger.tag("WBSBroadcastView")
                broadcastView.setCarouselDatas(list, info.carouselInterval)
            }
        }
    }

    /**
     * Built in setCarouselDatas; null means the next call must rebuild it.
     */
    var adapter: ViewFlipperAdapter? = null
        private set

    // 是否展示头部文案
    var showSummaryHead = false

    // 是否展示尾部文案
    var showSummaryTail = false

    // 是否展示品质头部文案
    var showQualityHead = false

    // 是否展示品质尾部文案
    var showQualityTail = false

    // 广播内容
    var carouselContents: List<CarouselContent> = emptyList()

    /**
     * Set once in init and used non-null by the lazy animators below.
     */
    private var binding: LayoutWbsBroadcastViewBinding? = null

    /**
     * Holds alpha at 1 for 200 ms, so the first in-animation has no visible effect.
     */
    private val defaultInAnim: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(this, "alpha", 1.0f, 1.0f).apply {
            duration = 200
        }
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, giving the flipper's natural height before layout.
     * The view then slides its y from that height up to 0. Because the value is lazy, the height
     * is fixed at first use.
     */
    private val questionInAnim: ObjectAnimator by lazy {
        binding?.viewFlipper?.measure(0, 0)
        ObjectAnimator.ofFloat(
            this, "y",
            binding!!.viewFlipper.measuredHeight.toFloat(), 0f
        ).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(WBSBroadcastAnimatorListener(this@WBSBroadcastView))
        }
    }

    /**
     * Mirrors the in-animation and slides the view from 0 up to minus the measured height, so the
     * old item leaves upward while the new one rises from below.
     */
    private val questionOutAnim: ObjectAnimator by lazy {
        binding?.viewFlipper?.measure(0, 0)
        ObjectAnimator.ofFloat(
            this, "y", 0f,
            -binding!!.viewFlipper.measuredHeight.toFloat()
        ).apply {
            interpolator = LinearInterpolator()
            duration = 200
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            com.melnetec.seller.R.layout.layout_wbs_broadcast_view,
            this,
            false
        )
        // The layout is inflated without attaching and then added by hand, so binding is bound to
        // the inflated root.
        addView(view)
        binding = LayoutWbsBroadcastViewBinding.bind(view)
        viewModel.modelLiveData
            .observe(this.findLifecycleOwner(), Observer { model ->
                model ?: return@Observer
                val buyerConfirm584AbTestValue = model.buyerConfirm584AbTest
                val carouselInfo = model.carouselInfo
                val middleList = carouselInfo?.carouselContents ?: emptyList()
                val middleListSize = middleList.size
                //每三项插一条，加到对应的列表里
                var splitCount = 0
                // The same step is added twice, so splitCount is 6 when the A/B value is 1 and 0
                // otherwise. The modulo below runs only in the 1 branch, so it never divides by
                // zero.
                splitCount += if (buyerConfirm584AbTestValue == 1) 3 else DEFAULT_VALUE
                splitCount += if (buyerConfirm584AbTestValue == 1) 3 else DEFAULT_VALUE
                showSummaryHead = buyerConfirm584AbTestValue == 1
                showSummaryTail =
                    if (buyerConfirm584AbTestValue == 1) {
                        // Shows the summary tail when the leftover after groups of six is 1 to 3,
                        // or when there are no items. Examples: 8 items give 2, so the tail is
                        // shown; 6 give 0, so it is hidden; 0 items show it.
                        val surplusSize = middleListSize % splitCount
                        surplusSize in 1 until 4 || middleListSize == DEFAULT_VALUE
                    } else {
                        false
                    }
                showQualityHead = buyerConfirm584AbTestValue == 1
                showQualityTail = buyerConfirm584AbTestValue == 1
                // Flags are assigned before this call because bindCarousel reads them from the
                // view.
                bindCarousel(this, model.carouselInfo)
            })
    }

    /**
     * 手动上报埋点
     */
    fun reportExposure() {
        (binding?.viewFlipper)?.let { viewFlipper ->
            if (!viewFlipper.isViewAlive()) return@let
            // The displayed child index is assumed to line up with carouselContents. getOrNull
            // drops the report when the index is out of range.
            val index = viewFlipper.displayedChild
            val itemData =
                carouselContents.getOrNull(index) ?: return@let
            // Removes the icon marker and fills "{username}" with the item's username before
            // reporting.
            val char4001 = itemData.content?.replace("{icon} ", "")
                ?.replace("{username}", "${itemData.username}") ?: ""
            val skuId = viewModel.skuId
            val spuId = viewModel.spuId
            val fromPage = viewModel.fromPage
            val carouselTypeStr = itemData.carouselTypeStr.toSafeString()
            SensorTracker.track(
                /* eventId = */ "trade_common_exposure",
                /* pageId = */ "49",
                /* blockId = */ "3103",
                /* customInfo = */ BidParamMapBuilder.createArrayMap(
                    8, skuId,
                    "block_content_title", char4001, "sku_id",
                ).also {
                    // The extra keys are added to the map returned by createArrayMap before
                    // tracking.
                    it["spu_id"] = spuId
                    it["prior_page_source"] = fromPage
                    it["block_content_type"] = carouselTypeStr
                },
            )
        }
    }

    fun setCarouselDatas(content: List<CarouselContent>, carouselInterval: Int?) {
        // This is a structural list comparison, so passing an equal list keeps the existing
        // adapter.
        if (carouselContents != content) {
            adapter = null
        }
        carouselContents = content
        // The adapter is built on the first call and rebuilt whenever the list changes, with that
        // call's list. Every call replaces carouselContents and restarts flipping.
        if (adapter == null) {
            adapter = ViewFlipperAdapter(
                context,
                content,
                { model ->
                    val char4001 =
                        if (model?.carouselTypeStr == "2") {
                            // Only quality items (type "2") carry the "{icon} " prefix, so only
                            // they have it removed. Other items report their content as is, or an
                            // empty string.
                            model.content?.replace("{icon} ", "") ?: ""
                        } else {
                            model?.content ?: ""
                        }
                    // The currently selected SKU is preferred. viewModel.skuId is the fallback
                    // when no selection has been made.
                    val skuId =
                        viewModel.selectedSku.value?.skuInfo?.skuId
                            ?: viewModel.skuId
                    val spuId = viewModel.spuId
                    val fromPage = viewModel.fromPage
                    // A null model is reported as type "0".
                    val carouselTypeStr = model?.carouselTypeStr ?: "0"
                    SensorTracker.track(
                        /* eventId = */ "trade_common_click",
                        /* pageId = */ "49",
                        /* blockId = */ "3103",
                        /* customInfo = */ BidParamMapBuilder.createArrayMap(
                            8, skuId,
                            "block_content_title", char4001, "sku_id",
                        ).also {
                            it["spu_id"] = spuId
                            it["prior_page_source"] = fromPage
                            it["block_content_type"] = carouselTypeStr
                        },
                    )
                },
            )
            // The constant-alpha animation is in place while the adapter is attached. It is
            // replaced by the slide pair right after, for the flips that follow.
            binding?.viewFlipper?.inAnimation = defaultInAnim
            binding?.viewFlipper?.adapter = adapter!!
        }
        binding?.viewFlipper?.inAnimation = questionInAnim
        binding?.viewFlipper?.outAnimation = questionOutAnim
        // The interval falls back to 1500 ms when info gives none.
        binding?.viewFlipper?.flipInterval =
            carouselInterval
                ?: 1500
        // This runs on every call, even when the adapter was kept.
        binding?.viewFlipper?.startFlipping()
    }

    override fun run() {
        // Used as the Callback2 hook, which sends an exposure event for the item currently shown.
        reportExposure()
    }
}
