/*
 * Renders the seller bid page's bottom rules as a vertical list of underlined text links, one row
 * per rule, with dividers between rows. onSellerBidChanged rebuilds the rows from bottomRuleInfo
 * and hides the whole view when that info is missing. onBidExposure sends one tracking event per
 * rule. Clicking a row sends a click event, then either shows a dialog with the rule's description
 * or opens the rule's jumpUrl, depending on pageDisplayType.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.dialog.MallDialogFactory
import com.torveria.duapp.modules.du_mall_common.dialog.model.MallDialogBasicModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBottomRuleItemBinding
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutNewBidBottomRuleV3Binding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import app.router.RouterHelper
import tracking.SensorParamsBuilder

class BidBottomRuleViewV3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBidViewV3(context, attrs, defStyleAttr) {
    /**
     * Set in createViewBinding; onBidExposure never touches it, but onSellerBidChanged does.
     */
    lateinit var binding: LayoutNewBidBottomRuleV3Binding

    override fun onBidExposure() {
        // Nothing is tracked when the model, bottomRuleInfo or its list is null; otherwise three
        // rules produce three exposure events.
        val ruleInfoList = sellerBidModel?.bottomRuleInfo?.ruleInfoList ?: return
        ruleInfoList.forEach {
            val map = SensorParamsBuilder.build(8, vm.bidParams.skuId, "sku_id", "button_title", it.title ?: "")
            map.put("source_name", vm.bidParams.from)
            map.put("bid_type", vm.bidParams.biddingType)
            map.put("page_type", "")
            map.put("page_version", "1")
            SensorTracker.track("trade_sell_block_exposure", "572", "1933", map)
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return LayoutNewBidBottomRuleV3Binding.inflate(inflater, group, false).also { binding = it }
    }

    override fun onSellerBidChanged(it: SellerBidModel?) {
        // Hidden up front so that a null model or null bottomRuleInfo leaves the view GONE.
        visibility = View.GONE
        val bottomRuleInfo = it?.bottomRuleInfo ?: return
        visibility = View.VISIBLE
        // Clears rows from the previous model so repeated updates do not stack duplicates.
        binding.llContent.removeAllViews()
        // A null ruleInfoList leaves the view visible but with an empty container.
        bottomRuleInfo.ruleInfoList?.forEachIndexed { index, item ->
            val itemBinding =
                LayoutNewBidBottomRuleItemBinding.inflate(
                    LayoutInflater.from(context),
                    binding.llContent
                )
            itemBinding.title.text = item.title
            // Assigning paintFlags replaces every existing flag with underline plus anti-aliasing.
            itemBinding.title.paintFlags = Paint.UNDERLINE_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The divider is shown on every row but the last; with three rules, indexes 0 and 1
            // show it and index 2 hides it.
            itemBinding.divider.visibility = if (index < bottomRuleInfo.ruleInfoList!!.size - 1) View.VISIBLE else View.GONE
            itemBinding.title.setDefaultClickListener {
                // Uses the rule's own title captured for this row, with null sent as an empty
                // string.
                val map = SensorParamsBuilder.build(8, vm.bidParams.skuId, "sku_id", "button_title", item.title ?: "")
                map.put("status", "")
                map.put("source_name", vm.bidParams.from)
                map.put("bid_type", vm.bidParams.biddingType)
                map.put("page_type", "")
                map.put("page_version", "1")
                SensorTracker.track("trade_sell_block_click", "572", "1933", map)
                // Only types 1 (dialog built from title and desc) and 2 (route to jumpUrl) act;
                // any other value is tracked but does nothing else.
                when (item.pageDisplayType) {
                    1 -> { //跳转弹窗
                        MallDialogFactory.createDialogWithTag(
                            context,
                            MallDialogBasicModel(
                                title = item.title,
                                content = item.desc,
                                contentGravity = 3,
                                positiveContent = "知道了"
                            )
                        )
                    }

                    2 -> { //跳转页面
                        RouterHelper.openUrlWithBundle(context, item.jumpUrl, null)
                    }
                }
            }
            // The row is added only after its text, divider and click handler are set.
            binding.llContent.addView(itemBinding.root)
        }
    }
}
