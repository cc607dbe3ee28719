/*
 * Shows a collapsible block of delivery reminders on the seller bid page and reports its exposure
 * and clicks to the analytics tracker. When onSellerBidChanged gets a model with a remind
 * aggregation, it rebuilds one row per reminder and decides from a per-spu last-shown time kept in
 * MMKV whether to start expanded. It also wires a toggle that calls setExpanded and rewrites the
 * header label. The expanded flag and the rows in tipsLayout are shared state: setExpanded writes
 * both, onBidExposure reads both, and the tracking code reads the tip texts back from the rows.
 * createViewBinding must run before the rest, since they all use the lateinit binding.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import app.host.HostConfig
import app.qsn.track.QsnTrackParams
import app.router.RouterHelper
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBidDeliverTipsV3Binding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBidDeliveryTipItemV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.qsn_common.QsnHelper
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager

/**
 * The view starts GONE for each new model and becomes visible only once a remind aggregation is
 * present.
 */
class BidDeliverTipsViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    /**
     * Set only inside createViewBinding, so any earlier access throws an uninitialized-property
     * error.
     */
    private lateinit var binding: LayoutBidDeliverTipsV3Binding
    /**
     * Mirrors the last value passed to setExpanded; exposure tracking reports it as status 1 for
     * expanded and 0 for collapsed.
     */
    private var expanded = false

    companion object {
        const val requestCode = 0

        /**
         * Builds the content list from the rows currently in tipsLayout, one map per row with an
         * empty title and the row's text, and sends it as JSON. It sends the same fields as
         * onBidExposure, except that button_title replaces status.
         */
        private fun trackClick(view: BidDeliverTipsViewV3, buttonTitle: String) {
            val tipsList = mutableListOf<Map<String, String>>()
            val container = view.binding.tipsLayout
            for (i in 0 until container.childCount) {
                val itemBinding = LayoutBidDeliveryTipItemV3Binding.bind(container.getChildAt(i))
                tipsList.add(
                    mapOf(
                        "title" to "",
                        "value" to itemBinding.tipText.text.toString()
                    )
                )
            }
            val skuId = view.vm.bidParams.skuId
            val contentInfoList = GsonHelper.toJson(tipsList)
            val sourceName = view.vm.bidParams.from
            val sellStyle = view.vm.bidParams.biddingType
            val extraMap = ArrayMap<String, Any?>(8)
            extraMap["sku_id"] = skuId
            extraMap["button_title"] = buttonTitle
            extraMap["content_info_list"] = contentInfoList
            extraMap["source_name"] = sourceName
            extraMap["bid_type"] = sellStyle
            extraMap["page_type"] = ""
            extraMap["page_version"] = "1"
            SensorTracker.track(
                "trade_sell_block_click",
                "572",
                "7274",
                extraMap
            )
        }
    }

    /**
     * Reads the row texts from the inflated children, not from the model, so it reports whatever
     * onSellerBidChanged last rendered. It runs again after each expand tap, and by then expanded
     * is already true.
     */
    override fun onBidExposure() {
        super.onBidExposure()
        val tipsList = mutableListOf<Map<String, String>>()
        val container = binding.tipsLayout
        for (i in 0 until container.childCount) {
            val itemBinding = LayoutBidDeliveryTipItemV3Binding.bind(container.getChildAt(i))
            tipsList.add(
                mapOf(
                    "title" to "",
                    "value" to itemBinding.tipText.text.toString()
                )
            )
        }
        val skuId = vm.bidParams.skuId
        val showType = if (this.expanded) 1 else 0
        val contentInfoList = GsonHelper.toJson(tipsList)
        val sourceName = vm.bidParams.from
        val sellStyle = vm.bidParams.biddingType
        val extraMap = ArrayMap<String, Any?>(8)
        extraMap["sku_id"] = skuId
        extraMap["status"] = showType
        extraMap["content_info_list"] = contentInfoList
        extraMap["source_name"] = sourceName
        extraMap["bid_type"] = sellStyle
        extraMap["page_type"] = ""
        extraMap["page_version"] = "1"
        SensorTracker.track(
            "trade_sell_block_exposure",
            "572",
            "7274",
            extraMap
        )
    }

    /**
     * Inflates without attaching to the parent and stores the binding in the field before
     * returning it.
     */
    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        return LayoutBidDeliverTipsV3Binding.bind(layoutInflater.inflate(R.layout.layout_bid_deliver_tips_v3, parent,false)).apply {
            binding = this
        }
    }

    override fun onSellerBidChanged(sellerBid: SellerBidModel?) {
        val remindAggregation =
            sellerBid?.topInfoDTO?.topTips?.remindAggregation
        // Hiding first means a null model, null top info or null aggregation all leave the block
        // GONE with its old rows untouched.
        visibility = View.GONE
        if (remindAggregation == null) {
            return
        }
        visibility = View.VISIBLE

        binding.run {
            secondImage.loadUrl(HostConfig.getHttpsUrl("cdn") + "/node-common/62b8c521-d903-9714-e30f-f0809310deae-45-46.png").start()
            avatarImage.loadUrl(HostConfig.getHttpsUrl("cdn") + "/node-common/f0f2b98f-7019-bed7-8bd2-dfc7094ed006-117-95.png").start()
            tipText.text = remindAggregation.moduleName
            actionButton.text = remindAggregation.shippingTimeLabel
            actionButton.visibility = if (!remindAggregation.shippingTimeLabel.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // Clearing before re-adding keeps repeated calls from stacking duplicate rows. It also
        // keeps child index i matched to remindItem[i], which setExpanded relies on.
        binding.tipsLayout.removeAllViews()
        remindAggregation.remindItem?.forEach {
            val itemBinding =
                LayoutBidDeliveryTipItemV3Binding.bind(LayoutInflater.from(context).inflate(R.layout.layout_bid_delivery_tip_item_v3, null, false))
            val text = it.content
            // A missing highlight gives start 0 and length 0, so the span covers no characters.
            val hyperlinks = mutableListOf(
                TextHyperlinkModel(
                    startIndex = it.highlight?.start ?: 0,
                    length = it.highlight?.len ?: 0,
                    color = "#01C2C3",
                    isUnderlineText = false,
                )
            )
            // Tapping the highlighted span fires the survey event only for the quality_inspection
            // code, then opens a non-empty url, then tracks the click with the span text or an
            // empty string.
            TextHyperlinkHelper.render(
                itemBinding.tipText,
                text,
                hyperlinks,
                false
            ) { _: TextHyperlinkModel, text: String? ->
                    if (it.code == "quality_inspection") {
                        QsnHelper.triggerEvent(
                            requireActivity(),
                            45,
                            QsnTrackParams(
                                43,
                                requireActivity()
                            )
                        )
                    }
                    it.url?.let {
                        if (it.isNotEmpty()) {
                            RouterHelper.openUrlWithBundle(context, it, null)
                        }
                    }
                    trackClick(this, text ?: "")
            }
            // The whole tip text is also clickable; a null or empty url makes the tap do nothing.
            itemBinding.tipText.setDefaultClickListener {
                it.url?.let {
                    if (it.isNotEmpty()) {
                        RouterHelper.openUrlWithBundle(context, it, null)
                    }
                }
            }
            val itemRoot = itemBinding.root
            binding.tipsLayout.addView(itemRoot)
        }
        // Any failure in parsing, storing or animating is passed to the exception callback.
        // Rendering then continues with whatever isOpen value the aggregation already had.
        try {
            val sellerBidModel = this.sellerBidModel
            val currentSpuId = sellerBidModel?.spuBasicDTO?.skuPriceDto?.skuDto?.spuId
            val saveSpuTimeData = GsonHelper.fromJson(
                MmkvUtils.get("", "mmkv_bid_deliver_tips", null) as String?,
                SaveSpuTimeData::class.java,
                "GsonHelper_fromJson"
            )
            val time = System.currentTimeMillis()
            // lastShowTime falls back to 0 when nothing is stored, the JSON parses to null, or
            // this spu has no entry. The difference is then huge, so a spu seen for the first time
            // always starts expanded.
            val lastShowTime = saveSpuTimeData?.list?.find { it.spuId == currentSpuId }?.time ?: 0L
            // Expand automatically when this spu's tips were last shown more than 30 days ago
            remindAggregation.isOpen = time - lastShowTime > 30 * 24 * 60 * 60 * 1000L
            setExpanded(remindAggregation.isOpen)
            if (remindAggregation.isOpen) {
                animateIn()
            }


            // The stored time is read before it is overwritten, so the comparison above uses the
            // previous showing and not this one.
            val spuTimeItemList = saveSpuTimeData?.list?.toMutableList() ?: mutableListOf()
            val item = spuTimeItemList.find { it.spuId == currentSpuId }
            if (item != null) {
                item.time = System.currentTimeMillis()
            } else {
                spuTimeItemList.add(
                    SaveSpuItem(
                        spuId = currentSpuId,
                        time = System.currentTimeMillis()
                    )
                )
            }
            // The list is written back as JSON on every render. This refreshes the time for a
            // known spu or appends a new entry.
            MmkvUtils.put(
                GsonHelper.toJsonString(
                    SaveSpuTimeData(spuTimeItemList)
                ),
                "mmkv_bid_deliver_tips",
                null
            )
        } catch (e: Throwable) {
            ThreadPoolManager.exceptionCallback?.invoke(e)
        }

        // The arrow shows unless there is exactly one reminder shorter than 28 characters. One
        // 20-character item hides it, one 30-character item shows it, and zero or two items show
        // it.
        val needShowArrow = (remindAggregation.remindItem?.size
            ?: 0) != 1 || (remindAggregation.remindItem?.getOrNull(0)?.content?.length
            ?: 0) >= 28

        // Label text: 3 items while open gives "共3项 收起", 3 items while closed gives "共3项 展开", and
        // with no arrow it is just the count.
        val tipText = "共${remindAggregation.remindItem?.size}项 ${
            if (needShowArrow) {
                if (remindAggregation.isOpen) {
                    "收起"
                } else {
                    "展开"
                }
            } else {
                ""
            }
        }"
        val icon = if (needShowArrow) {
            if (remindAggregation.isOpen) {
                resources.getString(R.string.dark_icon_chevron_up)
            } else {
                resources.getString(
                    R.string.dark_icon_chevron_down
                )
            }
        } else {
            ""
        }
        binding.tipIcon.updateIconAndText(
            tipText, null,
            icon, null, 0f, 0, 0, false
        )

        // The tap is ignored when no arrow is shown. Otherwise it tracks the button text that was
        // visible before the change, then flips the rows, the model flag and the label.
        binding.clickView.setDefaultClickListener {
            if (!needShowArrow) {
                return@setDefaultClickListener
            }
            // isOpen is read when the tap happens, not captured at render time, because earlier
            // taps have already changed it on the same aggregation object.
            val isOpen = remindAggregation.isOpen
            val size = remindAggregation.remindItem?.size
            if (isOpen) {
                trackClick(this, "收起")
                setExpanded(false)
                remindAggregation.isOpen = false
                val tipText = "共${size}项 展开"
                val icon = resources.getString(R.string.dark_icon_chevron_down)
                binding.tipIcon.updateIconAndText(
                    tipText, null,
                    icon, null, 0f, 0, 0, false
                )
            } else {
                trackClick(this, "展开")
                setExpanded(true)
                remindAggregation.isOpen = true
                val tipText = "共${size}项 收起"
                val icon = resources.getString(R.string.dark_icon_chevron_up)
                binding.tipIcon.updateIconAndText(
                    tipText, null,
                    icon, null, 0f, 0, 0, false
                )
                // Exposure runs after setExpanded(true), so it reports status 1 and the full row
                // list.
                onBidExposure()
            }
        }

    }

    /**
     * Rows are matched to reminders by index in sellerBidModel's remind list. Collapsed rows get
     * one line each. Expanded rows get three lines for the kind_tips code and up to 100 lines
     * otherwise.
     */
    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        binding.tipsLayout.children.forEachIndexed { index, view ->
            val tipItem = sellerBidModel?.topInfoDTO?.topTips?.remindAggregation?.remindItem?.getOrNull(index)
            view.findViewById<TextView>(R.id.tvTip)
                .setMaxLines(
                    if (expanded) {
                        if (tipItem?.code == "kind_tips") {
                            3
                        } else {
                            100
                        }
                    } else 1
                )
            // The first row always stays visible, so a collapsed block still shows one truncated
            // tip.
            if (index == 0) {
                view.visibility = View.VISIBLE
            } else {
                if (expanded) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    private fun animateIn() {
        // The slide offset needs a measured height, so the animation runs at once only when the
        // layout is done and no new layout is pending.
        if (ViewCompat.isLaidOut(binding.tipsLayout) && !binding.tipsLayout.isLayoutRequested) {
            // With a height of 80 px, the rows start 40 px up and fully transparent, then slide to
            // 0 and fade in over 300 ms.
            binding.tipsLayout.translationY = -binding.tipsLayout.height.toFloat() / 2
            binding.tipsLayout.alpha = 0f
            binding.tipsLayout.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(300)
                .start()
        } else {
            binding.tipsLayout.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first makes it one-shot, so later layout passes do not
                    // replay the animation.
                    v.removeOnLayoutChangeListener(this)
                    binding.tipsLayout.translationY =
                        -binding.tipsLayout.height.toFloat() / 2
                    binding.tipsLayout.alpha = 0f
                    binding.tipsLayout.animate()
                        .alpha(1f)
                        .translationY(0f)
                        .setDuration(300)
                        .start()
                }
            })
        }
    }

}
