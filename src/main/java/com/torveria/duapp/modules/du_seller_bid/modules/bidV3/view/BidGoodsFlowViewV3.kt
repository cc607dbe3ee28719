/*
 * Shows the goods-flow block of a seller bid, built from the goodsFlowInfo inside a
 * SellerBidModel: a title, a row of tip texts split by bars, a tappable row that opens a link, and
 * a switch row for the normal-to-warehouse auto-bid option. onSellerBidChanged rebuilds all of
 * this on each call and hides the whole block when the info is missing. It also copies the
 * switch's starting state into agreeNormalTransferWhInvAutoBid, which the click and exposure
 * events both read. applyStyle sets the divider and corner radii apart from any data, and switch
 * changes go to a DefectMfsSwitchDialogListener built from this view and the current info.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidGoodsFlowV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.callback.StyleTarget
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidComponentStyleModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.router.RouterHelper

/**
 * 商品流转
 */
class BidGoodsFlowViewV3 : BaseBidViewV3, StyleTarget {
    constructor(
        context: Context
    ) : this(context, null)

    constructor(
        context: Context,
        attr: AttributeSet?
    ) : this(context, attr, 0)

    constructor(
        context: Context,
        attr: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attr, defStyleAttr)

    /**
     * Set only in createViewBinding, so onSellerBidChanged and applyStyle must run after it, or
     * the lateinit access throws.
     */
    lateinit var binding: LayoutNewBidGoodsFlowV3Binding

    override fun createViewBinding(inflater: LayoutInflater, viewGroup: ViewGroup?, flag: Boolean): ViewBinding? {
        // Inflated with attachToParent false, and the same binding is both kept here and returned.
        binding = LayoutNewBidGoodsFlowV3Binding.inflate(inflater, viewGroup, false)
        return binding
    }

    override fun onSellerBidChanged(sellerBidModel: SellerBidModel?) {
        // Hidden first so that a null model or missing goodsFlowInfo leaves the block gone; it
        // becomes visible again only past the early return.
        visibility = GONE
        val goodsFlowInfo = sellerBidModel?.serviceInfoDTO?.goodsFlowInfo ?: return
        visibility = VISIBLE
        binding.titleText.text = goodsFlowInfo.title

        binding.firstRow.visibility = if (goodsFlowInfo.interestTips.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        // Cleared before adding, so that a second bind does not stack new tips after the old ones.
        binding.firstRow.removeAllViews()
        goodsFlowInfo.interestTips?.forEachIndexed { index, tips ->
            binding.firstRow.addView(
                TextView(context).apply {
                    text = tips
                    textSize = 11f
                    setTextColor(
                        if (goodsFlowInfo.disabledFlag) {
                            // The colour depends only on disabledFlag, and the same pair of
                            // colours is used for tips, separators and the subtitle.
                            ContextCompat.getColor(context, 2131099921)
                        } else {
                            ContextCompat.getColor(context, 2131099809)
                        }
                    )
                }
            )
            // Adds a separator only between tips. With three tips, indices 0 and 1 get a trailing
            // "｜" and index 2 does not, which gives five child views.
            if (index < ((goodsFlowInfo.interestTips?.size ?: 0) - 1)) {
                binding.firstRow.addView(
                    TextView(context).apply {
                        text = "｜"
                        textSize = 11f
                        setTextColor(
                            if (goodsFlowInfo.disabledFlag) {
                                ContextCompat.getColor(context, 2131099921)
                            } else {
                                ContextCompat.getColor(context, 2131099809)
                            }
                        )
                    }
                )
            }
        }

        binding.iconView.visibility = if (goodsFlowInfo.tailLinkUrl.isNullOrEmpty()) GONE else VISIBLE
        // A tap opens tailLinkUrl and then sends trade_sell_block_click, with the same fields as
        // the exposure event.
        binding.secondRow.setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, goodsFlowInfo.tailLinkUrl, null)
            // 卖出区块点击埋点
            val sensorMap = BidParamMapBuilder.createArrayMap(
                8,
                vm.bidParams.skuId,
                "block_content_title",
                goodsFlowInfo.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText.orEmpty(),
                "sku_id"
            )
            // "1" or "0" from the stored flag, or an empty string while that flag is null.
            sensorMap.put("status", vm.agreeNormalTransferWhInvAutoBid?.let { if (it) "1" else "0" }.orEmpty())
            sensorMap.put("source_name", vm.bidParams.from)
            sensorMap.put("bid_type", vm.bidParams.biddingType)
            // Joined with the same bar shown in the row, so ["A","B"] becomes "A｜B"; null tips
            // give an empty string.
            sensorMap.put("block_title", goodsFlowInfo.interestTips?.joinToString("｜").orEmpty())
            sensorMap.put("page_type", "")
            sensorMap.put("page_version", "1")
            SensorTracker.track("trade_sell_block_click","572","3992",sensorMap)
        }

        // The stored flag changes only when the service info is present; otherwise the earlier
        // value is kept.
        goodsFlowInfo.normalToWhInvAutoBidServiceInfo?.let {
            vm.agreeNormalTransferWhInvAutoBid = it.isAgreeNormalTransferWhInvAutoBid
        }

        binding.thirdRow.visibility = if (goodsFlowInfo.normalToWhInvAutoBidServiceInfo != null) VISIBLE else GONE
        binding.subtitleText.text = goodsFlowInfo.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText
        binding.subtitleText.setTextColor(
            if (goodsFlowInfo.disabledFlag) {
                ContextCompat.getColor(context, 2131099921)
            } else {
                ContextCompat.getColor(context, 2131099809)
            }
        )
        // When disabledFlag is set, the switch is disabled and the muted colour choice is used.
        binding.switchView.isEnabled = !goodsFlowInfo.disabledFlag
        // Starts unchecked when the service info or its flag is missing.
        binding.switchView.isChecked =
            goodsFlowInfo.normalToWhInvAutoBidServiceInfo?.isAgreeNormalTransferWhInvAutoBid ?: false
        // A new listener is set on each bind, so it always holds the latest goodsFlowInfo.
        binding.switchView.setOnSwitchStateChangeListener(
            DefectMfsSwitchDialogListener(
                this,
                goodsFlowInfo
            )
        )
    }

    override fun applyStyle(model: BatchBidComponentStyleModel) {
        // The divider shows on every component except the first one.
        binding.divider.visibility = if (!model.firstComponent) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.switchContainer.shapeViewHelper.apply {
            // The overall radius is reset to zero so the four corner radii take effect, and
            // applyBackground then redraws with them.
            attributes.cornerRadius = 0F
            attributes.topLeftRadius = model.topLeftRadius
            attributes.topRightRadius = model.topRightRadius
            attributes.bottomLeftRadius = model.bottomLeftRadius
            attributes.bottomRightRadius = model.bottomRightRadius
            applyBackground()
        }
    }

    override fun onBidExposure() {
        // Reads the model last stored on the base view; when the info is absent, the fields become
        // empty strings but the event is still sent.
        val goodsFlowInfo = sellerBidModel?.serviceInfoDTO?.goodsFlowInfo

        val productListJson = goodsFlowInfo?.normalToWhInvAutoBidServiceInfo?.normalToWhInvAutoBidText.orEmpty()
        // 卖出区块曝光埋点
        val sensorMap = BidParamMapBuilder.createArrayMap(
            8,
            vm.bidParams.skuId,
            "block_content_title",
            productListJson,
            "sku_id"
        )
        sensorMap.put("status", vm.agreeNormalTransferWhInvAutoBid?.let { if (it) "1" else "0" }.orEmpty())
        sensorMap.put("source_name", vm.bidParams.from)
        sensorMap.put("bid_type", vm.bidParams.biddingType)
        sensorMap.put("block_title", goodsFlowInfo?.interestTips?.joinToString("｜").orEmpty())
        sensorMap.put("page_type", "")
        sensorMap.put("page_version", "1")
        SensorTracker.track("trade_sell_block_exposure","572","3992",sensorMap)
    }

    companion object {
        const val STATE_NONE = 0
    }
}
