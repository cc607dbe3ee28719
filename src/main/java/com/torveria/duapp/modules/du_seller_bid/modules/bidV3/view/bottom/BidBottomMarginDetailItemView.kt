/*
 * Renders one margin detail row: a title from depositDes and a deposit amount prefixed with its
 * symbol. itemType chooses the styling. Types 0 and 1 use the single price text at 12sp, regular
 * for 0 and bold for 1. Type 2 uses the separate unit and amount group, with a bold 13sp title.
 * Any other type only swaps visibility.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.bottom

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.formatAmount
import com.torveria.duapp.modules.du_mall_common.extension.hide
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSpotBidMarginDetailItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.MarginDetail

class BidBottomMarginDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the parent attaches the row layout as soon as the view is built.
     */
    private val binding: LayoutSpotBidMarginDetailItemBinding =
        LayoutSpotBidMarginDetailItemBinding.inflate(LayoutInflater.from(context), this)

    override fun update(item: Any?) {
        // Any item that is not a MarginDetail, including null, makes this cast throw before
        // anything is drawn.
        item as MarginDetail
        super.update(item)
        binding.itemTitleText.text = item.depositDes
        // Each branch sets the visibility of both priceGroup and itemPriceText, so a later update
        // with another type never shows both.
        when (item.itemType) {
            0 -> {
                binding.priceGroup.hide()
                binding.itemPriceText.visibility = View.VISIBLE
                binding.itemTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.itemTitleText.setTypeface(Typeface.DEFAULT)
                binding.itemPriceText.setTypeface(Typeface.DEFAULT)
                binding.itemPriceText.text = "${item.symbol}${formatAmount(item.deposit, "0.00", true)}"
            }

            1 -> {
                binding.priceGroup.hide()
                binding.itemPriceText.visibility = View.VISIBLE
                binding.itemTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.itemTitleText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.itemPriceText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.itemPriceText.text = "${item.symbol}${formatAmount(item.deposit, "0.00", true)}"
            }

            // This branch leaves itemPriceText's text and typeface as an earlier update set them,
            // since that view is hidden.
            2 -> {
                binding.priceGroup.visibility = View.VISIBLE
                binding.itemPriceText.hide()
                binding.itemTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                binding.itemTitleText.setTypeface(Typeface.DEFAULT_BOLD)
                binding.priceUnitText.text =item.symbol
                binding.priceText.text = formatAmount(item.deposit, "0.00", true)

            }

            else -> {
                // Text size, typefaces and price text stay as an earlier update left them; only
                // visibility is reset.
                binding.priceGroup.hide()
                binding.itemPriceText.visibility = View.VISIBLE
            }
        }

    }
}
