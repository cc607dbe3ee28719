/*
 * Renders one bid-price adjustment card in a module list. createViewBinding inflates the banner
 * item layout and keeps its binding in a field. update reads that binding, so createViewBinding
 * must run first. update casts the data to BiddingAdjustPriceModel and fills the image, status,
 * description and button. It then installs a click handler that opens the model's button URL and
 * sends a tracking event.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.TrackMapFactory
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.ViewMcAdjustPriceBannerItemBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.model.BiddingAdjustPriceModel
import app.router.RouterHelper as RouterManager

class IMCAdjustPriceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewMcAdjustPriceBannerItemBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The layout is inflated unattached and then bound, and the binding is stored so that
        // update can reach the child views.
        binding = ViewMcAdjustPriceBannerItemBinding::bind.invoke(
            inflater.inflate(
                R.layout.view_mc_adjust_price_banner_item,
                root,
                false
            )
        )
        return binding
    }

    override fun update(data: Any?) {
        // A null or differently typed value makes this cast throw, so callers must pass a
        // BiddingAdjustPriceModel.
        val model = data as BiddingAdjustPriceModel
        super.update(data)

        binding.apply {
            spuImage.loadUrl(model.logoUrl).bindView()
            tvStatus.text = model.suggestBidPriceDesc
            tvDesc.text = model.subTitle
            // A null buttonDesc becomes an empty string, so the text never reads "null", and the
            // next line hides the button in that case.
            tvBtn.text = model.buttonDesc ?: ""
            tvBtn.isVisible = !model.buttonDesc.isNullOrEmpty()
        }

        // The listener is replaced on every update, so a click always uses the model from the
        // latest bind.
        binding.contentLayout.setDefaultClickListener {
            RouterManager.openUrlWithBundle(context, model.buttonUrl, null)
            // Missing strategy, spu id or button text are sent as empty strings rather than null,
            // and button_title reuses buttonDesc.
            val bidGuideStrategy = model.bidGuideStrategy ?: ""
            val spuId = model.spuId ?: ""
            val spuTitle = model.buttonDesc ?: ""
            val map = TrackMapFactory.createArrayMap(8, "block_content_id", bidGuideStrategy, "spu_id", spuId)
            map.put("button_title", spuTitle)
            SensorTracker.track("trade_seller_order_block_click", "309", "7910", map)
        }
    }

}
