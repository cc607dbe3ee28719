/*
 * Shows the price area of the detail page from a WantPayAmtShowModel: a prefix label, the
 * formatted price built as a styled span, and a status tip. renderView takes a FragmentManager
 * because tapping the status tip, when a bubble tip exists, opens a WBSInsuranceDialog on it.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.mall_seller.databinding.ViewApdPriceInfoBinding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.WantPayAmtShowModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.dialog.WBSInsuranceDialog
import price.text.PriceSpanBuilder
import kotlin.jvm.JvmOverloads

/**
 * 想要出售-详情-价格信息区
 */
class APDPriceInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: ViewApdPriceInfoBinding =
        ViewApdPriceInfoBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(model: WantPayAmtShowModel, fragmentManager: FragmentManager) {
        binding.apply {
            tvBottomPriceName.text = model.payAmountPrefix
            // The price is formatted first, and the resulting string goes to PriceSpanBuilder with
            // fixed style arguments.
            tvBottomPrice.text =
                PriceSpanBuilder.buildPriceText(
                    PriceFormatter.formatMoney(3, model.price, null),
                    14,
                    20,
                    16,
                    1f,
                    0.5f,
                    true
                )
            tvBottomPriceDesc.text = model.statusTip

            // A non-empty bubbleTip both shows the icon on the status tip and makes it clickable.
            // Otherwise the listener is removed, so a view rebound without a tip no longer opens
            // the dialog.
            val visible = !model.bubbleTip.isNullOrEmpty()
            tvBottomPriceDesc.showIcon = visible
            if (visible) {
                tvBottomPriceDesc.setDefaultClickListener {
                    val dialog = WBSInsuranceDialog()
                    // bubbleTip goes into the arguments under data, and bubbleTitle, which may be
                    // null, under title.
                    dialog.arguments = bundleOf("data" to model.bubbleTip.orEmpty(), "title" to model.bubbleTitle)
                    dialog.show(fragmentManager, "WBSInsuranceDialog")
                }
            } else {
                tvBottomPriceDesc.setOnClickListener(null)
            }
        }
    }

}
