/*
 * Renders a bid panel from the view model's queueLiveData: a queue of current counter-offers, a
 * record of completed counter-offer deals and an optional recent-price trend chart. Each new model
 * clears and rebuilds all three containers, picks one of three row layouts by which lists are
 * present, and then calls updateShowExpand. updateShowExpand writes showExpandLiveData, whose
 * observer shows the "more" row and caps the root at 300dp. Exposure events go out on every model
 * while isSwitchSku is true, and also through run(), which the observer calls only on the first
 * model that fills both lists.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.display.ScreenUtils
import app.text3.concatIntAndText
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.formatMoney
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.layout.dsl.helper.DslViewUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutHeight
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginTop
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.postSafely
import com.torveria.duapp.modules.du_mall_common.views.price_trend.RecentBuyPriceTrendView
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleAlignGravity
import com.torveria.duapp.modules.du_mall_common.widget.bubble.BubbleDirection
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.mall_seller.databinding.LayoutWbsQueueBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model.WBSQueueModel
import ui.bubble.HintBubblePopup
import kotlin.jvm.JvmOverloads

/**
 * Implements Callback2 so that run() can send the exposure events; viewModel is inherited from
 * WBSBaseView and shared by both observers set up in init.
 */
class WBSQueueView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WBSBaseView(context, attrs, defStyleAttr), Callback2 {

    /**
     * Starts true and is cleared just before the observer's run() call, so that call happens at
     * most once per view instance.
     */
    private var shouldTrackExposure = true

    private val viewBinding: LayoutWbsQueueBinding

    init {
        // Inflated with attachToRoot false and then added by hand, so the binding is built from
        // the inflated root itself.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_wbs_queue, this, false)
        addView(view)
        viewBinding = LayoutWbsQueueBinding.bind(view)

        viewBinding.tvQueueTitle.text = "当前还价排队"
        viewBinding.tvRecordTitle.text = "还价成交记录"

        // Writing false makes the showExpandLiveData observer hide llMore and restore wrap-content
        // height. Because updateShowExpand skips once the value is false, later models do not
        // bring the cap back.
        viewBinding.llMore.setDefaultClickListener {
            viewModel.showExpandLiveData.value = false
        }

        // The model is asserted non-null. Each emission rebuilds every container from scratch, so
        // visibility and rows always reflect only the latest model.
        viewModel.queueLiveData.observe(
            ViewLifecycleHelper.getLifecycleOwner(this),
            Observer<WBSQueueModel?> { queueModel ->
                val model = queueModel!!
                // latelyBuyRangeTipsText
                viewBinding.iconRecord.isVisible = !model.latelyBuyRangeTipsText.isNullOrEmpty()

                // wantBuyRangeList
                viewBinding.queueLayout.isVisible = !model.wantBuyRangeList.isNullOrEmpty()

                // dealBuyRangeList
                viewBinding.recordLayout.isVisible = !model.dealBuyRangeList.isNullOrEmpty()



                // The divider between the two sections appears only when both lists have entries.
                viewBinding.divider.isVisible = !model.wantBuyRangeList.isNullOrEmpty() && !model.dealBuyRangeList.isNullOrEmpty()

                // The whole panel hides only when nothing can be shown. For example, a non-empty
                // queue with wantBuyRangeShowNum 0, no deal records and no priceTrendInfo gives
                // false.
                isVisible = (!model.wantBuyRangeList.isNullOrEmpty() &&
                        model.wantBuyRangeShowNum > DEFAULT_FLAG)
                        || (!model.dealBuyRangeList.isNullOrEmpty())
                        || model.priceTrendInfo != null

                // Listeners are re-set on every emission so each bubble shows the latest model's
                // tips text; a null text shows an empty bubble.
                viewBinding.iconQueue.setDefaultClickListener {
                    HintBubblePopup(context).show(BubbleDirection.BOTTOM, BubbleAlignGravity.CENTER_ALIGN_CENTER_H,
                        model.wantBuyRangeTipsText ?: "", viewBinding.iconQueue,
                        ScreenUtils.dpToPx(3.5f))
                }
                viewBinding.iconRecord.setDefaultClickListener {
                    HintBubblePopup(context).show(BubbleDirection.BOTTOM, BubbleAlignGravity.CENTER_ALIGN_CENTER_H,
                        model.latelyBuyRangeTipsText ?: "", viewBinding.iconRecord,
                        ScreenUtils.dpToPx(3.5f))
                }

                // Drops rows from the previous emission; without this, rows would pile up on every
                // update.
                viewBinding.queueList.removeAllViews()
                viewBinding.recordList.removeAllViews()

                // 埋点
                if (viewModel.isSwitchSku.value == true) {
                    // 当前还价排队埋点
                    if (!model.wantBuyRangeList.isNullOrEmpty()) {
                        // Sent only while isSwitchSku is true, with the same event name, codes and
                        // payload that run() builds for this block.
                        val map = BidParamMapBuilder.createArrayMap(8, viewModel.skuId,
                            "block_content_title", "当前还价排队", "sku_id")
                        map.put("spu_id", viewModel.spuId)
                        SensorTracker.track("trade_product_bid_exposure",
                            "49",
                            "6936",
                            map)
                    }

                    // 还价成交记录埋点
                    if (!model.dealBuyRangeList.isNullOrEmpty()) {
                        val map = BidParamMapBuilder.createArrayMap(8, viewModel.skuId,
                            "block_content_title", "还价成交记录", "sku_id")
                        map.put("spu_id", viewModel.spuId)
                        SensorTracker.track("trade_product_bid_exposure",
                            "49",
                            "6936",
                            map)
                    }
                }

                // Emptied on every emission, even when priceTrendInfo is now null, so an earlier
                // chart does not linger.
                viewBinding.llRecentBuyPrice.removeAllViews()
                if (model.priceTrendInfo != null) {
                    // 最近还成价
                    val priceTrendView = RecentBuyPriceTrendView(context, {}, {})
                    val recentBuyLayout = viewBinding.llRecentBuyPrice
                    // A thin full-width separator with a 16dp top margin is added only when a
                    // section above the chart is visible.
                    if (viewBinding.queueLayout.isVisible || viewBinding.recordLayout.isVisible) {
                        val dividerView = View(recentBuyLayout.context)
                        dividerView.layoutWidthHeight(-1, ScreenUtils.dpToPx(0.5f))
                        dividerView.setBackgroundColor(Color.parseColor("#F5F5f9"))
                        marginTop(ScreenUtils.dpToPx(16), dividerView)
                        recentBuyLayout.addView(dividerView)
                    }
                    // The trend view created above is supplied through the factory lambda, so the
                    // instance styled and bound below is the one placed in recentBuyLayout.
                    DslViewUtils.handleView(recentBuyLayout.context, recentBuyLayout, null, true,
                        RecentBuyPriceTrendView::class.java, { priceTrendView }, {})
                    priceTrendView.hideDivider()
                    // The chart title is set to normal weight at 12dp.
                    priceTrendView.titleView.apply {
                        typeface = Typeface.create(typeface, Typeface.NORMAL)
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                    }
                    priceTrendView.bind(model.priceTrendInfo.toRecentChartModel())
                }

                // 当前还价排队
                if (!model.wantBuyRangeList.isNullOrEmpty()) { // 有数据，显示
                    // Only the first wantBuyRangeShowNum entries are shown, so five entries with a
                    // show count of 3 give three rows. maxWantBuyNum is the largest count among
                    // those rows, or 0 when there are none; counts 4, 9 and 2 give 9. It is posted
                    // with each entry to that row's bar action.
                    val takeListData = model.wantBuyRangeList.take(model.wantBuyRangeShowNum)
                    val maxWantBuyNum = takeListData.maxByOrNull { it.wantBuyNum }?.wantBuyNum ?: 0

                    // Queue only: rows use WBSQueueItemViewV2 with count text from
                    // concatIntAndText, unlike the plain "N人" string used when deal records also
                    // exist.
                    if (model.dealBuyRangeList.isNullOrEmpty()) {
                        takeListData.forEach {
                            val itemView = WBSQueueItemViewV2(context)
                            val itemVB = itemView.binding
                            itemVB.tvPrice.text = "¥${it.wantBuyPrice.formatMoney()}"
                            itemVB.tvNum.text = concatIntAndText(it.wantBuyNum, "人")
                            itemVB.tvLabel.text = it.label
                            itemVB.tvLabel.isVisible = !it.label.isNullOrEmpty()

                            // The bar action is posted on barView with the row, its entry and
                            // maxWantBuyNum.
                            itemVB.barView.postSafely(FinishedPageCallback(itemView, it, maxWantBuyNum))
                            viewBinding.queueList.addView(itemView)
                        }

                        updateShowExpand(model)
                    } else {
                        // Both lists present: queue rows use WBSQueueItemView with
                        // BubbleClickAction, and record rows use WBSRecordItemView without
                        // avatars.
                        takeListData.forEach {
                            val itemView = WBSQueueItemView(context)
                            val itemVB = itemView.binding
                            itemVB.tvPrice.text = "¥${it.wantBuyPrice.formatMoney()}"
                            itemVB.tvNum.text = "${it.wantBuyNum}人"
                            itemVB.tvLabel.text = it.label
                            itemVB.tvLabel.isVisible = !it.label.isNullOrEmpty()

                            itemVB.barView.postSafely(BubbleClickAction(itemView, it, maxWantBuyNum))
                            viewBinding.queueList.addView(itemView)
                        }

                        if (model.dealBuyRangeList != null) {
                            // 还价成交记录
                            model.dealBuyRangeList.forEach {
                                val itemView = WBSRecordItemView(context)
                                val itemVB = itemView.binding
                                itemVB.tvPrice.text = "¥${it.wantBuyPrice.formatMoney()}"
                                itemVB.tvTime.text = it.dealBuyTimeDesc
                                // The label falls back to matchCostTimeLabel when label is null or
                                // empty. Visibility then follows the resulting text, so the label
                                // hides only when both are empty.
                                itemVB.tvLabel.text = if (it.label.isNullOrEmpty()) it.matchCostTimeLabel else it.label
                                itemVB.tvLabel.isVisible = !(itemVB.tvLabel.text.isNullOrEmpty())
                                viewBinding.recordList.addView(itemView)
                            }
                        }

                        updateShowExpand(model)

                        // Only the first model that reaches this branch triggers run(); later ones
                        // rely on the isSwitchSku tracking above.
                        if (shouldTrackExposure) {
                            shouldTrackExposure = false
                            this@WBSQueueView.run()
                        }
                    }
                } else {
                    // No queue: record rows use WBSRecordItemViewV2, which adds the user name and
                    // a circular avatar. updateShowExpand still runs when both lists are null;
                    // with zero rows it computes false.
                    if (model.dealBuyRangeList != null) {
                        // 还价成交记录
                        model.dealBuyRangeList.forEach {
                            val itemView = WBSRecordItemViewV2(context)
                            val itemVB = itemView.binding
                            itemVB.tvPrice.text = "¥${it.wantBuyPrice.formatMoney()}"

                            // loadUrl returns the options object, which must be configured before
                            // load() starts the request.
                            val options = itemVB.ivIcon.loadUrl(it.icon)
                            options.roundAsCircle = true
                            options.load()

                            itemVB.tvUserName.text = it.userName.orEmpty()
                            itemVB.tvTime.text = it.dealBuyTimeDesc.orEmpty()
                            itemVB.tvLabel.text = if (it.label.isNullOrEmpty()) it.matchCostTimeLabel else it.label
                            itemVB.tvLabel.isVisible = !itemVB.tvLabel.text.isNullOrEmpty()
                            viewBinding.recordList.addView(itemView)
                        }
                    }

                    updateShowExpand(model)
                }
            })

        // The flag is asserted non-null. True shows llMore and fixes the root at 300dp, rounded;
        // false restores WRAP_CONTENT (-2).
        viewModel.showExpandLiveData.observe(
            ViewLifecycleHelper.getLifecycleOwner(this),
            Observer<Boolean?> {
                viewBinding.llMore.isVisible = it!!
                if (it) {
                    layoutHeight(ScreenUtils.dpToPxRounded(300f), viewBinding.root)
                } else {
                    layoutHeight(-2, viewBinding.root)
                }
            })
    }

    // 曝光埋点
    override fun run() {
        // Reads the current model and sends one event per non-empty list. A model with both lists
        // gives two events with different block titles; a null model sends none.
        if (!viewModel.queueLiveData.value?.wantBuyRangeList.isNullOrEmpty()) {
            val map = BidParamMapBuilder.createArrayMap(8, viewModel.skuId,
                "block_content_title", "当前还价排队", "sku_id")
            map.put("spu_id", viewModel.spuId)
            SensorTracker.track("trade_product_bid_exposure", "49", "6936", map)
        }
        if (!viewModel.queueLiveData.value?.dealBuyRangeList.isNullOrEmpty()) {
            val map = BidParamMapBuilder.createArrayMap(8, viewModel.skuId,
                "block_content_title", "还价成交记录", "sku_id")
            map.put("spu_id", viewModel.spuId)
            SensorTracker.track("trade_product_bid_exposure", "49", "6936", map)
        }
    }

    /**
     * Runs only while the flag is null or true, so once it is false, whether from a tap or from an
     * earlier computation, it stays false. The result is true only with priceTrendInfo present, a
     * section visible and more than two rows in either list. Trend plus three queue rows gives
     * true; trend plus two queue rows and two records gives false.
     */
    private fun updateShowExpand(model: WBSQueueModel) {
        if (viewModel.showExpandLiveData.value != false) {
            val show = if (model.priceTrendInfo != null) {
                (viewBinding.queueLayout.isVisible || viewBinding.recordLayout.isVisible) &&
                        (viewBinding.queueList.childCount > 2 || viewBinding.recordList.childCount > 2)
            } else false
            viewModel.showExpandLiveData.value = show
        }
    }

    companion object {
        const val initTrigger = 0
        /**
         * wantBuyRangeShowNum must exceed this value for the queue alone to keep the panel
         * visible.
         */
        const val DEFAULT_FLAG = 0
    }
}
