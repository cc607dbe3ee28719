/*
 * Hosts the presale status layout as a compound view: the constructor inflates the layout,
 * attaches it as the only child and builds the view binding by hand, failing fast if the title,
 * description or apply text view is absent.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSellerPresaleStatusViewBinding

/**
 * 预售状态
 */
class SellerPreSaleStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    internal val binding: LayoutSellerPresaleStatusViewBinding
    init {
        // With attachToRoot false, inflate returns the layout's own root rather than this view;
        // addView then attaches it, and that root is what the child lookups and the binding use.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_seller_presale_status_view, this, false)
        addView(root)
        val tvApply = ViewBindings.findChildViewById<TextView>(root, R.id.tvApply)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvApply))
        val tvDesc = ViewBindings.findChildViewById<TextView>(root, R.id.tvDesc)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvDesc))
        val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.tvTitle))
        // The cast throws a ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        binding = LayoutSellerPresaleStatusViewBinding(root as ConstraintLayout, tvApply, tvDesc, tvTitle)
    }
}
