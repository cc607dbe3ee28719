/*
 * Hosts the layout_seller_95_view layout as its single child and exposes a hand-built
 * LayoutSeller95ViewBinding. Callers fill in its fee, title and sell text views. Construction
 * throws if any of the three views is missing or the root is not a ConstraintLayout.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSeller95ViewBinding

class SellerNineFiveStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only in init; its root is the inflated child rather than this view.
     */
    val binding: LayoutSeller95ViewBinding

    init {
        // Inflated against this view without attaching, then added explicitly, so it becomes this
        // view's only child.
        val root = LayoutInflater.from(context).inflate(R.layout.layout_seller_95_view, this, false)
        addView(root)
        // Binds the required child views, failing on the first one that is missing
        binding = run {
            // missingId moves to each ID just before its lookup, so with tvNineFiveFee present and
            // tvNineFiveTitle absent the message names tvNineFiveTitle.
            var missingId = R.id.tvNineFiveFee
            val tvNineFiveFee = ViewBindings.findChildViewById<TextView>(root, R.id.tvNineFiveFee)
            if (tvNineFiveFee != null) {
                missingId = R.id.tvNineFiveTitle
                val tvNineFiveTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvNineFiveTitle)
                if (tvNineFiveTitle != null) {
                    missingId = R.id.tvToNineFiveSell
                    val tvToNineFiveSell = ViewBindings.findChildViewById<TextView>(root, R.id.tvToNineFiveSell)
                    if (tvToNineFiveSell != null) {
                        return@run LayoutSeller95ViewBinding(
                            root as ConstraintLayout, tvNineFiveFee, tvNineFiveTitle, tvToNineFiveSell
                        )
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
