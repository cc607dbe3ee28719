/*
 * Binds one opportunity commodity card with image, title, sale price and an optional price tag. A
 * click opens the item's redirect URL and records a click event with the spu id and title. The
 * binding is assigned only in createViewBinding, so update depends on that call having happened
 * first.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.router.RouterHelper
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.dialog.BidParamMapBuilder
import com.torveria.duapp.modules.mall_seller.databinding.ViewMcOpportunityItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.OpportunityCommodityModel

class IMCOpportunityItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : AbsModuleView<Any?>(context, attr, defStyle) {

    /**
     * Reading this before createViewBinding assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewMcOpportunityItemBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // Inflates with attachToParent set to false whatever value the caller passes, and returns
        // the binding to the caller.
        binding = ViewMcOpportunityItemBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any?) {
        val model = data as OpportunityCommodityModel
        super.update(model)
        binding.spuImage.loadUrl(model.logoUrl).start()
        binding.tvSpu.text = model.spuTitle
        // A null salePrice is shown as an empty string rather than failing.
        binding.tvPrice.setPriceWithSizes(10, 12, model.salePrice ?: "")
        // The price line and the tag description are shown or hidden together, based on the same
        // non-empty check of tagTypeDesc.
        binding.linePrice.isVisible = !model.tagTypeDesc.isNullOrEmpty()
        binding.tvPriceDesc.isVisible = !model.tagTypeDesc.isNullOrEmpty()
        binding.tvPriceDesc.text = model.tagTypeDesc ?: ""
        binding.contentLayout.setDefaultClickListener {
            RouterHelper.openUrlWithBundle(context, model.redirectUrl, null)
            // The tracking map holds the spu id and title, and a fixed button_title entry is added
            // to it before the event is sent.
            SensorTracker.track("trade_seller_order_block_click", "309", "7910", BidParamMapBuilder
                .createArrayMap(8, model.spuId, "block_content_id", model.spuTitle ?: "", "spu_id")
                .apply {
                    put("button_title", "去出价")
                })
        }
    }

}
