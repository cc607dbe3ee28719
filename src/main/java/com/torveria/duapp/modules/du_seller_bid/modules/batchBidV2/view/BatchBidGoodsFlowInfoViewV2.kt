/*
 * Renders the goods-flow service block of the batch bid confirmation screen and reports its
 * tracking events. After createBinding has inflated the layout, onCreate observes the view model's
 * confirm model. Each emission hides the view, then shows and refills it only when the nested
 * goodsFlowInfo exists, building the tip row, the link row and the auto-bid switch. The same data
 * seeds viewModel.autoBidSwitch, which run later reads to report the switch state on exposure. A
 * second observer toggles the tips row, and applyStyle shapes the container's corners from the
 * component style model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerDefectMfsModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutBatchBidGoodsFlowV2Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.base.BatchBidBaseViewV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2
import exposure.ExposureCallback
import app.router.RouterHelper

class BatchBidGoodsFlowInfoViewV2 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0) :
    BatchBidBaseViewV2(context, attributeSet, defStyle),StyleTarget, ExposureCallback{
    /**
     * Set only in createBinding. applyStyle and both observers read it, so they must not run
     * before inflation or the lateinit access throws.
     */
    lateinit var binding: LayoutBatchBidGoodsFlowV2Binding

    /**
     * Last non-null goods-flow data seen by the confirm observer. The showToWhInvLiveData observer
     * checks it before toggling the tips row. A later emission without the data leaves it
     * unchanged.
     */
    private var goodsFlowInfo: SellerDefectMfsModel? = null

    override fun applyStyle(model: BatchBidComponentStyleModel) {
        binding.run {
            // The top divider separates this block from the one above, so the first component on
            // the page omits it.
            divider.isVisible = !model.firstComponent
            switchContainer.shapeViewHelper.apply {
                attributes.strokeWidth = 0f
                attributes.topLeftRadius = model.topLeftRadius
                attributes.topRightRadius = model.topRightRadius
                attributes.bottomLeftRadius = model.bottomLeftRadius
                attributes.bottomRightRadius = model.bottomRightRadius
                // Rebuilds the background drawable so the new radii and zero stroke take effect.
                applyBackground()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Always inflated with attachToRoot false, whatever the argument says. The binding is both
        // returned to the base class and kept in the field for later access.
        binding = LayoutBatchBidGoodsFlowV2Binding.inflate(inflater, parent, false)
        return binding
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModel.confirmModel.observe(owner, Observer<BatchBidConfirmModelV2> {
            // Hidden first so that an emission lacking goodsFlowInfo leaves the block invisible
            // instead of showing earlier content.
            this.gone()
            val goodsFlowInfo = it.spuSellerBidCommonInfo?.serviceInfoDTO?.goodsFlowInfo
            if (goodsFlowInfo != null) {
                this.visibility = VISIBLE
                this.goodsFlowInfo = goodsFlowInfo
                binding.run {
                    titleText.text = goodsFlowInfo.title
                    firstRow.isVisible = !goodsFlowInfo.interestTips.isNullOrEmpty()
                    // Cleared before refilling because the observer can fire more than once, and
                    // tips would otherwise pile up.
                    firstRow.removeAllViews()
                    val disableColor =  ContextCompat.getColor(context, 2131099921)
                    val enableColor = ContextCompat.getColor(context, 2131099809)
                    // Separators go only between tips. For tips A, B and C the row gets A, ｜, B,
                    // ｜, C, five views, because index 2 is not below size minus one.
                    goodsFlowInfo.interestTips?.forEachIndexed { index, text ->
                        val textView = TextView(context).apply {
                            setText(text)
                            textSize = 11f
                            setTextColor(if (goodsFlowInfo.disabledFlag) disableColor else enableColor)
                        }
                        firstRow.addView(textView)
                        if (index < (goodsFlowInfo.interestTips?.size ?: 0) - 1) {
                            // 添加分隔符
                            val divider = TextView(context).apply {
                                setText("｜")
                                textSize = 11f
                                setTextColor(if (goodsFlowInfo.disabledFlag) disableColor else enableColor)
                            }
                            firstRow.addView(divider)
                        }
                    }

                    // The icon reflects whether a link exists, but the click listener below is set
                    // either way.
                    iconText.isVisible = !goodsFlowInfo.tailLinkUrl.isNullOrEmpty()
                    secondRow.setDefaultClickListener {
                        //埋点
                        val blockContentText = goodsFlowInfo.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText ?: ""
                        val skuId = viewModel.getSkuId()
                        val sourceName = viewModel.getSourceName()
                        val bidType = viewModel.getBiddingType()
                        val blockTitle = goodsFlowInfo.interestTips?.joinToString("｜") ?: ""
                        // The click event always reports status 2, unlike the exposure event in
                        // run, which reports the switch state.
                        SensorTracker.track(
                            "trade_sell_block_click",
                            "572",
                            "3992",
                            ArrayMap<String, Any?>(8).apply {
                                put("block_content_title", blockContentText)
                                put("sku_id", skuId)
                                put("status", "2")
                                put("source_name", sourceName)
                                put("bid_type", bidType)
                                put("block_title", blockTitle)
                                put("page_type", "")
                                put("page_version", "1")
                            })
                        RouterHelper.openUrlWithBundle(
                            context,
                            goodsFlowInfo.tailLinkUrl,
                            null
                        )
                    }
                    val serviceInfoDTO = goodsFlowInfo.normalToWhInvAutoBidServiceInfo
                    if (serviceInfoDTO != null) {
                        // Seeds the shared switch state from server data. When the service info is
                        // absent, the view model keeps its earlier value.
                        viewModel.autoBidSwitch = serviceInfoDTO.isAgreeNormalTransferWhInvAutoBid
                    }

                    tipsRow.isVisible = goodsFlowInfo.normalToWhInvAutoBidServiceInfo != null

                    descriptionText.text = goodsFlowInfo.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText
                    descriptionText.setTextColor(if (goodsFlowInfo.disabledFlag) disableColor else enableColor)
                    switchView.isEnabled = !goodsFlowInfo.disabledFlag
                    // A null service info leaves the switch unchecked. The switch is disabled when
                    // disabledFlag is set, in line with the disabled text colour.
                    switchView.setChecked(goodsFlowInfo.normalToWhInvAutoBidServiceInfo?.isAgreeNormalTransferWhInvAutoBid ?: false)
                    // A fresh listener is attached on each emission, bound to the current
                    // goodsFlowInfo.
                    switchView.setOnSwitchStateChangeListener(GoodsFlowSwitchListener(goodsFlowInfo,this@BatchBidGoodsFlowInfoViewV2))
                }
            }
        })
        // Toggles the tips row from the view model, but only once goods-flow data with service
        // info has arrived, so it never reveals a row without content.
        viewModel.showToWhInvLiveData.observe(owner, Observer<Boolean> {
            this.goodsFlowInfo?.run {
                if (normalToWhInvAutoBidServiceInfo != null) {
                    binding.tipsRow.isVisible = it
                }
            }
        })
    }

    /**
     * Exposure tracking reads batchConfirmModel rather than the cached field. It reports status 1
     * or 0 from viewModel.autoBidSwitch, or an empty string while that is still null.
     */
    override fun run() {
        //埋点
        val blockContentText = batchConfirmModel?.spuSellerBidCommonInfo?.serviceInfoDTO?.goodsFlowInfo?.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText ?: ""
        val skuId = viewModel.getSkuId()
        val status = viewModel.autoBidSwitch?.let { if (it) "1" else "0" } ?: ""
        val sourceName = viewModel.getSourceName()
        val bidType = viewModel.getBiddingType()
        // Joined with the same separator the tip row displays, so the tracked title matches the
        // visible text.
        val blockTitle = batchConfirmModel?.spuSellerBidCommonInfo?.serviceInfoDTO?.goodsFlowInfo?. interestTips?.joinToString("｜") ?: ""
        SensorTracker.track(
            "trade_sell_block_exposure",
            "572",
            "3992",
            ArrayMap<String, Any?>(8).apply {
                put("block_content_title", blockContentText)
                put("sku_id", skuId)
                put("status", status)
                put("source_name", sourceName)
                put("bid_type", bidType)
                put("block_title", blockTitle)
                put("page_type", "")
                put("page_version", "1")
            })
    }

    companion object {
        /** The switch listener's initial status value. */
        const val DEFAULT_STATUS = 0
    }
}
