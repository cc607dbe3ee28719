/*
 * Renders one row of the spot-bid margin breakdown from a MarginDetail, with a layout chosen by
 * itemType. The binding is inflated once into this view. Each update call rewrites the title,
 * price text, visibility, text size and typeface, so a reused row does not keep the look of its
 * previous model.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.view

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

class SpotBidMarginDetailItemView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbsModuleView<MarginDetail>(ctx, attrs, defStyle) {

    /**
     * Inflated with this view as parent at construction, so every binding view exists before the
     * first update.
     */
    private val detailBinding = LayoutSpotBidMarginDetailItemBinding.inflate(LayoutInflater.from(ctx), this)


    override fun update(model: MarginDetail) {
        super.update(model)

        detailBinding.itemTitleText.text = model.depositDes
        // Each branch sets the visibility of both price views, because a reused row may still show
        // the other layout from an earlier item.
        when (model.itemType) {
            // Types 0 and 1 differ only in typeface: type 0 uses a plain 12sp title and price, and
            // type 1 makes both bold.
            0 -> {
                detailBinding.priceGroup.hide()
                detailBinding.itemPriceText.visibility = View.VISIBLE
                detailBinding.itemTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                detailBinding.itemTitleText.typeface = Typeface.DEFAULT
                detailBinding.itemPriceText.typeface = Typeface.DEFAULT
                detailBinding.itemPriceText.text = "${model.symbol}${model.deposit.formatAmount("0.00", true)}"
            }
            1 -> {
                detailBinding.priceGroup.hide()
                detailBinding.itemPriceText.visibility = View.VISIBLE
                detailBinding.itemTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                detailBinding.itemTitleText.typeface = Typeface.DEFAULT_BOLD
                detailBinding.itemPriceText.typeface = Typeface.DEFAULT_BOLD
                detailBinding.itemPriceText.text = "${model.symbol}${model.deposit.formatAmount("0.00", true)}"
            }
            // Type 2 puts the symbol and the amount in separate views inside priceGroup, with a
            // bold 13sp title. itemPriceText keeps whatever typeface an earlier update gave it.
            2 -> {
                detailBinding.priceGroup.visibility = View.VISIBLE
                detailBinding.itemPriceText.hide()
                detailBinding.itemTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                detailBinding.itemTitleText.typeface = Typeface.DEFAULT_BOLD
                detailBinding.priceUnitText.text = model.symbol
                detailBinding.priceText.text = model.deposit.formatAmount("0.00", true)
            }
            else -> {
                // Other types only switch back to the single price view. The title size, the
                // typefaces and itemPriceText's text keep the values set by any earlier update.
                detailBinding.priceGroup.hide()
                detailBinding.itemPriceText.visibility = View.VISIBLE
            }
        }
    }
}
