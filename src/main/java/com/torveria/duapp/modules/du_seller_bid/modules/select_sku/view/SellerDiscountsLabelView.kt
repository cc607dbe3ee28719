/*
 * A label container that inflates its layout into itself when constructed and exposes the binding,
 * so callers fill its icon and text directly, as the child rows of SellerDiscountsDetailItemView
 * do.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.select_sku.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.melnetec.seller.R
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerDiscountsLabelBinding

class SellerDiscountsLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = LayoutSellerDiscountsLabelBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_seller_discounts_label, this, false)
            .also { addView(it) }
    )
}
