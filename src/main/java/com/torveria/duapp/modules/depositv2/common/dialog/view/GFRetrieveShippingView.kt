/*
 * Fills a shipping layout from a GFShippingModel's FreightInfo: a title, a payment-method
 * description, the delivery method, an estimated-fee heading, and a discounted fee next to a
 * struck-through estimated fee. createViewBinding stores the binding that update later writes
 * into. Taps on the modify text are passed on to modifyCallback.
 */
package com.torveria.duapp.modules.depositv2.common.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutGfRetrieveShippingViewBinding

class GFRetrieveShippingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<GFShippingModel?>(context, attrs, defStyleAttr) {
    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The layout is always inflated detached from the parent
        binding = LayoutGfRetrieveShippingViewBinding.inflate(inflater, group, false)
        return binding
    }

    /**
     * Set only in createViewBinding, so calling update before that throws because the lateinit
     * property is still unset.
     */
    private lateinit var binding: LayoutGfRetrieveShippingViewBinding
    /**
     * The click lambda reads this when tapped, so it may be set before or after update.
     */
    var modifyCallback: (() -> Unit)? = null

    override fun update(model: GFShippingModel?) {
        // The view is hidden first so that a null model leaves it gone. A non-null model with a
        // null freightInfo is still shown, with every text set to null.
        this.visibility = View.GONE
        if (model == null) return
        this.visibility = View.VISIBLE

        val info = model.freightInfo

        binding.tvTitle.text = info?.freightModuleTitle
        binding.tvDesc.text = info?.freightPayMethodDesc
        binding.tvModify.setDefaultClickListener { modifyCallback?.invoke() }
        binding.tvDeliveryFeeTitle.text = info?.estimatedFreightFeeDesc
        binding.tvDeliveryFeeTitle.isGone = info?.estimatedFreightFeeDesc.isNullOrEmpty()
        binding.tvDeliveryWay.text = info?.freightMethodTips
        binding.tvDeliveryFee.text =
            "\u00a5" + PriceFormatter.formatAmountNullable(3, info?.discountedFreightFee, null)
        binding.tvDeliveryFeeOri.text =
            "\u00a5" + PriceFormatter.formatAmountNullable(3, info?.estimatedFreightFee, null)
        binding.tvDeliveryFeeOri.paint.setStrikeThruText(true)
        // Null fees count as 0, so each price shows only when it is above zero. For example, a
        // discounted fee of 0 with an estimated fee of 1500 shows only the struck-through price.
        binding.tvDeliveryFee.isVisible = (info?.discountedFreightFee ?: 0L) > 0
        binding.tvDeliveryFeeOri.isVisible = (info?.estimatedFreightFee ?: 0L) > 0
    }
}
