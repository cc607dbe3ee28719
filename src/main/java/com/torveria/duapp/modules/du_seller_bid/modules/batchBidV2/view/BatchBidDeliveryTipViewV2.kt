/*
 * Shows a collapsible block of delivery reminder rows on the batch bid page, fed by two LiveData
 * streams on the view model. Each update goes through render, which rebuilds one row per remind
 * item, decides from a per-SPU timestamp kept in MMKV whether to open the block, and wires the
 * count label to toggle it. setExpanded applies the open state to row visibility and line limits
 * and records it in expanded, which the remind stream and the exposure event read back. Click and
 * exposure events send the text of every row plus SKU and bid data to SensorTracker.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.app.AlarmManager
import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.host.HostConfig
import app.qsn.track.QsnTrackParams
import app.router.RouterHelper
import callback2.Callback2
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel
import com.torveria.duapp.modules.du_mall_common.noback.model.RemindAggregation
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.TextHyperlinkHelper
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidDeliverTipsBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBidDeliveryTipItemV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.SaveSpuItem
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.SaveSpuTimeData
import com.torveria.duapp.modules.qsn_common.QsnHelper
import com.torveria.peldalio.threadpool.canary.ThreadPoolManager

/**
 * @description 发货提示
 */
class BatchBidDeliveryTipViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BatchBidBaseViewV2(context, attrs, defStyleAttr), Callback2 {

    /**
     * Set only inside createBinding; the methods below dereference it with !!, so they need the
     * layout to be inflated first.
     */
    private var binding: LayoutBatchBidDeliverTipsBinding? = null
    /**
     * Last state passed to setExpanded; the remind observer copies it into incoming data so a
     * refresh keeps the block open or closed, and run reports it as status.
     */
    private var expanded: Boolean = false

    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        // The binding is also kept in the field so later methods can reach the views without
        // casting the returned ViewBinding.
        return LayoutBatchBidDeliverTipsBinding.inflate(inflater, root, false).apply {
            binding = this
        }
    }

    private fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        // Walks the rows by position and pairs each with the remind item at the same index in
        // batchConfirmModel's list, not in the aggregation passed to render; a row with no item at
        // that index gets null and the generic line limit.
        binding!!.tipsContainer.children.forEachIndexed { index: Int, view: View ->
            val item =
                batchConfirmModel?.spuSellerBidCommonInfo?.topInfoDTO?.topTips?.remindAggregation?.remindItem?.getOrNull(
                    index
                )
            // Collapsed rows show one line; when open, items coded kind_tips are capped at three
            // lines and all others at 100.
            view.findViewById<TextView>(R.id.tvTip).maxLines = if (expanded) {
                if (item?.code == "kind_tips") 3 else 100
            } else 1
            // Only the first row stays visible while collapsed, so the block previews one
            // reminder.
            view.isVisible = index == DEFAULT_INDEX || expanded
        }
    }

    private fun render(aggregation: RemindAggregation?) {
        // Hidden up front so null data, or a null or empty item list, leaves the whole block
        // hidden instead of showing stale rows.
        isVisible = false
        aggregation ?: return
        val remindItem = aggregation.remindItem
        if (remindItem?.isNotEmpty() != true) {
            return
        }
        isVisible = true
        binding!!.apply {
            imageRight.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/62b8c521-d903-9714-e30f-f0809310deae-45-46.png")
                .start()
            imageLeft.loadUrl("${HostConfig.getHttpsUrl("cdn")}/node-common/f0f2b98f-7019-bed7-8bd2-dfc7094ed006-117-95.png")
                .start()
            tipsText.text = aggregation.moduleName
            actionButton.text = aggregation.shippingTimeLabel
            val showAction = aggregation.shippingTimeLabel
            // The action button appears only when the shipping time label has text.
            actionButton.isVisible = showAction.isNullOrEmpty().not()

            // Rows are rebuilt on every render in item order, so row index matches item index for
            // setExpanded and the tracking loops.
            tipsContainer.removeAllViews()
            aggregation.remindItem?.forEach {
                val itemBinding =
                    LayoutBidDeliveryTipItemV3Binding.bind(
                        LayoutInflater.from(context)
                            .inflate(R.layout.layout_bid_delivery_tip_item_v3, null, false)
                    )

                // Colors the span given by highlight start and len, both 0 when the item has no
                // highlight; tapping it starts the quality inspection flow for quality_inspection
                // items, opens the item url if present, and then sends a click event with the
                // tapped text, or an empty title if none.
                TextHyperlinkHelper.render(
                    itemBinding.tipText,
                    it.content,
                    mutableListOf(
                        TextHyperlinkModel(
                            it.highlight?.start ?: 0,
                            it.highlight?.len ?: 0,
                            color = "#01C2C3",
                            isUnderlineText = false
                        )
                    )
                ) { _, clickText ->
                    if (it.code == "quality_inspection") {
                        showQualityInspection()
                    }
                    if (!it.url.isNullOrEmpty()) {
                        RouterHelper.openUrlWithBundle(context, it.url, null)
                    }
                    trackClick(clickText ?: "")
                }

                itemBinding.tipText.setDefaultClickListener {
                    if (!it.url.isNullOrEmpty()) {
                        RouterHelper.openUrlWithBundle(context, it.url, null)
                    }
                }
                // Every row starts hidden; setExpanded below decides which ones appear.
                itemBinding.root.isVisible = false
                tipsContainer.addView(itemBinding.root)
            }
            try {
                // Timestamps are keyed by this SPU id; a null id is stored and matched like any
                // other value.
                val spuId = viewModel.confirmModel.value?.spuInfo?.spuId
                val saveSpuTimeData =
                    GsonHelper.fromJson(
                        MmkvUtils.get("", "mmkv_bid_deliver_tips", null) as String?,
                        SaveSpuTimeData::class.java,
                        "GsonHelper_fromJson"
                    ) as SaveSpuTimeData?
                val currentTimeMillis = System.currentTimeMillis()
                // With no saved record oldTime is 0, so the elapsed time is the whole epoch time
                // and the block opens.
                val oldTime = saveSpuTimeData?.list?.find {
                    it.spuId == spuId
                }?.time ?: 0L

                // 距上次展示超过30天时默认展开
                aggregation.isOpen =
                    aggregation.isOpen || (currentTimeMillis - oldTime) > AlarmManager.INTERVAL_DAY * 30
                // Example: INTERVAL_DAY is 86,400,000 ms, so the limit is 2,592,000,000 ms; a
                // record 10 days old gives 864,000,000 ms and keeps the incoming isOpen, while 31
                // days gives 2,678,400,000 ms and forces it true.
                setExpanded(aggregation.isOpen)
                // 保存spuid 记录时间
                val list =
                    saveSpuTimeData?.list?.toMutableList() ?: mutableListOf<SaveSpuItem>()
                val find = list.find {
                    it.spuId == spuId
                }
                // The current SPU's time is refreshed on every render, so a later render within 30
                // days does not auto-open the block and only keeps isOpen as received.
                if (find != null) {
                    find.time = System.currentTimeMillis()
                } else {
                    list.add(SaveSpuItem(spuId, System.currentTimeMillis()))
                }
                val writeData = SaveSpuTimeData(list)
                // The whole list goes back as JSON under the key it was read from, so entries for
                // other SPUs are kept.
                MmkvUtils.put(
                    GsonHelper.toJson(writeData),
                    "mmkv_bid_deliver_tips", null
                )
            } catch (e: Throwable) {
                // Any failure while reading, parsing or writing the saved times goes to the thread
                // pool's exception callback, when one is set, instead of propagating out of
                // render.
                ThreadPoolManager.exceptionCallback?.let {
                    it(e)
                }
            }
            // Folding is offered for several items, or for one item whose content has at least 28
            // characters; a single 20-character item gives false, so the label shows only the
            // count, no arrow appears and clicks do nothing.
            val foldType =
                if (aggregation.remindItem?.size == 1) {
                    val first = aggregation.remindItem?.firstOrNull()?.content
                    (first?.length ?: 0) >= 28
                } else {
                    true
                }
            iconText.updateIconAndText(
                "共${aggregation.remindItem?.size}项 ${if (foldType.not()) "" else if (aggregation.isOpen) "收起" else "展开"}",
                null,
                if (foldType.not()) {
                    ""
                } else if (aggregation.isOpen) resources.getString(R.string.du_icon_arrow_tips_position) else resources.getString(
                    R.string.du_icon_arrow_tips
                ),
                null
            )
            iconText.setDefaultClickListener {
                if (foldType.not()) {
                    return@setDefaultClickListener
                }
                // The toggle tracks the tapped label first, applies the new state to the rows,
                // then stores it on the aggregation and swaps the label text and arrow icon.
                if (aggregation.isOpen) {
                    trackClick("收起")
                    setExpanded(false)
                    aggregation.isOpen = false
                    iconText.updateIconAndText(
                        "共${aggregation.remindItem?.size}项 展开",
                        null,
                        resources.getString(R.string.du_icon_arrow_tips),
                        null
                    )
                } else {
                    trackClick("展开")
                    setExpanded(true)
                    aggregation.isOpen = true
                    iconText.updateIconAndText(
                        "共${aggregation.remindItem?.size}项 收起",
                        null,
                        resources.getString(R.string.du_icon_arrow_tips_position),
                        null
                    )
                }
            }
        }
    }

    /**
     * Sends a block click event with the given title, the text of every row including hidden ones,
     * and all SKU ids joined by a full-width comma; page_type is sent empty here.
     */
    private fun trackClick(title: String) {
        val buttonInfo = mutableListOf<Map<String, String>>()
        val container: ViewGroup? = binding!!.tipsContainer
        if (container != null) {
            val childCount = container.childCount
            for (i in 0 until childCount) {
                val view = container.getChildAt(i)
                val textTip = view.findViewById<TextView>(R.id.tvTip).text.toString()
                buttonInfo.add(
                    mapOf(
                        "title" to "",
                        "value" to textTip
                    )
                )
            }
        }
        val skuIds = viewModel.skuViewModels.map {
            it.getSkuId()
        }.joinToString("，")
        val content = GsonHelper.toJsonString(buttonInfo)
        val sourceName = viewModel.getSkuId().toString()
        val bidType = viewModel.getBiddingType()
        val params = ArrayMap<String, Any?>(8)
        params["sku_id"] = skuIds
        params["button_title"] = title
        params["content_info_list"] = content
        params["source_name"] = sourceName
        params["bid_type"] = bidType
        params["page_type"] = ""
        params["page_version"] = "1"
        SensorTracker.track("trade_sell_block_click", "572", "7274", params)
    }


    /**
     * Builds the block exposure event with the same row text and SKU fields as trackClick, plus
     * status 1 when the block is open and 0 when closed, and the view model's pageType.
     */
    override fun run() {
        val buttonInfo = mutableListOf<Map<String, String>>()
        val container: ViewGroup? = binding!!.tipsContainer
        if (container != null) {
            val childCount = container.childCount
            for (i in 0 until childCount) {
                val view = container.getChildAt(i)
                val textTip = view.findViewById<TextView>(R.id.tvTip).text.toString()
                buttonInfo.add(
                    mapOf(
                        "title" to "",
                        "value" to textTip
                    )
                )
            }
        }
        val skuIds = viewModel.skuViewModels.map {
            it.getSkuId()
        }.joinToString("，")
        val status = if (expanded) 1 else 0
        val content = GsonHelper.toJsonString(buttonInfo)
        val sourceName = viewModel.getSkuId().toString()
        val bidType = viewModel.getBiddingType()
        val pageType = viewModel.pageType
        val params = ArrayMap<String, Any?>(8)
        params["sku_id"] = skuIds
        params["status"] = status
        params["content_info_list"] = content
        params["source_name"] = sourceName
        params["bid_type"] = bidType
        params["page_type"] = pageType
        params["page_version"] = "1"
        SensorTracker.track("trade_sell_block_exposure", "572", "7274", params)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.run {
            // Full page data is rendered with the isOpen value it arrives with.
            confirmModel.observe(owner, Observer {
                val remindAggregation =
                    it.spuSellerBidCommonInfo?.topInfoDTO?.topTips?.remindAggregation
                render(remindAggregation)
            })

            remindLiveData.observe(owner, Observer {
                // 沿用当前展开状态
                it?.isOpen = expanded
                // render may still force the block open through the 30-day rule, but only when
                // this SPU has no saved time from the last 30 days.
                render(it)
            })
        }
    }


    /**
     * Starts the quality inspection flow through QsnHelper for the activity that hosts this view,
     * passing the same activity in the track params.
     */
    private fun showQualityInspection() {
        val params = QsnTrackParams(
            43,
            this@BatchBidDeliveryTipViewV2.requireActivity()
        )
        QsnHelper.triggerEvent(
            this@BatchBidDeliveryTipViewV2.requireActivity(),
            45,
            params
        )
    }


    private companion object {
        // 默认展开第一条信息
        private const val DEFAULT_INDEX: Int = 0
    }
}
