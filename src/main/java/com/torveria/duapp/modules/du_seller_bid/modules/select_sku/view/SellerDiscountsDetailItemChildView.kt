/*
 * Builds a FrameLayout that inflates its child item layout into itself on construction.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.select_sku.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torveria.duapp.modules.du_mall_common.model.BidBenefitDetailModel
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerDiscountsDetailChildItemBinding

class SellerDiscountsDetailItemChildView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Attached to this view at construction, so callers fill the row's content through this
     * binding.
     */
    val binding =
        LayoutSellerDiscountsDetailChildItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until a caller sets it; ChildRightBtnClick reads it on each invoke, so a click
     * before then does nothing.
     */
    var onChildRightBtnClick: ((BidBenefitDetailModel) -> Unit)? = null
}
