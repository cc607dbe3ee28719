/*
 * A bottom bar that shows the deposit deduction hint from the seller bid model and hides whenever
 * that hint is missing. Clicking it sends a block click event and opens the hint's jumpUrl.
 * Exposure sends a matching block event with the same content, IDs and content type string.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBottomMarginRuleBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BaseBidViewV3
import trade.sensor.TradeSensorTracker

class BidBottomMarginRuleViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutNewBidBottomMarginRuleBinding

    override fun onSellerBidChanged(data: SellerBidModel?) {
        // Hiding first means every early return below leaves the bar gone. For example, a model
        // whose bottomInfoDTO is null hides it.
        setVisibility(GONE)
        data ?:return
        val depositDeductBottom = data.bottomInfoDTO?.depositDeductBottom ?: return
        setVisibility(VISIBLE)
        binding.tvDesc.text = depositDeductBottom.content
        // The listener is replaced on each model change and captures that model's
        // depositDeductBottom, so a click always uses the latest hint.
        setDefaultClickListener {
            // A null content is sent as an empty string rather than null.
            val content = depositDeductBottom.content ?: ""
            val skuId = vm.bidParams.skuId
            val spuId = vm.spuId ?: ""
            val sourceName = vm.bidParams.from
            val bidType = vm.bidParams.biddingType
            val pageId = "572"
            val blockId = "6538"
            // A capacity of 8 matches the eight keys put below.
            val param = ArrayMap<String, Any?>(8).apply {
                put("block_content_title", content)
                put("sku_id", skuId)
                put("spu_id", spuId)
                put("source_name", sourceName)
                put("bid_type", bidType)
                put("block_content_type", "\u4fdd\u8bc1\u91d1\u5f15\u5bfc\u6761")

                put("page_type", "")
                put("page_version", "1")
            }
            // The click event is sent before navigation, so it is recorded even if the route
            // leaves the page.
            SensorTracker.track("trade_sell_block_click", pageId, blockId, param)
            RouterHelper.openUrlWithBundle(context, depositDeductBottom.jumpUrl, null)
        }

    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        boolean: Boolean
    ): LayoutNewBidBottomMarginRuleBinding {
        return LayoutNewBidBottomMarginRuleBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun onBidExposure() {
        // Reads the same hint path as onSellerBidChanged, and a missing hint is reported as an
        // empty string.
        val content = sellerBidModel?.bottomInfoDTO?.depositDeductBottom?.content ?: ""
        TradeSensorTracker.trackBlockExposureSpu(
            content,
            vm.bidParams.skuId,
            vm.spuId ?: "",
            vm.bidParams.from,
            vm.bidParams.biddingType,
            "\u4fdd\u8bc1\u91d1\u5f15\u5bfc\u6761",
        )
    }
}
