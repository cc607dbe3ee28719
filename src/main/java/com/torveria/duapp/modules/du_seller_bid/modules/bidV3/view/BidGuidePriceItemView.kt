/*
 * Shows one guide-price line with a title, " ¥" and the formatted price, plus an optional icon and
 * divider. Both bind methods format the price in the same way. bindPrice always hides the icon
 * font and the divider.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.noback.model.PriceDtoModel
import com.torveria.duapp.modules.du_seller_bid.databinding.ViewBidGuidePriceItemBinding

class BidGuidePriceItemView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attr,
    defStyleAttr
) {

    /**
     * Inflated without attaching and then added in init, so the binding root is this frame's only
     * child.
     */
    val binding = ViewBidGuidePriceItemBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    fun bindPriceWithSales(
        priceDTO: PriceDtoModel?,
        visible: Boolean,
        showDivider: Boolean
    ) {
        // A null or non-positive price shows "--", so a price of 0 reads as the title followed by
        // " ¥--"; other prices go through formatMoneyNullable.
        ViewHelper.concatAndSetText(
            priceDTO?.title,
            " ¥",
            if ((priceDTO?.price ?: 0L) <= 0L) "--" else PriceFormatter.formatMoneyNullable(
                3,
                priceDTO?.price,
                null
            ),
            binding.priceView
        )
        // Here visible switches both icons together, while showDivider controls the divider on its
        // own.
        binding.iconView.visibility = if (visible) VISIBLE else GONE
        binding.iconFontView.visibility = if (visible) VISIBLE else GONE
        binding.dividerView.visibility = if (showDivider) VISIBLE else GONE
    }

    fun bindPrice(
        priceDTO: PriceDtoModel?,
        visible: Boolean
    ) {
        ViewHelper.concatAndSetText(
            priceDTO?.title,
            " ¥",
            if ((priceDTO?.price ?: 0L) <= 0L) "--" else PriceFormatter.formatMoneyNullable(
                3,
                priceDTO?.price,
                null
            ),
            binding.priceView
        )
        binding.iconView.visibility = if (visible) VISIBLE else GONE
        // In this variant, visible affects only iconView.
        binding.iconFontView.visibility = GONE
        binding.dividerView.visibility = GONE
    }
}
