/*
 * Hosts the presale status dialog layout inside a ConstraintLayout. The class adds no behaviour of
 * its own.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.adapter.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerPresaleStatusDialogViewBinding

class SellerPreSaleStatusView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle) {

    /**
     * Inflated and attached at construction, and public so callers can fill its views directly.
     */
    val statusBinding =
        LayoutSellerPresaleStatusDialogViewBinding.inflate(LayoutInflater.from(ctx), this, true)

}
